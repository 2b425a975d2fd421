/*
 * Realm record of one workout. The Gson-exposed fields are exchanged with the API, while user,
 * plans and active stay local. The level is sent as its id through LevelSerializerDeserializer.
 * externalId is read from server JSON but not written to it.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.api.LevelSerializerDeserializer

open class History : RealmObject() {

    @PrimaryKey
    var id = 0

    /*
     * For api
     */
    @Expose
    @SerializedName("start_date")
    var startDate: Date? = null

    @Expose
    @SerializedName("end_date")
    var endDate: Date? = null

    @Expose
    var day = 0

    @Expose
    var round = 0

    @Expose
    @SerializedName("level_id")
    @JsonAdapter(LevelSerializerDeserializer::class)
    var level: Level? = null

    @Expose
    var timezone = 0

    @Expose
    var calories = 0

    @Expose(serialize = false)
    @SerializedName("external_id")
    var externalId = 0
    /*
     * end
     */

    var user: User? = null
    var plans: RealmList<Plan>? = null
    var active = 1

    /**
     * Duration between the two dates, truncated to whole seconds, and 0 if either date is missing.
     * For example, 95 500 ms gives 95 seconds, and minutes then gives 1.
     */
    val seconds: Int
        get() = if (startDate == null || endDate == null) 0 else ((endDate!!.time - startDate!!.time) / 1000).toInt()

    val minutes: Int
        get() = seconds / 60

    companion object {

        @JvmStatic
        fun getNextKey(realm: Realm): Int {
            val result = realm.where(History::class.java).max("id")
            // A new id is the largest stored id plus one, or 1 when there is no History yet.
            return result?.let { result.toInt() + 1 } ?: 1
        }
    }
}
