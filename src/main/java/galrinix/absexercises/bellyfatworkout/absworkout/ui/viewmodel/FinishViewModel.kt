/*
 * Backs the screen shown after a workout. It loads a history record and the user's settings from
 * the shared realm, and keeps counters in preferences for the rating and subscription prompts. It
 * also sends data to the server through LiveData builders that emit a sequence of STATE values.
 * Both server calls finish by replacing the local user stat with the server's copy. Each call
 * returns a new LiveData whose block runs only once it is observed.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import io.realm.Realm
import io.realm.RealmResults
import java.util.Date
import java.util.TimeZone
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TransactionDao
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class FinishViewModel(application: Application): BaseViewModel(application) {
    /**
     * Both of these stay null until init runs.
     */
    var settings: UserSettings? = null
    var history: History? = null
    var calories = 0

    /**
     * Call this before reading history or settings. Both are looked up with the view model's
     * realm, and settings are matched to the current user's id.
     */
    public fun init(historyId: Int) {
        history = RealmUtils.historyModel(realm).getById(historyId)
        settings = RealmUtils.settingsModel(realm).getByUserId(currentUser.id)
    }

    /**
     * This reads the stored count, writes back count plus one (2 becomes 3), and sets the
     * rating-dialog flag to true.
     */
    public fun incRatingAttempts() {
        var count = Utils.getRateAttemptCount(mContext)
        Utils.setRateAttemptCount(mContext, ++count)
        Utils.setRatingDialogShow(mContext, true)
    }

    /**
     * This follows the same read, increment and flag pattern as the rating counter, but uses the
     * subscription counter and flag.
     */
    public fun incSubAttempts() {
        var count = Utils.getSubAttemptCount(mContext)
        Utils.setSubAttemptCount(mContext, ++count)
        Utils.setSubShow(mContext, true)
    }

    /**
     * The achievement is looked up using the video-bonus transaction type as its id, so the two
     * constants must match.
     */
    public fun getVideoAchievement(): Achievement? {
        return RealmUtils.achievementModel(realm).byId(TransactionDao.TYPE_VIDEO_BONUS)
    }

    public fun getAchievements(): RealmResults<Achievement> {
        return RealmUtils.achievementModel(realm).all()
    }

    /**
     * If the user has no token, this returns a LiveData that emits only ERROR. Otherwise the
     * LiveData emits SAVING, then DONE or ERROR.
     */
    public fun saveOnServer(): LiveData<STATE> {
        if(currentUser.token == null)
            return liveData { emit(STATE.ERROR) }
        val service = ServiceGenerator.create(mContext.getString(R.string.service_url), currentUser.token!!)
        val historyRepo = RealmUtils.historyModel(realm)

        return liveData {
            emit(STATE.SAVING)
            try {
                // If no history is waiting to sync, getLastOneToSync throws and the catch turns that
                // into ERROR.
                val history = historyRepo.getLastOneToSync()
                val id = history.id
                // Only a result of 1 means the server accepted the history
                if(service.createHistory(history, 0) == 1) {
                    // This opens its own default Realm instance to mark the history as synced,
                    // then closes it right after.
                    val syncRealm = Realm.getDefaultInstance()
                    RealmUtils.historyModel(syncRealm).markSynced(id)
                    syncRealm.close()

                    val localStat = getLocalUserStat()
                    val stat = service.userStat()
                    // The server stat keeps the local id and user link, so createOrUpdate
                    // overwrites the existing row instead of adding a new one.
                    stat.id = localStat.id
                    stat.user = localStat.user
                    RealmUtils.statModel(realm).createOrUpdate(stat)
                    emit(STATE.DONE)

                } else {
                    // The history is not marked as synced in this case.
                    emit(STATE.ERROR)
                }
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }

    /**
     * The LiveData emits SAVING, then LOADING once the transaction is posted, then DONE or ERROR.
     */
    public fun saveVideoBonus(): LiveData<STATE> {
        // A guest has no token, so no request is made and the caller gets ERROR straight away.
        if(currentUser.token == null)
            return liveData { emit(STATE.ERROR) }
        val service = ServiceGenerator.create(mContext.getString(R.string.service_url), currentUser.token!!)
        return liveData {
            emit(STATE.SAVING)
            val transaction = Transaction()
            transaction.type = TransactionDao.TYPE_VIDEO_BONUS
            transaction.points = getVideoAchievement()!!.points
            transaction.date = Date()
            // This is the current UTC offset in seconds, including daylight saving time. For
            // example, UTC+2 gives 7200000 ms / 1000 = 7200.
            transaction.timezone =
                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
            try {
                service.createTransaction(transaction)
            } catch (e: Exception) {
                emit(STATE.ERROR)
                // Returning here skips the stat refresh after a failed post.
                return@liveData
            }
            emit(STATE.LOADING)
            try {
                val localStat = getLocalUserStat()
                val stat = service.userStat()
                stat.id = localStat.id
                stat.user = localStat.user
                RealmUtils.statModel(realm).createOrUpdate(stat)
                emit(STATE.DONE)

            } catch (e: Exception) {
                // The transaction has already been sent by this point, so ERROR here means only
                // the stat refresh failed.
                emit(STATE.ERROR)
            }

        }

    }
}
