/*
 * Helpers for the Robolectric tests of the choosing screens. Each Realm access opens the default
 * instance and closes it in finally, and writes run in one transaction. signIn switches the
 * current user that the app reads through UserUtils.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.choose

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import io.realm.Realm
import org.robolectric.Shadows.shadowOf

/** Realm writes and ad resets shared by the tests of the choosing screens. */
object ChooseTestData {
    /**
     * A getter rather than a stored value, because Robolectric makes a new Application for each
     * test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun write(block: (Realm) -> Unit) {
        val realm = Realm.getDefaultInstance()
        try {
            // executeTransaction commits when block returns and cancels the write if it throws.
            realm.executeTransaction { block(it) }
        } finally {
            realm.close()
        }
    }

    fun <T> read(block: (Realm) -> T): T {
        val realm = Realm.getDefaultInstance()
        try {
            // The result is taken before close; managed Realm objects can't be read once their
            // Realm is closed, so blocks should return plain values.
            return block(realm)
        } finally {
            realm.close()
        }
    }

    fun guestStat(block: (UserStat) -> Unit) = write {
        // Fails with a NullPointerException when no UserStat links to the guest.
        block(it.where(UserStat::class.java).equalTo("user.id", User.GUEST_ID).findFirst()!!)
    }

    /** Signs in a user with the given token, with its own stat and settings. */
    fun signIn(token: String): Int {
        val id = 2
        write {
            it.createOrUpdateAllFromJson(User::class.java, "[{id: $id, name: 'user', token: '$token'}]")
            // Stat and settings point at the user through a nested id, and createOrUpdate replaces
            // rows, so repeated signIn calls don't duplicate them.
            it.createOrUpdateAllFromJson(UserStat::class.java, "[{id: 5, user: {id: $id}}]")
            it.createOrUpdateAllFromJson(UserSettings::class.java, "[{id: 5, user: {id: $id}}]")
        }
        UserUtils.setCurrentUserId(context, id)
        return id
    }

    /** Empties the process-wide ad slots, so each test starts with no ad loaded. */
    fun clearAds() {
        AdManager.interstitialAd = null
        AdManager.videoAd = null
        for (name in listOf("mNativeAdLevel", "mNativeAdOwn", "mNativeAdExercise")) {
            AdManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
