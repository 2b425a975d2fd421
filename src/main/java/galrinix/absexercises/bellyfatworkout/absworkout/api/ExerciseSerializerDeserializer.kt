/*
 * Converts an Exercise to and from a bare JSON integer holding its id. A referenced exercise is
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
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise

class ExerciseSerializerDeserializer : JsonDeserializer<Exercise>, JsonSerializer<Exercise> {

    override fun serialize(
        src: Exercise,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.id)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfSrc: Type,
        context: JsonDeserializationContext
    ): Exercise {
        // Only id is set, and every other field keeps what Exercise's no-argument constructor
        // gives it. A non-numeric element makes asInt throw.
        return Exercise().apply {
            id = json.asInt
        }

    }

}
