/*
 * Realm record of which days of a 21-day food plan a user followed, stored as one Int column per
 * day, food1 to food21, plus a last-modified date that Gson exposes. getFood and setFood find the
 * column by reflection from the day number, building the name "food" plus the day. A day outside
 * 1..21 therefore makes getDeclaredField throw NoSuchFieldException.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class FoodHistory : RealmObject() {

    @PrimaryKey
    var id = 0

    var user: User? = null

    @Expose
    var food1 = 0

    @Expose
    var food2 = 0

    @Expose
    var food3 = 0

    @Expose
    var food4 = 0

    @Expose
    var food5 = 0

    @Expose
    var food6 = 0

    @Expose
    var food7 = 0

    @Expose
    var food8 = 0

    @Expose
    var food9 = 0

    @Expose
    var food10 = 0

    @Expose
    var food11 = 0

    @Expose
    var food12 = 0

    @Expose
    var food13 = 0

    @Expose
    var food14 = 0

    @Expose
    var food15 = 0

    @Expose
    var food16 = 0

    @Expose
    var food17 = 0

    @Expose
    var food18 = 0

    @Expose
    var food19 = 0

    @Expose
    var food20 = 0

    @Expose
    var food21 = 0

    @Expose
    @SerializedName("last_modified")
    var lastModified: Date? = null

    /**
     * Day 1..21 is the field food1..food21.
     */
    fun getFood(day: Int): Int = foodField(day).getInt(this)

    /**
     * FoodActivity writes 1 for followed and 0 for not, and it reads any nonzero value as
     * followed.
     */
    fun setFood(day: Int, value: Int) = foodField(day).setInt(this, value)

    private fun foodField(day: Int) =
            FoodHistory::class.java.getDeclaredField("food$day").apply { isAccessible = true }

    companion object {

        fun getNextKey(realm: Realm): Int {
            // A new id is the largest stored id plus one, or 1 when the table is empty; for
            // example, ids 1 to 4 give 5.
            val result = realm.where(FoodHistory::class.java).max("id")
            return result?.let { result.toInt() + 1 } ?: 1
        }
    }
}
