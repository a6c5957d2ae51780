/*
 * The suggestions are drawn in one row, left to right, and each one's horizontal span is recorded
 * during drawing. A tap is then mapped back to an index for the service's pickSuggestionManually.
 * setSuggestions replaces the list, drops the old spans and asks for a redraw and a new layout.
 * Until the next onDraw, taps hit nothing.
 */
package si.garleno.rfidkeyboard.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import si.garleno.rfidkeyboard.R
import si.garleno.rfidkeyboard.RFIDSoftKeyboard

/**
 * The suggestion strip above the keyboard: the suggestions side by side, a tap picks one.
 */
class CandidateView(context: Context) : View(context) {

    private var mService: RFIDSoftKeyboard? = null
    private var mSuggestions: List<String> = emptyList()
    private var mTypedWordValid = false

    // Left edge of each drawn suggestion, plus the right edge of the last one.
    private var mEdges = FloatArray(0)

    private val mVerticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding)
    private val mColorNormal = context.getColor(R.color.candidate_normal)
    private val mColorRecommended = context.getColor(R.color.candidate_recommended)
    private val mColorOther = context.getColor(R.color.candidate_other)
    private val mPaint = Paint().apply {
        isAntiAlias = true
        textSize = resources.getDimensionPixelSize(R.dimen.candidate_font_height).toFloat()
    }

    init {
        setBackgroundColor(context.getColor(R.color.candidate_background))
    }

    fun setService(listener: RFIDSoftKeyboard) {
        mService = listener
    }

    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {
        mSuggestions = suggestions ?: emptyList()
        mTypedWordValid = typedWordValid
        mEdges = FloatArray(0)
        invalidate()
        requestLayout()
    }

    fun clear() {
        setSuggestions(null, false, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is one text line plus padding above and below: a 20 px font with 6 px padding
        // measures 32 px. The 50 px width is only a request, and an exact parent width overrides
        // it.
        val height = (mPaint.textSize + mVerticalPadding * 2).toInt()
        setMeasuredDimension(resolveSize(50, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = mPaint.textSize
        val baseline = mVerticalPadding - mPaint.ascent()
        val edges = FloatArray(mSuggestions.size + 1)
        var x = 0f
        mSuggestions.forEachIndexed { i, suggestion ->
            edges[i] = x
            // The first suggestion is the typed word: recommended when it is a valid word.
            mPaint.color = when {
                i == 0 && mTypedWordValid -> mColorRecommended
                i == 0 -> mColorNormal
                else -> mColorOther
            }
            canvas.drawText(suggestion, x + gap / 2, baseline, mPaint)
            // Each suggestion takes its text width plus one gap, half before the text and half
            // after. For example, with a 20 px gap, words 40 and 60 px wide give edges 0, 60 and
            // 140.
            x += mPaint.measureText(suggestion) + gap
        }
        edges[mSuggestions.size] = x
        mEdges = edges
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // This finds the span that holds the tap, counting the left edge in and the right edge
            // out. A tap past the last word picks nothing. With no spans drawn the range is empty,
            // since size 0 gives 0 until -1.
            val index = (0 until mEdges.size - 1).firstOrNull { event.x >= mEdges[it] && event.x < mEdges[it + 1] }
            if (index != null) {
                mService?.pickSuggestionManually(index)
            }
        }
        // Every event is consumed, so the down event that starts a gesture is taken and the
        // ACTION_UP that follows is delivered here.
        return true
    }
}
