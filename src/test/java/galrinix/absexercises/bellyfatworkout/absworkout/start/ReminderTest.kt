/*
 * Checks the reminder path by calling the receivers directly. The alarm receiver posts the workout
 * notification and schedules the next alarm at the time stored in the guest's settings. The boot
 * receiver schedules the alarm again after a restart. nextAlarmAt reads the one scheduled alarm
 * back as a local hour and minute.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.start

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.receiver.AlarmReceiver
import galrinix.absexercises.bellyfatworkout.absworkout.receiver.BootReceiver
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import io.realm.Realm
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    /**
     * single throws unless exactly one alarm is scheduled; a trigger at 19:30 local time, for
     * example, gives 19 to 30.
     */
    private fun nextAlarmAt(): Pair<Int, Int> {
        val at = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.single().triggerAtMs }
        return at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE)
    }

    @Test
    fun theAlarmPostsTheWorkoutNotificationAndArmsTheNextOneAtTheSetTime() {
        Realm.getDefaultInstance().apply {
            executeTransaction {
                it.where(UserSettings::class.java).equalTo("user.id", User.GUEST_ID).findFirst()!!.apply {
                    notificationHour = 19
                    notificationMinute = 30
                }
            }
            close()
        }
        // An empty intent is passed, and the expected alarm time comes from the settings saved
        // above.
        AlarmReceiver().onReceive(context, Intent())

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(context.getString(R.string.workout_time), shadowOf(notification).contentText.toString())
        assertEquals(context.getString(R.string.start_training), notification.actions.single().title.toString())
        // savedIntent is the intent wrapped by the notification's content PendingIntent; it opens
        // the main screen flagged as coming from the alarm.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra(AlarmReceiver.IS_ALARM, false))
        assertEquals(19 to 30, nextAlarmAt())
    }

    @Test
    fun aRebootArmsTheReminderAgain() {
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // No time was saved in this test, and the rearmed alarm lands at 8:00.
        assertEquals(8 to 0, nextAlarmAt())
    }
}
