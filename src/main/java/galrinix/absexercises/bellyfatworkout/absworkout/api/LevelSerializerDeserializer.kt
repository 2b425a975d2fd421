/*
 * Converts a Level to and from a bare JSON integer holding its externalId. A reference to a level
 * is written as that number and read back into a fresh Level.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level

class LevelSerializerDeserializer : JsonDeserializer<Level>, JsonSerializer<Level> {

    override fun serialize(src: Level, typeOfSrc: Type, context: JsonSerializationContext) : JsonElement {
        return JsonPrimitive(src.externalId)
    }

    override fun deserialize(json: JsonElement, typeOfSrc: Type, context: JsonDeserializationContext) : Level {

        // Only externalId is filled, and other fields keep what Level's no-argument constructor
        // gives them. A non-numeric element makes asInt throw.
        return Level().apply {
            externalId = json.asInt
        }
    }
}
