/*
 * Turns a Date into a JSON string of the form /Date(millis)/, where millis is shifted by the
 * device zone's standard offset, not counting daylight saving; a null date yields null.
 */
package si.garleno.rfidkeyboard.supportclasses

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date
import java.util.TimeZone

//USED FOR DATE CONVERTION BETWEEN NET AND JAVA NETDateTime
class DateSerializer : JsonSerializer<Date> {
    override fun serialize(src: Date?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        return if (src == null) {
            null
        } else {
            // For example, time 1000 with an offset of 3600000 gives /Date(3601000)/.
            JsonPrimitive("/Date(" + (src.time + TimeZone.getDefault().rawOffset) + ")/")
        }
    }
}
