/*
 * Signs a user in by syncing local data with the server and storing the server's state in Realm,
 * reporting each stage through a LiveData of STATE values. saveOnServer builds a service client
 * from the user's token. For a new user it first uploads pending custom levels, history entries
 * and transactions one at a time. It then saves the user and fetches stats, settings and, when
 * enabled, food history. The DAOs use the view model's own Realm, opened at construction and
 * closed in onCleared, while each mark-synced step opens and closes its own default Realm.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils

class SignInViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to 10, 30, 60, 70, 80 or 90 just before a LOADING emission, so an observer reads it when
     * LOADING arrives.
     */
    var progress: Int = 0

    /*
    check if disabled navigation
     */
    var disabledBack = 0

    private val mDb: Realm
    private val context: Context = application

    init {
        // The liveData block runs on the main dispatcher by default, so this instance is used on
        // the same thread that opened it, as Realm's thread confinement requires.
        mDb = Realm.getDefaultInstance()
    }

    override fun onCleared() {
        // The DAOs built from mDb in saveOnServer depend on this instance and must not be used
        // after it is closed.
        mDb.close()
        super.onCleared()
    }


    fun saveOnServer(signInUser: User?): LiveData<STATE> {

        progress = 10

        val baseUrl = context.getString(R.string.service_url)
        // The !! operators throw on the calling thread before any LiveData is returned if the user
        // or its token is null.
        val token = signInUser!!.token
        val service = ServiceGenerator.create(
            baseUrl,
            token!!
        )

        val historyDao = RealmUtils.historyModel(mDb)
        val settingsDao = RealmUtils.settingsModel(mDb)
        val foodDao = RealmUtils.foodModel(mDb)
        val levelDao = RealmUtils.levelModel(mDb)
        val transactionDao = RealmUtils.transactionModel(mDb)

        // The id is read once, before the block runs. The level and transaction uploads filter by
        // it.
        val currentUserId = UserUtils.getCurrentUserId(context)
        return liveData {
            emit(STATE.LOADING)
            // A new user first uploads the data stored locally
            if (signInUser.isNew == 1) {
                var error = false
                // Each pass re-queries the pending entries and uploads one. The loop ends when
                // none remain or at the first exception.
                while (levelDao.toSync(currentUserId).isNotEmpty()) {
                    val level = levelDao.getOneToSync(currentUserId)
                    val id = level.id
                    try {
                        val createdLevel = service.createCustomLevel(
                            level,
                            0
                        )
                        if (createdLevel != null) {
                            // The synced mark is written through a short-lived Realm. The next
                            // toSync query through mDb's DAO then reads the updated state.
                            val localRealm = Realm.getDefaultInstance()
                            RealmUtils.levelModel(localRealm).markSynced(id, createdLevel.externalId)
                            localRealm.close()
                        }
                    } catch (e: Exception) {
                        error = true
                        break
                    }
                }
                // ERROR here does not stop the flow. Later stages still emit LOADING and may end
                // with DONE, so observers can see ERROR followed by DONE.
                if (error) {
                    emit(STATE.ERROR)
                }

                progress = 30
                emit(STATE.LOADING)
                // The flag is reset so that each upload stage reports its own failure.
                error = false
                while (historyDao.toSync().isNotEmpty()) {
                    val history = historyDao.getOneToSync()
                    val id = history.id
                    try {
                        val createdHistory = service.createHistory(
                            history,
                            1
                        )
                        // Only a result of 1 counts as uploaded. Any other value leaves the entry
                        // pending and ends the uploads as an error, like a failed call.
                        if (createdHistory == 1) {
                            val localRealm = Realm.getDefaultInstance()
                            RealmUtils.historyModel(localRealm).markSynced(id)
                            localRealm.close()
                        } else {
                            error = true
                            break
                        }
                    } catch (e: Exception) {
                        error = true
                        break
                    }
                }
                if (error) {
                    emit(STATE.ERROR)
                }

                progress = 60
                emit(STATE.LOADING)

                error = false
                while (transactionDao.toSync(currentUserId).isNotEmpty()) {
                    val transaction = transactionDao.getOneToSync(currentUserId)
                    val id = transaction.id
                    try {
                        val response =
                            service.createTransaction(transaction)
                        if (response != null) {
                            val localRealm = Realm.getDefaultInstance()
                            RealmUtils.transactionModel(localRealm).markSynced(id)
                            localRealm.close()
                        }
                    } catch (e: Exception) {
                        error = true
                        break
                    }
                }
                if (error) {
                    emit(STATE.ERROR)
                }
            }
            progress = 70
            emit(STATE.LOADING)
            // Any exception from here on, whether from the server or from local storage, makes the
            // guest the current user and emits ERROR.
            try { // Create user
                val userManaged =
                    RealmUtils.userModel(mDb).createOrUpdate(signInUser)
                //get Server user stat
                val userStat =
                    service.userStat()
                // The stat is linked to the Realm-managed user before it is saved, so the stored
                // record points at the persisted user.
                userStat.user = userManaged
                RealmUtils.statModel(mDb).createOrUpdate(userStat, true)
                progress = 80
                emit(STATE.LOADING)
                val userSettings: UserSettings
                // A new user pushes the locally stored settings to the server. A returning user
                // takes the server's settings instead.
                if (signInUser.isNew == 1) {
                    val userSettingsSync =
                        settingsDao.getOneToSync(UserUtils.getCurrentUserId(context))
                    userSettings = service.updateUserSettings(userSettingsSync)
                } else {
                    userSettings =
                        service.userSettings()
                }
                settingsDao.createOrUpdate(
                    userManaged,
                    userSettings
                )
                progress = 90
                emit(STATE.LOADING)
                //get user FoodHistory

                if (context.getString(R.string.has_food).toInt() == 1) {
                    val foodHistory: FoodHistory?
                    if (signInUser.isNew == 1) {
                        val foodHistorySync =
                            foodDao.getOneToSync(UserUtils.getCurrentUserId(context))
                        foodHistory = service.updateFoodHistorySuspendable(foodHistorySync)
                    } else {
                        foodHistory = service.foodHistorySuspended()
                    }
                    foodHistory.let {
                        foodDao.createOrUpdate(
                            userManaged,
                            it
                        )
                    }
                }
                //Save in local cache
                UserSettings.initSettings(
                    context,
                    settingsDao.getByUserId(userManaged.id)
                )
                // The signed-in user becomes current only after every step succeeds. A failure
                // leaves the guest id set by the catch.
                UserUtils.setCurrentUserId(context, userManaged.id)
                emit(STATE.DONE)
            } catch (t: Exception) {
                UserUtils.setCurrentUserId(context, User.GUEST_ID)
                emit(STATE.ERROR)
            }
        }
    }
}
