/*
 * Posts a workout reminder notification when its broadcast arrives, then passes the current user's
 * stored reminder time to AlarmUtils.setAlarm. onReceive builds a MainActivity intent marked with
 * IS_ALARM and wraps it in a PendingIntent. That PendingIntent serves both the notification tap
 * and its start-training action. On Android O and later it creates the high-importance
 * "notification" channel before posting under a fixed id. The hour and minute come from the user's
 * settings, read through Realm.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.AlarmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.MyContextWrapper
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(receivedContext: Context, intent: Intent) {
        // Every resource below is resolved through this context wrapped with R.style.AppTheme, not
        // through the raw broadcast context.
        val context = MyContextWrapper.wrap(receivedContext, R.style.AppTheme)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // IS_ALARM is set to true, so the MainActivity that opens carries proof in its intent that
        // it came from this reminder.
        mainIntent.putExtra(IS_ALARM, true)


        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and refreshes its
        // extras on each delivery.
        val pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        val title = context.getString(R.string.app_name)
        val reminderText = context.getString(R.string.workout_time)

        val notificationIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_onesignal_large_icon_default),
                Utils.dp2px(context, 64),
                Utils.dp2px(context, 64),
                false
        )


        // The channel id "notification" has to match the channel created below for Android O and
        // later. Auto-cancel removes the notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(context, "notification")
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setLargeIcon(notificationIcon)
                .setColor(ContextCompat.getColor(context, R.color.colorNotification))
                .setContentTitle(title)
                .setContentText(reminderText)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .addAction(R.drawable.ic_action_play, context.getString(R.string.start_training), pendingIntent)


        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before notify, so the post always has a channel to land in.
            var notificationChannel = NotificationChannel("notification", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // A fixed id means a new reminder replaces one still on screen instead of stacking beside
        // it.
        val notificationId = 1
        try {
            notificationManager.notify(notificationId, notificationBuilder.build())
        } catch (e: SecurityException) {
            // If posting with the default notification sound throws SecurityException, the post is
            // retried with a sound URI that points at the app's bundled R.raw.notification
            // resource.
            notificationManager.notify(notificationId, notificationBuilder
                    .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notification))
                    .build())
        }
        try {
            // The Realm instance is opened only for this settings lookup and is closed after
            // AlarmUtils.setAlarm returns.
            val realm = Realm.getDefaultInstance()
            val settingsModel = RealmUtils.settingsModel(realm).getByUserId(UserUtils.getCurrentUserId(context))
            // When the current user has no settings row, the defaults give 8:00 (hour 8, minute
            // 0).
            val hours = settingsModel?.notificationHour ?: 8
            val mins = settingsModel?.notificationMinute ?: 0
            AlarmUtils.setAlarm(context, hours, mins)
            realm.close()
        } catch (e: Exception) {
        }

    }

    companion object {
        /**
         * Key of the boolean extra put on the MainActivity intent in onReceive.
         */
        val IS_ALARM = "IS_ALARM"
    }

}
