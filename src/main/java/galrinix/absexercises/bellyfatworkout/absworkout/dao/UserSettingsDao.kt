/*
 * Manages UserSettings records, each linked to a user and found through the "user.id" field, in a
 * caller-supplied Realm. Every mutator opens and commits its own transaction, so none may be
 * called while a transaction on the same Realm is already open. The single-field updaters also set
 * lastModified to the current time. update instead copies a server record's values onto a local
 * one, and getOneToSync hands out a detached copy.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import com.onesignal.OneSignal
import io.realm.Realm
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmObject
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings

class UserSettingsDao(private val mRealm: Realm) {
    /**
     * The !! throws NullPointerException when the user has no settings row.
     */
    fun getByUserIdLive(id: Int): LiveRealmObject<UserSettings> =
        LiveRealmObject(getByUserId(id)!!)

    fun getByUserId(id: Int) =
        mRealm.where(UserSettings::class.java).equalTo("user.id", id).findFirst()

    fun create(user: User?): UserSettings {
        mRealm.beginTransaction()
        val settings =
            mRealm.createObject(UserSettings::class.java, UserSettings.getNextKey(mRealm))
        settings.user = user
        mRealm.commitTransaction()
        return settings
    }

    fun update(client: UserSettings, server: UserSettings) {
        // Server fields are copied onto the managed client record in one transaction. lastModified
        // is taken from the server rather than set to now.
        mRealm.beginTransaction()
        client.sound = server.sound
        client.timeout = server.timeout
        client.notification = server.notification
        client.notificationHour = server.notificationHour
        client.notificationMinute = server.notificationMinute
        client.lastModified = server.lastModified
        client.startTrainingAfterRest = server.startTrainingAfterRest
        client.moreLapsSuggestion = server.moreLapsSuggestion
        // The subscription changes only when push differs, and this check runs before client.push
        // is overwritten, so it compares against the old local value. Only server.push == 1
        // subscribes. For example, client 0 and server 1 gives setSubscription(true), while client
        // 1 and server 2 gives false.
        if (client.push != server.push) OneSignal.setSubscription(server.push == 1)
        client.push = server.push
        client.veg = server.veg
        client.rounds = server.rounds
        mRealm.commitTransaction()
    }

    /**
     * Each updater from here to updateVeg requires non-null settings (!! throws otherwise) and
     * stamps lastModified with Date() inside the same commit.
     */
    fun updateTimeout(settings: UserSettings?, timeout: Int) {
        mRealm.beginTransaction()
        settings!!.timeout = timeout
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateSound(settings: UserSettings?, sound: Int) {
        mRealm.beginTransaction()
        settings!!.sound = sound
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateNotification(settings: UserSettings?, notification: Int) {
        mRealm.beginTransaction()
        settings!!.notification = notification
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateNotificationTime(settings: UserSettings?, hour: Int, minute: Int) {
        mRealm.beginTransaction()
        settings!!.notificationHour = hour
        settings.notificationMinute = minute
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updatePush(settings: UserSettings?, push: Int) {
        mRealm.beginTransaction()
        settings!!.push = push
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateAutoStart(settings: UserSettings?, value: Int) {
        mRealm.beginTransaction()
        settings!!.startTrainingAfterRest = value
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateLaps(settings: UserSettings?, value: Int) {
        mRealm.beginTransaction()
        settings!!.moreLapsSuggestion = value
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateRounds(settings: UserSettings?, value: Int) {
        mRealm.beginTransaction()
        settings!!.rounds = value
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateMetric(settings: UserSettings?, value: Int) {
        mRealm.beginTransaction()
        settings!!.metric = value
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    fun updateVeg(settings: UserSettings?, value: Int) {
        mRealm.beginTransaction()
        settings!!.veg = value
        settings.lastModified = Date()
        mRealm.commitTransaction()
    }

    /**
     * Moves the settings to another user and clears lastModified to null instead of stamping it.
     */
    fun copyGuest(settings: UserSettings?, user: User?) {
        mRealm.beginTransaction()
        settings!!.user = user
        settings.lastModified = null
        mRealm.commitTransaction()
    }

    /**
     * Only lastLogin changes here; lastModified is left as it was.
     */
    fun updateLogin(settings: UserSettings?, value: Date?) {
        mRealm.beginTransaction()
        settings!!.lastLogin = value
        mRealm.commitTransaction()
    }

    fun reset() {
        mRealm.beginTransaction()
        // Deletes every settings row linked to the guest id, not just the first match.
        mRealm.where(UserSettings::class.java).equalTo("user.id", User.GUEST_ID).findAll()
            .deleteAllFromRealm()
        mRealm.commitTransaction()
    }

    /**
     * Returns an unmanaged copy detached from the Realm; the !! throws if no row exists.
     */
    fun getOneToSync(id: Int) = mRealm.copyFromRealm(getByUserId(id)!!)

    fun createOrUpdate(user: User, settings: UserSettings?): UserSettings? {
        mRealm.executeTransaction {
            // An id of 0 gets a fresh key. A nonzero id is kept, so copyToRealmOrUpdate overwrites
            // that row. A null settings reaches the !! below and throws, which cancels the
            // transaction.
            if (settings != null && settings.id == 0) settings.id = UserSettings.getNextKey(mRealm)
            settings?.user = user
            mRealm.copyToRealmOrUpdate(settings!!)
        }
        return settings

    }
}
