/*
 * Lists locally stored histories and trainings, and syncs with the server in two phases reported
 * through LiveData states. saveOnServer first uploads unsynced histories one at a time and marks
 * each synced. It then fetches the user's stat and stores it under the local stat's identity.
 * States run SAVING, LOADING, then DONE, or ERROR on failure.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import io.realm.Realm

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class TrainingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read once when the view model is built, so later syncs don't change it, whereas trainings
     * queries Realm on every access.
     */
    val histories: List<History> =
        RealmUtils.historyModel(realm).toSync()

    val trainings: List<Training>
        get() = RealmUtils.trainingModel(realm).get()


    fun saveOnServer(): LiveData<STATE> {
        // Without a token no service can be created, so the returned LiveData emits only ERROR.
        if (currentUser.token == null) {
            return liveData {
                emit(STATE.ERROR)
            }
        }
        val service = ServiceGenerator.create(mContext.getString(R.string.service_url),currentUser.token!!)
        val historyDao = RealmUtils.historyModel(realm)

        return liveData {
            emit(STATE.SAVING)
            try {
                // upload pending histories one at a time until none is left to sync
                while (historyDao.toSync().isNotEmpty()) {
                    val oneToSync = historyDao.getOneToSync()
                    val id = oneToSync.id
                    val result: Int? = service.createHistory(oneToSync, 0)
                    // Only a non-null server result marks the record as synced.
                    if (result != null) {
                        // The synced flag is written through a separate default Realm instance,
                        // which is closed right after the write.
                        val syncRealm = Realm.getDefaultInstance()
                        RealmUtils.historyModel(syncRealm).markSynced(id)
                        syncRealm.close()
                    }
                }
            } catch (e: Exception) {
                // An upload failure does not end the flow, so ERROR can be followed by LOADING and
                // DONE.
                emit(STATE.ERROR)
            }

            emit(STATE.LOADING)

            try {
                val localUserStat: UserStat = getLocalUserStat()
                val userStat: UserStat = service.userStat()
                // Copying the local id and user onto the server stat makes createOrUpdate store it
                // as the user's existing local stat record.
                userStat.id = localUserStat.id
                userStat.user = localUserStat.user
                RealmUtils.statModel(realm).createOrUpdate(userStat)
                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }


}
