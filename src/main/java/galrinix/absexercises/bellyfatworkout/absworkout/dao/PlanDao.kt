/*
 * Queries and creates Plan rows, each one an exercise slot of a level on a given day, ordered by
 * index. Lookups filter by level id and day, and the live variant wraps the same sorted result in
 * LiveRealmResults. createPlans copies template plans into new managed rows, and LevelDao.save
 * then attaches the returned list to the level.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan

class PlanDao(private val mRealm: Realm) {

    fun getById(id: Int): Plan? {
        return mRealm.where(Plan::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    fun getPlansByLevelAndDay(levelId: Int, day: Int): RealmResults<Plan> {
        return mRealm
            .where(Plan::class.java)
            .equalTo("day", day)
            .equalTo("level.id", levelId)
            .findAll()
            .sort("index", Sort.ASCENDING)
    }

    fun getPlansByLevelAndDayLive(levelId: Int, day: Int): LiveRealmResults<Plan> {
        val results = getPlansByLevelAndDay(levelId, day)
        return LiveRealmResults(results)
    }

    fun getExerciseCountByLevelAndDay(id: Int, day: Int): Int {
        return mRealm
            .where(Plan::class.java)
            .equalTo("level.id", id)
            .equalTo("day", day)
            .count()
            .toInt()
    }

    /**
     * Each plan gets its own transaction, so an exception part way through leaves the earlier
     * plans committed. Indexes run from 1 in input order, so three inputs get 1, 2 and 3. Day is
     * always 1. Only repeats or time is copied, chosen by the exercise type. Throws on a null list
     * or on a plan without an exercise.
     */
    fun createPlans(level: Level?, exercises: List<Plan>?): RealmList<Plan> {
        val plans = RealmList<Plan>()
        var count = 1
        for (ex in exercises!!) {
            mRealm.beginTransaction()
            val plan = mRealm.createObject<Plan>(Plan::class.java, Plan.getNextKey(mRealm))
            plan.index = count
            plan.level = level
            plan.exercise = ex.exercise
            plan.day = 1

            val type = ex.exercise!!.type
            if (type == Exercise.TYPE_REPEATS) {
                plan.repeats = ex.repeats
            } else {
                plan.time = ex.time
            }

            mRealm.commitTransaction()
            count++
            plans.add(plan)
        }

        return plans
    }
}
