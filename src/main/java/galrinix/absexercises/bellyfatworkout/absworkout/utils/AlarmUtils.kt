/*
 * Schedules and cancels a single reminder broadcast to AlarmReceiver. setAlarm enables
 * BootReceiver, works out the next time the given hour and minute occur, and registers a wakeup
 * alarm with the call that suits the SDK level. unsetAlarm disables BootReceiver and cancels that
 * alarm. Both build the PendingIntent with request code 0 and the same target, so the cancel
 * matches the alarm set earlier.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import java.util.Calendar

import galrinix.absexercises.bellyfatworkout.absworkout.receiver.AlarmReceiver
import galrinix.absexercises.bellyfatworkout.absworkout.receiver.BootReceiver

object AlarmUtils {
    fun setAlarm(context: Context, notificationHour: Int, notificationMinutes: Int) {
        val receiver = ComponentName(context, BootReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)

        // Today's date with the given hour and minute; milliseconds are left as they are.
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, notificationHour)
            set(Calendar.MINUTE, notificationMinutes)
            set(Calendar.SECOND, 0)
        }

        // If that time has passed or is now, it moves to tomorrow. At 21:00, a 20:30 setting fires
        // tomorrow at 20:30.
        if (System.currentTimeMillis() >= calendar.timeInMillis) {
            calendar.add(Calendar.DATE, 1)
        }

        val intent = Intent(context, AlarmReceiver::class.java)
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same target and request
        // code, so a new call supersedes the old alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below API 19, set is already exact. From API 23, setExactAndAllowWhileIdle also fires
        // while the device is idle in Doze.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else if (Build.VERSION.SDK_INT in 19 until 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    fun unsetAlarm(context: Context) {
        val receiver = ComponentName(context, BootReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)

        // With flags 0, this returns a PendingIntent matching the one from setAlarm, which cancel
        // then removes.
        val alarmIntent = Intent(context, AlarmReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(context, 0, intent, 0)
        }

        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.cancel(alarmIntent)
    }

}
