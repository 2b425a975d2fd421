/*
 * Holds one user's preferences as a Realm object whose flags are Ints, where 1 means on, and
 * applies them to the device. initSettings does nothing for null settings; otherwise it runs
 * notificationCallback and then pushCallback. notificationCallback clears and, when enabled,
 * reschedules the daily reminder alarm, and pushCallback sets the OneSignal subscription.
 * getNextKey gives the next primary key, and Gson reads or writes the fields marked @Expose when
 * it is built to honor that annotation.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.onesignal.OneSignal
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.utils.AlarmUtils

open class UserSettings : RealmObject() {
    companion object {
        fun getNextKey(realm: Realm): Int{
            // Realm's max returns null when the table has no rows, so the first key is 1; with ids
            // up to 4 the next key is 5.
            val maxId = realm.where(UserSettings::class.java).max("id")
            return if(maxId != null) maxId.toInt() + 1 else 1
        }

        fun notificationCallback(context: Context, settings: UserSettings) {
            // Both branches call unsetAlarm. Only a value of exactly 1 goes on to schedule at
            // notificationHour:notificationMinute, such as 8:00 by default; 0 or any other value
            // only unsets.
            if(settings.notification == 1) {
                AlarmUtils.unsetAlarm(context)
                AlarmUtils.setAlarm(context, settings.notificationHour, settings.notificationMinute)
            } else {
                AlarmUtils.unsetAlarm(context)
            }
        }

        fun pushCallback(settings: UserSettings) {
            // Only push == 1 subscribes; 0 or any other value passes false.
            OneSignal.setSubscription(settings.push == 1)
        }

        fun initSettings(context: Context, settings: UserSettings?) {
            if(settings != null) {
                notificationCallback(context, settings)
                pushCallback(settings)
            }
        }

        const val TYPE_METRIC_METRIC = 0
        const val TYPE_METRIC_IMPERIAL = 1
        const val DEFAULT_TIME = "8:00"
    }

    @PrimaryKey
    var id: Int = 0
    var user: User? = null
    @Expose
    var sound: Int = 1
    @Expose
    var timeout: Int = 15
    @Expose
    var notification: Int = 1
    @Expose
    @SerializedName(value = "notification_hour")
    var notificationHour: Int = 8
    @Expose
    @SerializedName(value = "notification_minute")
    var notificationMinute: Int = 0
    @Expose
    @SerializedName(value = "veg")
    var veg: Int = 0
    @Expose
    @SerializedName(value = "start_training_after_rest")
    var startTrainingAfterRest: Int = 1
    @Expose
    @SerializedName(value = "more_laps_suggestion")
    var moreLapsSuggestion: Int = 1
    @Expose
    var metric: Int = 0
    @Expose
    @SerializedName(value = "rounds")
    var rounds: Int = 1
    @Expose
    @SerializedName(value = "last_modified")
    var lastModified: Date? = null
    @Expose
    var push: Int = 1

    var lastLogin: Date? = null
        get() {
            // A lastLogin that was never set reads as a new Date on each access, so callers never
            // see null.
            return if(field != null) field else Date()
        }
}
