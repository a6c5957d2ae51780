/*
 * Once registered with Gson, this is called for each Date value. A JSON null gives a null Date. A
 * string with no "/Date(" followed by digits fails with JsonParseException.
 */
package si.garleno.rfidkeyboard.supportclasses

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Date

//USED FOR DATE CONVERTION BETWEEN NET AND JAVA NETDateTime: reads the milliseconds of .NET's "/Date(ms)/" and
// "/Date(ms+hhmm)/" forms
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Date? {
        if (json == null || json.isJsonNull) {
            return null
        }
        // The milliseconds are the leading digits (with an optional sign) inside the parentheses.
        val millis = Regex("/Date\\((-?\\d+)").find(json.asString)?.groupValues?.get(1)
            ?: throw JsonParseException("Not a /Date(...)/ value: " + json.asString)
        // Any +hhmm offset is not applied, so "/Date(0+0100)/" gives the epoch itself. More digits
        // than a Long holds make toLong throw NumberFormatException.
        return Date(millis.toLong())
    }
}
