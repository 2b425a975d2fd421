package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService

/**
 * The sync operations SyncWorker runs for the current user, each a blocking call on the worker's
 * thread. Each returns whether the call went through.
 */
object SyncUtils {

    fun getUserSettings(context: Context, service: FitAppsService) = sync { realm ->
        val server = service.userSettingsCall().execute().body() ?: return@sync false
        val dao = RealmUtils.settingsModel(realm)
        dao.update(dao.getByUserId(UserUtils.getCurrentUserId(context))!!, server)
        true
    }

    fun sendUserSettings(context: Context, service: FitAppsService) = sync { realm ->
        val settings = RealmUtils.settingsModel(realm).getOneToSync(UserUtils.getCurrentUserId(context))
        service.updateUserSettingsCall(settings).execute().isSuccessful
    }

    fun sendFoodHistory(context: Context, service: FitAppsService) = sync { realm ->
        val food = RealmUtils.foodModel(realm).getOneToSync(UserUtils.getCurrentUserId(context))
        service.updateFoodHistory(food).execute().isSuccessful
    }

    fun getFoodHistory(context: Context, service: FitAppsService) = sync { realm ->
        val server = service.foodHistory().execute().body() ?: return@sync false
        val dao = RealmUtils.foodModel(realm)
        dao.update(dao.getByUserId(UserUtils.getCurrentUserId(context))!!, server)
        true
    }

    /**
     * Runs one operation on its own Realm; any failure counts as not synced.
     */
    private fun sync(operation: (Realm) -> Boolean): Boolean {
        val realm = Realm.getDefaultInstance()
        return try {
            operation(realm)
        } catch (e: Exception) {
            false
        } finally {
            realm.close()
        }
    }
}
