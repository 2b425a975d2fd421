/*
 * Reads and changes the current user's settings record through the Realm settings DAO, then queues
 * an immediate settings upload with SyncWorker unless the user is a guest. observeSettings must
 * run first, because it creates the live query that every setter and getSettings dereference with
 * !!, and calling them earlier throws. Each setter passes the record's current LiveData value to
 * the DAO before any other step. The two notification setters also reschedule the reminder alarm
 * through AlarmUtils.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.utils.AlarmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker

class SettingsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null until observeSettings runs; after that the same LiveData object is reused for the life
     * of this view model.
     */
    private var mUserSettings: LiveData<UserSettings>? = null

    fun setNotificationTime(hour: Int, minute: Int) {
        val settings = mUserSettings!!.value
        RealmUtils.settingsModel(realm).updateNotificationTime(settings, hour, minute)

        // set alarm
        AlarmUtils.unsetAlarm(mContext)
        // The old alarm is cleared first, then a new one is set from the hour and minute on the
        // settings object, not from the arguments.
        AlarmUtils.setAlarm(mContext, settings!!.notificationHour, settings.notificationMinute)

        // sync
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun setNotification(notification: Int) {
        val settings = mUserSettings!!.value
        RealmUtils.settingsModel(realm).updateNotification(settings, notification)

        // set alarm
        if (notification == 1) {
            AlarmUtils.unsetAlarm(mContext)
            AlarmUtils.setAlarm(mContext, settings!!.notificationHour, settings.notificationMinute)
        } else {
            AlarmUtils.unsetAlarm(mContext)
        }

        // sync
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun setSound(sound: Int) {
        val dao = RealmUtils.settingsModel(realm)
        dao.updateSound(mUserSettings!!.value, sound)

        // sync
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun setPush(push: Int) {
        val dao = RealmUtils.settingsModel(realm)
        dao.updatePush(mUserSettings!!.value, push)
        // Called after the DAO update, with the same settings record.
        UserSettings.pushCallback(mUserSettings!!.value!!)

        // sync
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun setTimeout(timeout: Int) {
        val dao = RealmUtils.settingsModel(realm)
        dao.updateTimeout(mUserSettings!!.value, timeout)

        // sync
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun getSettings(): UserSettings? {
        return mUserSettings!!.value
    }

    fun observeSettings(): LiveData<UserSettings>? {
        if (mUserSettings == null) {
            val dao = RealmUtils.settingsModel(realm)
            // The query is bound to the user id seen on the first call; later calls return the
            // cached LiveData without querying again.
            mUserSettings = dao.getByUserIdLive(currentUser.id)
        }
        return mUserSettings
    }

    fun removeAccount() {
        val dao = RealmUtils.userModel(realm)
        // Unlike the setters, this queues no sync job.
        dao.remove(currentUser)
    }

    fun setAutoStart(value: Int) {
        val dao = RealmUtils.settingsModel(realm)
        dao.updateAutoStart(mUserSettings!!.value, value)
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun setLaps(value: Int) {
        val dao = RealmUtils.settingsModel(realm)
        dao.updateLaps(mUserSettings!!.value, value)
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }
}
