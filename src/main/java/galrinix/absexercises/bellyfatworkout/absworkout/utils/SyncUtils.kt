package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService

/**
 * The sync operations SyncWorker runs for the current user, each a blocking call on the worker's
 * thread. Each returns whether the call went through.
 */
object SyncUtils {

    fun getUserSettings(context: Context, service: FitAppsService): Boolean {
        val realm = Realm.getDefaultInstance()
        try {
            val server = service.userSettings2().execute().body() ?: return false
            val dao = RealmUtils.settingsModel(realm)
            dao.update(dao.getByUserId(UserUtils.getCurrentUserId(context))!!, server)
            return true
        } catch (e: Exception) {
            return false
        } finally {
            realm.close()
        }
    }

    fun sendUserSettings(context: Context, service: FitAppsService): Boolean {
        val realm = Realm.getDefaultInstance()
        try {
            val settings = RealmUtils.settingsModel(realm).getOneToSync(UserUtils.getCurrentUserId(context))
            return service.updateUserSettings2(settings).execute().isSuccessful
        } catch (e: Exception) {
            return false
        } finally {
            realm.close()
        }
    }

    fun sendFoodHistory(context: Context, service: FitAppsService): Boolean {
        val realm = Realm.getDefaultInstance()
        try {
            val food = RealmUtils.foodModel(realm).getOneToSync(UserUtils.getCurrentUserId(context))
            return service.updateFoodHistory(food).execute().isSuccessful
        } catch (e: Exception) {
            return false
        } finally {
            realm.close()
        }
    }

    fun getFoodHistory(context: Context, service: FitAppsService): Boolean {
        val realm = Realm.getDefaultInstance()
        try {
            val server = service.foodHistory().execute().body() ?: return false
            val dao = RealmUtils.foodModel(realm)
            dao.update(dao.getByUserId(UserUtils.getCurrentUserId(context))!!, server)
            return true
        } catch (e: Exception) {
            return false
        } finally {
            realm.close()
        }
    }
}
