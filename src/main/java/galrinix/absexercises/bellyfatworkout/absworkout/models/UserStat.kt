/*
 * Keeps one user's training progress in Realm, mainly six day counters, days1 to days6, one per
 * level id 1 to 6, where a level runs 21 days. Each training id covers two levels: training 1
 * covers levels 1 and 2, training 2 covers 3 and 4, and training 3 covers 5 and 6. That is why
 * training percentages divide by 42. incDays advances a counter from a History entry, and the
 * getters turn counters into percentages, the current day and the next day. Achievements are
 * stored as a comma-separated string of ids.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.text.format.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.ArrayList
import java.util.Date

open class UserStat : RealmObject() {
    companion object {
        fun getNextKey(realm: Realm): Int{
            val maxId = realm.where(UserStat::class.java).max("id")
            return if(maxId != null) maxId.toInt() + 1 else 1
        }
    }

    @PrimaryKey
    var id: Int = 0
    @Expose
    var picture: String = ""
    @Expose
    @SerializedName(value = "weight")
    var weight: Double = 0.0
    @Expose
    var exercises: Int = 0
    @Expose
    var time: Int = 0
    @Expose
    @SerializedName("calories")
    var calories: Int = 0
    @Expose
    @SerializedName("consecutive_days")
    var consecutiveDays: Int = 0
    var user: User? = null
    @Expose
    var achievements: String = ""
    @Expose
    @SerializedName(value = "achievements_last")
    var achievementsLast: String = ""
    @Expose
    var days1: Int = 0
    @Expose
    var days2: Int = 0
    @Expose
    var days3: Int = 0
    @Expose
    var days4: Int = 0
    @Expose
    var days5: Int = 0
    @Expose
    var days6: Int = 0
    @Expose
    var unlocked2: Int = 0
    @Expose
    var unlocked4: Int = 0
    @Expose
    var unlocked6: Int = 0
    @Expose
    var trainings: Int = 0
    @Expose
    @SerializedName(value = "month_points")
    var monthPoints: Int = 0
    @Expose
    @SerializedName(value = "last_training_date")
    var lastTrainingDate: Date? = null
    @Expose
    @SerializedName(value = "rank_points")
    var rankPoints: Int = 0
    @Expose
    @SerializedName(value = "last_calories")
    var lastCalories: Int = 0

    fun achievementsToList(): List<Int> {
        // An empty string gives an empty list; otherwise "3,7" gives [3, 7]. A blank or
        // non-numeric token makes toInt throw NumberFormatException.
        if(achievements.isEmpty()) return ArrayList()
        return achievements.split(",").map { it.toInt() }
    }

    fun setDaysByLevel(level: Level, days: Int) {
        // Level ids outside 1 to 6 change nothing.
        when(level.id) {
            1 -> this.days1 = days
            2 -> this.days2 = days
            3 -> this.days3 = days
            4 -> this.days4 = days
            5 -> this.days5 = days
            6 -> this.days6 = days
        }
    }

    fun getPercentByTraining(training: Training): Int {
        return when(training.id) {
            // This uses integer division, so it rounds down: days1 = 21 and days2 = 10 give 3100 /
            // 42 = 73.
            1 -> (days1 + days2) * 100 / 42
            2 -> (days3 + days4) * 100 / 42
            3 -> (days5 + days6) * 100 / 42
            else -> 0
        }
    }

    fun getPercentByLevel(level: Level): Int {
        return when(level.id) {
            // With days1 = 7, the result is 700 / 21 = 33.
            1 -> days1 * 100 / 21
            2 -> days2 * 100 / 21
            3 -> days3 * 100 / 21
            4 -> days4 * 100 / 21
            5 -> days5 * 100 / 21
            6 -> days6 * 100 / 21
            else -> 0
        }
    }

    fun getDayByLevel(level: Level): Int {
        return when(level.id) {
            1 -> days1
            2 -> days2
            3 -> days3
            4 -> days4
            5 -> days5
            6 -> days6
            else -> 1
        }
    }

    fun getNextDayByLevel(level: Level): Int {
        return when(level.id) {
            // A level still in progress advances by one, for example 5 to 6. A counter at 21 wraps
            // to day 1.
            1 -> if(days1 + 1 <= 21) days1 + 1 else 1
            2 -> if(days2 + 1 <= 21) days2 + 1 else 1
            3 -> if(days3 + 1 <= 21) days3 + 1 else 1
            4 -> if(days4 + 1 <= 21) days4 + 1 else 1
            5 -> if(days5 + 1 <= 21) days5 + 1 else 1
            6 -> if(days6 + 1 <= 21) days6 + 1 else 1
            else -> 1
        }
    }

    fun getUnlockedByLevel(level: Level): Int {
        return when(level.id) {
            2 -> unlocked2
            4 -> unlocked4
            // Odd level ids and unknown ids return 1.
            6 -> unlocked6
            else -> 1
        }
    }

    fun incDays(history: History) {
        // level!! throws if the history entry has no level. A counter only moves up: with days2 =
        // 9, a history day of 5 leaves it at 9.
        when(history.level!!.id) {
            1 -> if(history.day > this.days1) this.days1 = history.day
            2 -> if(history.day > this.days2) this.days2 = history.day
            3 -> if(history.day > this.days3) this.days3 = history.day
            4 -> if(history.day > this.days4) this.days4 = history.day
            5 -> if(history.day > this.days5) this.days5 = history.day
            6 -> if(history.day > this.days6) this.days6 = history.day
        }
    }

    fun needWarning(): Boolean {
        // True only when lastTrainingDate falls on the current day by DateUtils.isToday; a null
        // date gives false.
        return if(lastTrainingDate != null) DateUtils.isToday(lastTrainingDate!!.time) else false
    }
}
