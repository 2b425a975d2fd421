/*
 * Converts a Training to and from a bare JSON integer holding its id. A referenced training is
 * therefore written as a number rather than a nested object. Gson calls serialize when writing and
 * deserialize when reading.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training

class TrainingSerializerDeserializer : JsonDeserializer<Training>, JsonSerializer<Training> {

    override fun serialize(
        src: Training,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.id)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfSrc: Type,
        context: JsonDeserializationContext
    ): Training {
        // Only id is set, and every other field keeps what Training's no-argument constructor
        // gives it. A non-numeric element makes asInt throw.
        return Training().apply {
            id = json.asInt
        }
    }
}
