package galrinix.absexercises.bellyfatworkout.absworkout.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.utils.AlarmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils

/**
 * Enabled by AlarmUtils only while a reminder is set: after a reboot it sets the alarm again at the
 * current user's reminder time.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val realm = Realm.getDefaultInstance()
        val settings = RealmUtils.settingsModel(realm).getByUserId(UserUtils.getCurrentUserId(context))
        AlarmUtils.setAlarm(context, settings?.notificationHour ?: 8, settings?.notificationMinute ?: 0)
        realm.close()
    }
}
