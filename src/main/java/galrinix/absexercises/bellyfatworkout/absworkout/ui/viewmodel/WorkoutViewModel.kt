/*
 * Runs one workout session. init loads the level, that day's plans and the user's saved round
 * count, then starts in rest mode on a rest day or preparation mode otherwise. The screen moves
 * between goTraining and goPreparation; goPreparation steps index through plans and wraps to the
 * next round after the last plan. finishTraining stores a history record, updates stats, saves a
 * changed round count and posts MODE_FINISH. init must run first, since the other methods
 * dereference level, plans and settings with !!.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import java.util.Date

import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker

class WorkoutViewModel(application: Application):
        BaseViewModel(application) {

    companion object {
        var MODE_PREPARATION = 0
        var MODE_TRAINING = 1
        var MODE_REST = 2
        var MODE_FINISH = -1

    }
    var plans: List<Plan>? = null
    var index: Int = 0
    var level: Level? = null
    var history: History? = null
    var day: Int = 1
    var mode = MutableLiveData<Int>()
    var startDate: Date? = null

    var currentRound = 1
    var rounds = 1
    var settings: UserSettings? = null

    var isDialogOpen = false

    fun init(levelId: Int, inDay: Int) {
        level = RealmUtils.levelModel(realm).getById(levelId)
        this.day = inDay
        mode.value = if (level!!.isRestDay(day)) {
            MODE_REST
        } else MODE_PREPARATION
        plans = RealmUtils.planModel(realm).getPlansByLevelAndDay(levelId, inDay)
        startDate = Date()
        settings = RealmUtils.settingsModel(realm).getByUserId(currentUser.id)
        rounds = settings!!.rounds
    }

    fun getPlan(): Plan {
        return plans!![index]
    }

    fun incRounds() {
        rounds++
    }

    fun goTraining() {
        mode.value = MODE_TRAINING
    }

    fun goPreparation() {
        // After the last plan, index wraps to 0 and currentRound goes up. With 3 plans, index 2
        // becomes index 0 of the next round.
        if (isLastExercise()) {
            index = 0
            currentRound++
        } else {
            index++
        }

        mode.value = MODE_PREPARATION
    }

    fun isLastRound(): Boolean {
        return rounds == currentRound
    }

    fun isLastExercise(): Boolean {
        // An empty plans list gives size - 1 = -1, so this is then never true.
        return index == plans!!.size - 1
    }

    fun finishTraining() {
        // A rest day is recorded with no duration and zero rounds
        var finishDate = startDate
        if (!level!!.isRestDay(day)) {
            finishDate = Date()
        }

        if (level!!.isRestDay(day)) {
            rounds = 0
        }

        history = RealmUtils.historyModel(realm)
                .create(currentUser, startDate, finishDate, rounds, day, level, 0)
        RealmUtils.statModel(realm).updateLocal(history)

        // Only a positive count that differs from the saved one is written back. Rest days (rounds
        // 0) are skipped; settings 3 and rounds 4 saves 4. The sync job runs only for non-guest
        // users.
        if (rounds != settings!!.rounds && rounds > 0) {
            RealmUtils.settingsModel(realm).updateRounds(settings, rounds)
            if (!isGuest()){
                SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
            }
        }

        mode.value = MODE_FINISH
    }
}
