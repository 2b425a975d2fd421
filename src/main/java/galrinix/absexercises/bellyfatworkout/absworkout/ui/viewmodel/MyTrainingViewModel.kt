/*
 * Keeps the user's own training levels in step between the local Realm store and the server. init
 * exposes the stored custom levels, and convert flattens them into string maps. myTraining
 * replaces local levels with the server's list. remove and save change the local store first and
 * then report the server call through LiveData. save emits its id whether or not the server call
 * succeeds.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import retrofit2.await

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TrainingDao
import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class MyTrainingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by init; reading it before init throws because it is lateinit.
     */
    lateinit var offlineLevels: LiveRealmResults<Level>

    fun init() {
        val dao = RealmUtils.levelModel(realm)
        offlineLevels = dao.getCustomLevels(currentUser.id, isGuest())
    }

    /**
     * Builds one string map per level, in input order. The "exercises" entry counts only day 1's
     * exercises. "synced" is "0" when externalId is 0, meaning the server has not assigned an id
     * yet.
     */
    fun convert(levels: List<Level>): ArrayList<HashMap<String, String>> {
        val list = arrayListOf<HashMap<String, String>>()
        for (level in levels) {
            val map = HashMap<String, String>()
            val exerciseCount = RealmUtils.planModel(realm).getExerciseCountByLevelAndDay(level.id, 1)

            map["exercises"] = exerciseCount.toString()
            map["level"] = level.name!!
            map["levelId"] = level.id.toString()
            map["synced"] = if (level.externalId == 0) "0" else "1"

            list.add(map)
        }
        return list
    }


    fun myTraining(): LiveData<STATE> {
        // Built before the LiveData starts, so a null token throws to the caller right away
        // instead of emitting ERROR.
        val service: FitAppsService = ServiceGenerator.create(
            mContext.getString(R.string.service_url),
            currentUser.token!!
        )

        return liveData {
            emit(STATE.LOADING)
            try {
                val dao = RealmUtils.levelModel(realm)

                val levels: List<Level>? = service.myTraining()
                // A null response leaves local data untouched. A non-null but empty list still
                // runs dao.clear() and saves nothing.
                if (levels != null) {
                    dao.clear()
                    if (levels.isNotEmpty()) {
                        dao.save(levels, currentUser)
                    }
                }


                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }

    /**
     * Archives the level here and on the server; the returned state says how the server call
     * ended.
     */
    fun remove(externalId: Int): LiveData<STATE> {
        // The local archive happens straight away, so it stands even if the server call later
        // emits ERROR.
        val dao = RealmUtils.levelModel(realm)
        dao.archive(dao.getByExternalId(externalId))
        val service: FitAppsService = ServiceGenerator.create(
            mContext.getString(R.string.service_url),
            currentUser.token!!
        )

        return liveData {
            try {
                service.archiveCustomLevel(externalId).await()
                emit(STATE.DONE)
            } catch (e: Exception) {
                emit(STATE.ERROR)
            }
        }
    }

    /**
     * Stores the plans as a new own level; an edited level (levelId not 0) is archived and its
     * server copy replaced. The level is sent to the server and the new local id emitted, also
     * when sending fails (the level then stays unsynced).
     */
    fun save(levelId: Int, name: String, plans: List<Plan>): LiveData<Int> {
        val dao = RealmUtils.levelModel(realm)
        val old = dao.getById(levelId)
        // 0 for a brand-new level, so the server receives no previous id to replace.
        val externalId = old?.externalId ?: 0
        val training = RealmUtils.trainingModel(realm).getById(TrainingDao.TYPE_OWN)
        val level = dao.createLevel(currentUser, name, training)
        dao.addPlans(level, RealmUtils.planModel(realm).createPlans(level, plans))
        if (old != null) {
            dao.archive(old)
        }
        val id = level.id

        return liveData {
            try {
                val service: FitAppsService = ServiceGenerator.create(
                    mContext.getString(R.string.service_url),
                    currentUser.token!!
                )
                // A null token, a network error or a server error all land in the empty catch,
                // leaving markSynced unreached.
                val created = service.createCustomLevel(dao.getOneToSyncById(id), externalId)
                dao.markSynced(id, created.externalId)
            } catch (e: Exception) {
            }
            emit(id)
        }
    }
}
