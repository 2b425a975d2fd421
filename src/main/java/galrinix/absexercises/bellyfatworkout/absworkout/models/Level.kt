/*
 * Level stores one workout level in Realm, tying a Training to its ordered Plan entries and an
 * optional owning User. Fields marked @Expose go through Gson for the API, and the training is
 * converted by its own adapter. Names come from string resources unless the training is own or
 * random, where the stored name is shown as is.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import com.google.android.gms.common.util.ArrayUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import galrinix.absexercises.bellyfatworkout.absworkout.api.TrainingSerializerDeserializer

open class Level : RealmObject() {

    @PrimaryKey
    var id = 0

    /*
     * For api
     */
    @Expose
    @SerializedName("external_id")
    var externalId = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("training_id")
    @JsonAdapter(TrainingSerializerDeserializer::class)
    var training: Training? = null

    @Expose
    var archive = 0

    @Expose
    var plans: RealmList<Plan>? = null
    /*
     * end
     */

    var price = 0
    var user: User? = null
    var customName: String? = null

    fun getName(context: Context): String? {
        //Own Levels and Random levels will have their names hardcoded
        return when {
            // The !! throws a NullPointerException when no training is set. Own and random levels
            // show their stored name.
            training!!.isOwn || training!!.isRandom -> name
            else -> {
                val resources = context.resources
                // Other levels treat name as a string resource key looked up in the app package.
                val resourceId = resources.getIdentifier(name!!, "string", context.packageName)
                context.getString(resourceId)
            }
        }
    }

    /**
     * Only days 5, 10, 14 and 18 are rest days. For example, day 10 gives true and day 11 gives
     * false.
     */
    fun isRestDay(day: Int) = ArrayUtils.contains(arrayOf(5, 10, 14, 18), day)

    companion object {

        @JvmStatic
        fun getNextKey(realm: Realm): Int {
            // max returns null on an empty table, so the first key is 1. Otherwise the key is the
            // highest id plus one, so a max of 7 gives 8.
            val result = realm.where(Level::class.java).max("id")
            return result?.let { result.toInt() + 1 } ?: 1

        }
    }
}
