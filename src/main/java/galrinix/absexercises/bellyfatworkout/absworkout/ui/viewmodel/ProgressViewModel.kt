/*
 * Holds progress state for one workout level. initLevel must run first, because isNextDay,
 * isRestart and getNextDay read level with !! and throw if it is still null. The day checks
 * compare against the local user stat's day count for that level. archiveHistory returns LiveData
 * that emits SAVING, then LOADING, then DONE, or ERROR at the first failing step. Along the way it
 * archives the level on the server and stores the server's fresh stat in Realm.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class ProgressViewModel(application: Application): BaseViewModel(application) {

    var level: Level? = null

    fun initLevel(levelId: Int) {
        level = RealmUtils.levelModel(realm).getById(levelId)
    }

    fun isNextDay(day: Int): Boolean {
        // Only the day right after the recorded day count matches; with 3 days recorded for the
        // level, only day 4 returns true.
        return day == getLocalUserStat().getDayByLevel(level!!) + 1
    }

    fun isRestart(): Boolean {
        // True once the level's recorded day count reaches exactly 21.
        return 21 == getLocalUserStat().getDayByLevel(level!!)
    }

    fun needWarning(): Boolean {
        return getLocalUserStat().needWarning()
    }

    fun getNextDay(): Int {
        return getLocalUserStat().getNextDayByLevel(level!!)
    }

    fun archiveLevel() {
        val dao = RealmUtils.statModel(realm)

        dao.setDaysByLevel(currentUser, level)
    }

    /**
     * Archive history on server and get fresh stat data
     */
    fun archiveHistory(levelId: Int): LiveData<STATE> {
        // Without a token, no request is made and observers get a single ERROR.
        if (currentUser.token == null) {
            return liveData {
                emit(STATE.ERROR)
            }
        }

        val service = ServiceGenerator.create(mContext.getString(R.string.service_url),
            currentUser.token!!)

        return liveData {
            emit(STATE.SAVING)
            try {
                service.archiveHistory(levelId)
            } catch (e: Exception) {
                emit(STATE.ERROR)
                // Ends the block so a failed archive never goes on to LOADING or to refreshing the
                // stat.
                return@liveData
            }

            emit(STATE.LOADING)
            try {
                val localStat = getLocalUserStat()
                val stat = service.userStat()
                // The server stat takes the local record's id and user before it is stored, so the
                // stored object keeps the local identity.
                stat.id = localStat.id
                stat.user = localStat.user
                RealmUtils.statModel(realm).createOrUpdate(stat)

                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }
}
