/*
 * Talks to the weight endpoints of the server API for the current user, with each call wrapped in
 * a liveData block that emits a STATE as it goes. loadWeights fetches the last PERIOD_DAYS days
 * into weights, newest first, which WeightActivity reads after DONE. saveWeight first stores a
 * unit change in the local settings and queues a sync. It then writes the joined value into the
 * passed Weight and creates or updates it on the server. deleteWeight removes a weight by id.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker

/**
 * The signed-in user's weights on the server over the last PERIOD_DAYS days.
 */
class WeightViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Length of the loaded history, counted back from today.
         */
        const val PERIOD_DAYS = 365
    }

    /**
     * Holds the last successful load; a failed load leaves the previous list in place.
     */
    var weights: List<Weight> = listOf()

    /**
     * Read once, when the view model is built, for the current user; it is null if no settings row
     * exists.
     */
    var settings: UserSettings? = RealmUtils.settingsModel(realm).getByUserId(currentUser.id)

    /**
     * Builds a new service for each request with the user's token; a guest without a token throws
     * on the !!.
     */
    private fun service(): FitAppsService =
        ServiceGenerator.create(mContext.getString(R.string.service_url), currentUser.token!!)

    fun loadWeights(): LiveData<STATE> {
        // An English locale keeps the digits ASCII in the yyyy-MM-dd dates sent as the range.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val start = formatter.format(DateUtils.addDays(-PERIOD_DAYS))
        val end = formatter.format(Date())
        // The zone's current offset in seconds, daylight time included: UTC+2 gives 7200000 ms,
        // sent as 7200.
        val timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
        // The block runs only while observed, and each call returns a fresh request.
        return liveData {
            emit(STATE.LOADING)
            try {
                // Newest first; replaced only on success.
                weights = service().weight(start, end, timezone).sortedByDescending { it.date }
                emit(STATE.DONE)
            } catch (e: Exception) {
                Log.e("", "loadWeights: $e")
                emit(STATE.ERROR)
            }
        }
    }

    /**
     * A weight of another unit stores that unit in the settings, as PlanViewModel.createWeight does.
     */
    private fun saveMetric(metric: Int) {
        // The !! needs settings to exist; an unchanged unit writes and syncs nothing.
        if (metric != settings!!.metric) {
            RealmUtils.settingsModel(realm).updateMetric(settings, metric)
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
        }
    }

    /**
     * Saves weight with the value joined from its two parts (72 and 5 give 72.5): a weight with
     * id 0 is created, any other is updated.
     */
    fun saveWeight(weight: Weight, metric: Int, integerPart: Int, decimalPart: Int): LiveData<STATE> {
        // The unit is saved locally before the request, so it stays even when the server save
        // fails.
        saveMetric(metric)
        // The caller's Weight object itself changes here, before the server answers.
        weight.metric = metric
        // The parts are joined as text, so 72 and 5 give "72.5", which parses to 72.5.
        weight.value = "$integerPart.$decimalPart".toDouble()
        return liveData {
            emit(STATE.SAVING)
            try {
                if (weight.id == 0) service().createWeight(weight) else service().updateWeight(weight, weight.id)
                emit(STATE.DONE)
            } catch (e: Exception) {
                Log.e("", "saveWeight: $e")
                emit(STATE.ERROR)
            }
        }
    }

    /**
     * Deletes by the weight's id and reports SAVING, then DONE or ERROR, like saveWeight.
     */
    fun deleteWeight(weight: Weight): LiveData<STATE> {
        return liveData {
            emit(STATE.SAVING)
            try {
                service().deleteWeight(weight.id)
                emit(STATE.DONE)
            } catch (e: Exception) {
                Log.e("", "deleteWeight: $e")
                emit(STATE.ERROR)
            }
        }
    }
}
