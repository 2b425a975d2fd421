/*
 * Backs a statistics screen for one selected month. The month starts at the current date and is
 * shifted by move. showLocalHistory fills data from the local store. The two observer methods fill
 * data or summary from the server and report LOADING, then DONE or ERROR. The remaining helpers
 * resolve a history entry's display name and its plans against local Realm records.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import io.realm.RealmList
import java.util.Calendar
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class StatisticsViewModel(application: Application) : BaseViewModel(application) {

    var month: MutableLiveData<Date> = MutableLiveData<Date>().apply { value = Date() }

    var data: List<History> = listOf()

    var summary: List<String> = mutableListOf()

    /**
     * Calendar carries across years, so January with diff -1 becomes December of the year before,
     * and March 31 with diff -1 lands on the last day of February.
     */
    fun move(diff: Int) {
        val calendar = Calendar.getInstance().apply { time = month.value }
        calendar.add(Calendar.MONTH, diff)
        month.value = calendar.time
    }

    /**
     * A non-positive training id means the entry's own level name is used. Otherwise the name
     * comes from the training of the local level with the same external id, and a missing level
     * throws at the !! call.
     */
    fun getTrainingName(history: History, context: Context): String {
        return if (history.level!!.training!!.id <= 0) {
            history.level!!.name!!
        } else {
            val level: Level? = RealmUtils.levelModel(realm)
                .getById(history.level!!.externalId)
            level?.training!!.getName(context)
        }
    }

    fun getPlans(param: History): RealmList<Plan> {
        // Works on an unmanaged copy, so reassigning plan.exercise below leaves the stored history
        // untouched.
        val history = if (param.isManaged) realm.copyFromRealm(param) else param
        // Trainings with a non-positive id carry their own plans; exercises are reloaded from the database
        if (history.level!!.training!!.id <= 0) {
            val plans: RealmList<Plan> = RealmList<Plan>()
            for (plan in history.level!!.plans!!) {
                plan.exercise = RealmUtils.exerciseModel(realm).getById(plan.exercise!!.id)
                plans.add(plan)
            }
            return plans
        }
        val plans: RealmList<Plan> = RealmList<Plan>()
        // Positive ids take the stored plans of that level for this entry's day.
        val list: List<Plan> = RealmUtils.planModel(realm).getPlansByLevelAndDay(history.level!!.externalId, history.day)
        plans.addAll(list)
        return plans
    }

    fun observerServerHistory(start: String, end: String): LiveData<STATE> {
        // The token is read when the method is called, so a missing token throws here instead of
        // emitting ERROR.
        val service = ServiceGenerator.create(mContext.getString(R.string.service_url), currentUser.token!!)
        return liveData {
            emit(STATE.LOADING)
            try {
                // Replaced only on success; on failure the previous data stays. The server names a
                // level by its external id alone, so each one is read back from the local levels.
                data = service.getHistory(start, end).onEach {
                    it.level = realm.copyFromRealm(RealmUtils.levelModel(realm).getByExternalId(it.level!!.externalId)!!)
                }
                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }

    fun observerServerHistorySummary(start: String, end: String): LiveData<STATE> {
        val service = ServiceGenerator.create(mContext.getString(R.string.service_url), currentUser.token!!)
        return liveData {
            emit(STATE.LOADING)
            try {
                // If the request fails, summary keeps its previous value.
                summary = service.getHistorySummary(start, end)
                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }

    fun showLocalHistory() {
        // Covers the current user's entries from the first to the last day of the selected month.
        // The query's value is read at once.
        val list: LiveData<List<History>> = RealmUtils.historyModel(realm).getHistoryByPeriod(
            currentUser.id,
            DateUtils.firstDayOfMonth(month.value),
            DateUtils.lastDayOfMonth(month.value)
        )
        data = list.value!!
    }

}
