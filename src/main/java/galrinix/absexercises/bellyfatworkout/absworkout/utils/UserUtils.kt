package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import android.preference.PreferenceManager
import galrinix.absexercises.bellyfatworkout.absworkout.models.User

/**
 * The current user's id lives in the default preferences; until one signs in it is the guest.
 */
object UserUtils {
    private const val PREF_CURRENT_USER_ID = "PREF_CURRENT_USER_ID"

    fun getCurrentUserId(context: Context): Int =
            PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_CURRENT_USER_ID, User.GUEST_ID)

    fun setCurrentUserId(context: Context, id: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_CURRENT_USER_ID, id).apply()
    }
}
