package galrinix.absexercises.bellyfatworkout.absworkout.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gson adapter for dates in the server's form yyyy-MM-dd'T'HH:mm:ssZ, e.g.
 * 2020-05-01T08:30:00+0200. Dates are written in the device's default timezone.
 */
class DateTimeSerializer : JsonSerializer<Date>, JsonDeserializer<Date> {

    // SimpleDateFormat is not thread-safe, so each call makes its own.
    private fun format() = SimpleDateFormat(PATTERN, Locale.US)

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(format().format(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        return format().parse(json.asString)!!
    }

    companion object {
        const val PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
