/*
 * Plan is one exercise entry inside a Level, placed by index and day. Each entry is measured
 * either in seconds (time) or in repeats. The API fields go through Gson, and the exercise uses
 * its own adapter. Both display methods use the current locale from Utils.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ExerciseSerializerDeserializer
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

open class Plan : RealmObject() {

    @PrimaryKey
    var id = 0

    /*
     * For api
     */
    @Expose
    var index = 0

    @Expose
    @SerializedName("exercise_id")
    @JsonAdapter(ExerciseSerializerDeserializer::class)
    var exercise: Exercise? = null

    @Expose
    var repeats = 0

    @Expose
    var time = 0

    /**
     * day is indexed so that queries filtering a level's plans by day can use the index.
     */
    @Expose
    @Index
    var day = 0
    /*
     * end
     */

    var level: Level? = null

    var archive = 0

    fun getCount(context: Context): String {
        // A positive time wins over repeats. time 30 is formatted with the n_seconds template,
        // while time 0 with repeats 12 gives the bare text "12".
        return if (time > 0) {
            String.format(Utils.getCurrentLocale(context), context.getString(R.string.n_seconds), time)
        } else {
            repeats.toString()
        }
    }

    /**
     * This follows the same rule as getCount, except that repeats are also put into the n_times
     * template.
     */
    fun getTimes(context: Context): String {
        return if (time > 0) {
            String.format(Utils.getCurrentLocale(context), context.getString(R.string.n_seconds), time)
        } else String.format(Utils.getCurrentLocale(context), context.getString(R.string.n_times), repeats)
    }

    companion object {

        @JvmStatic
        fun getNextKey(realm: Realm): Int {
            // An empty table gives key 1. Otherwise the key is the maximum id plus one.
            val result = realm.where(Plan::class.java).max("id")
            return result?.let { result.toInt() + 1 } ?: 1

        }
    }
}
