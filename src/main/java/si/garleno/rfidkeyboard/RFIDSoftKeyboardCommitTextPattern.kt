/*
 * Function object that escapes a string for literal regex matching.
 */
package si.garleno.rfidkeyboard

object RFIDSoftKeyboardCommitTextPattern : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return Regex.escape(it)
    }
}
