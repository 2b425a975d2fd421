/*
 * Base Android view model that opens a Realm instance on creation and resolves the current user
 * from the stored id, falling back to the guest user. It exposes server work as LiveData of STATE
 * whose liveData builders run the requests and write results into Realm or preferences. The Realm
 * instance is closed in onCleared, so subclasses must not touch realm afterwards.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.work.WorkManager

import io.realm.Realm

import java.util.Calendar

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected var realm: Realm = Realm.getDefaultInstance()
    protected var mContext: Context = application.baseContext

    private lateinit var userStat: LiveData<UserStat>
    var currentUser: User
    /**
     * The stored sales end is in seconds and is scaled to milliseconds, so 90 becomes 90000. It is
     * read once, so a later getConfig does not change it.
     */
    var salesEndTime = Utils.getSalesEnds(mContext) * 1000L
    /**
     * Properties initialize in declaration order, so isSaleOff here already sees salesEndTime.
     */
    var showSales = !Utils.isAdRemoved(mContext) && !isSaleOff()

    init {
        val userId = UserUtils.getCurrentUserId(mContext)
        // If the stored id cannot be loaded, the stored id is reset to guest and the guest user is
        // loaded; a failure there propagates out of the constructor.
        try {
            currentUser = RealmUtils.userModel(realm).getUserById(userId)
        } catch (e: Exception) {
            UserUtils.setCurrentUserId(mContext, User.GUEST_ID)
            currentUser = RealmUtils.userModel(realm).getUserById(User.GUEST_ID)
        }
    }

    fun getServerStat(): LiveData<STATE> {
        val service = ServiceGenerator
                .create(mContext.getString(R.string.service_url), currentUser.token!!)
        return liveData { getStat(service) }
    }

    // Loads the user's stat from the server and stores it over the local one
    private suspend fun LiveDataScope<STATE>.getStat(service: FitAppsService) {
        emit(STATE.LOADING)
        val dao = RealmUtils.statModel(realm)
        val localStat = dao.getByUserId(currentUser.id)
        try {
            val stat = service.userStat()
            // Copying the local id and user makes createOrUpdate overwrite the existing stat row.
            stat.id = localStat.id // set current stat object
            stat.user = localStat.user // set current stat object
            RealmUtils.statModel(realm).createOrUpdate(stat, false)
            emit(STATE.DONE)
        } catch (e: Exception) {
            emit(STATE.ERROR)
        }
        emit(STATE.DONE)
    }

    fun getConfig(): LiveData<STATE> {
        val service = ServiceGenerator.create(mContext.getString(R.string.service_url), "")
        // This reset runs at call time, before any observer starts the request, so a failed
        // request leaves the end at 0.
        Utils.setSalesEnds(mContext, 0)
        return liveData {
            try {
                val serverConfig = service.config()
                Utils.setSalesEnds(mContext, serverConfig.sales_date_end)
                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }

    open fun getUserStatLive(): LiveData<UserStat> {
        try {
            // The fallback mirrors the constructor: switch to guest, then retry the query once.
            userStat = RealmUtils.statModel(realm).getByUserLive(currentUser)
        } catch (e: Exception) {
            UserUtils.setCurrentUserId(mContext, User.GUEST_ID)
            currentUser = RealmUtils.userModel(realm).getUserById(User.GUEST_ID)
            userStat = RealmUtils.statModel(realm).getByUserLive(currentUser)
        }
        return userStat
    }

    fun getLocalUserStat(): UserStat {
        return RealmUtils.statModel(realm).getByUserId(currentUser.id)
    }

    fun signOut() {
        Utils.markWeightAsked(mContext, false)
        // Only the stored id changes; currentUser keeps the signed-out user until a new view model
        // loads.
        UserUtils.setCurrentUserId(mContext, User.GUEST_ID)
        val workManager = WorkManager.getInstance(mContext)
        workManager.cancelAllWorkByTag(SyncWorker.TAG)
    }

    fun isGuest() = UserUtils.getCurrentUserId(mContext) == User.GUEST_ID

    fun isSaleOff(): Boolean {
        val now = Calendar.getInstance()
        val endSale = Calendar.getInstance()
        endSale.timeInMillis = salesEndTime
        // With an end of 0 this is always true, so no sale shows.
        return now.time >= endSale.time
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }
}
