/*
 * Checks SettingsActivity under Robolectric starting from the app's seeded settings: the values it
 * shows first, the reminder alarm set through the time picker and the switch, and the timeout
 * chosen in the number picker dialog. Each action is followed by idling the main looper, so that
 * posted UI work and dialog results are applied before the assertions read the views or the shadow
 * AlarmManager.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.settings

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SettingsActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogNumberPickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow records alarms; nextScheduledAlarm is null when none is set.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun start(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Lets work posted during setup finish before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Turns the next alarm's trigger time into a Calendar in the default zone, or null when no
     * alarm is set.
     */
    private fun alarmTime(): Calendar? = alarms.nextScheduledAlarm?.let {
        Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
    }

    @Test
    fun showsTheSeededDefaults() {
        val activity = start()
        assertTrue(activity.findViewById<SwitchCompat>(R.id.reminder_switch).isChecked)
        assertEquals("8:00", activity.findViewById<TextView>(R.id.reminder_time_textview).text.toString())
        assertTrue(activity.findViewById<SwitchCompat>(R.id.sound_switch).isChecked)
        assertEquals("15", activity.findViewById<TextView>(R.id.timeout_textview).text.toString())
        // A guest has no account to remove.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.remove_account_button).visibility)
    }

    @Test
    fun reminderSwitchClearsTheAlarmAndSetsItForTheChosenTime() {
        val activity = start()
        activity.findViewById<View>(R.id.reminder_time_layout).performClick()
        // The row click opens a TimePickerDialog; the cast fails if any other dialog is the latest
        // one.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime alone saves nothing; the positive button hands 7:30 to the screen.
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7:30", activity.findViewById<TextView>(R.id.reminder_time_textview).text.toString())

        val reminder = activity.findViewById<SwitchCompat>(R.id.reminder_switch)
        reminder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(reminder.isChecked)
        // Turning the reminder off removes the alarm altogether.
        assertNull(alarms.nextScheduledAlarm)

        reminder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = alarmTime()
        assertNotNull(time)
        // Only the hour and the minute are checked, not the day the alarm falls on.
        assertEquals(7, time!!.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, time.get(Calendar.MINUTE))
    }

    @Test
    fun timeoutIsPickedWithTheNumberPicker() {
        val activity = start()
        activity.findViewById<View>(R.id.timeout_layout).performClick()
        // The dialog is a fragment, so its transaction must run before it can be found by TAG.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag(DialogNumberPickerFragment.TAG)!!.requireView()
        // Setting the value directly fires no listener; the OK button reads it and hands 30 to the
        // screen.
        picker.findViewById<NumberPicker>(R.id.numberPicker).value = 30
        picker.findViewById<View>(R.id.okButtonView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("30", activity.findViewById<TextView>(R.id.timeout_textview).text.toString())
    }
}
