/*
 * Backs the plan screen for one level and day. initPlans loads the level, its plans as LiveData,
 * and the user's settings, and it must run before the other methods, which dereference level and
 * settings. Changes to rounds and metric are written to Realm and, where shown, passed to
 * SyncWorker. createWeight posts a weight entry to the server and reports progress as STATE
 * values.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import java.util.Date

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker

class PlanViewModel(application: Application) : BaseViewModel(application) {

    var plans: LiveData<List<Plan>>? = null
    var level: Level? = null

    var settings: UserSettings? = null

    /**
     * Falls back to 1 when the user has no settings record.
     */
    var rounds = 0

    fun initPlans(levelId: Int, day: Int) {
        level = RealmUtils.levelModel(realm).getById(levelId)
        plans = RealmUtils.planModel(realm).getPlansByLevelAndDayLive(levelId, day)

        settings = RealmUtils.settingsModel(realm).getByUserId(currentUser.id)
        rounds = settings?.rounds ?: 1
    }

    fun isOwn(): Boolean {
        return level!!.training!!.isOwn
    }

    /**
     * True for both own and random trainings, whereas isOwn covers own ones only.
     */
    fun isCustom() : Boolean {
        return level!!.training!!.isOwn || level!!.training!!.isRandom
    }

    fun saveRounds(value: Int) {
        val settingsDao = RealmUtils.settingsModel(realm)
        settingsDao.updateRounds(settings, value)

        // Guest changes stay local; only signed-in users trigger the settings upload.
        if (!isGuest()) {
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    fun createWeight(metric: Int, integerPart: Int, decimalPart: Int): LiveData<STATE> {

        // Writes the metric and queues a sync only when it differs from the stored value or no
        // settings were loaded, so repeat weigh-ins in the same unit skip the update.
        if (settings == null || metric != settings!!.metric) {
            RealmUtils.settingsModel(realm).updateMetric(settings, metric)
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }

        return liveData {
            emit(STATE.SAVING)
            try {
                val service: FitAppsService = ServiceGenerator.create(
                    mContext.getString(R.string.service_url),
                    currentUser.token!!
                )
                // The number is joined as text, so (72, 5) gives "72.5" = 72.5, and (72, 50) gives
                // 72.50 = 72.5 as well.
                val item = Weight(0, metric, "$integerPart.$decimalPart".toDouble(), Date())
                service.createWeight(item)
                emit(STATE.DONE)
            } catch (e: Exception) {
                Log.e("", "createWeight: $e")
                emit(STATE.ERROR)
            }
        }
    }

}
