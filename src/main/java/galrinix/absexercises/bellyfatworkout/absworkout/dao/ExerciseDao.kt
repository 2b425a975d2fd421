/*
 * Queries exercises from a Realm by id, by body-area filters joined with OR, or by random choice
 * at a given difficulty that skips exercises already picked. The random pick first counts the
 * matches and then runs the filter again to fetch the chosen position. If too few exercises match,
 * it picks from every exercise not named "rest".
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmResults

import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class ExerciseDao(private val mRealm: Realm) {

    fun getById(id: Int): Exercise? {
        return mRealm.where(Exercise::class.java).equalTo("id", id).findFirst()
    }

    val exercises: RealmResults<Exercise>
        get() = getExercises(0, 0, 0, 0, 0)

    /**
     * Each nonzero argument adds an equality test on its own column, and a zero argument leaves
     * that column out. For example, getExercises(0, 2, 1, 0, 0) matches back == 2 or abs == 1,
     * excluding "rest".
     */
    fun getExercises(ass: Int, back: Int, abs: Int, legs: Int, arms: Int): RealmResults<Exercise> {
        val query = mRealm.where(Exercise::class.java)
                .notEqualTo("name", "rest")
        query.beginGroup()
        // isFirst records whether a condition is already in the group, so or() goes only between
        // two conditions and never before the first.
        var isFirst = true
        if (ass != 0) {
            query.equalTo("ass", ass)
            isFirst = false
        }
        if (back != 0) {
            if (!isFirst) {
                query.or()
            }
            query.equalTo("back", back)
            isFirst = false
        }
        if (abs != 0) {
            if (!isFirst) {
                query.or()
            }
            query.equalTo("abs", abs)
            isFirst = false
        }
        if (legs != 0) {
            if (!isFirst) {
                query.or()
            }
            query.equalTo("legs", legs)
            isFirst = false
        }
        if (arms != 0) {
            if (!isFirst) {
                query.or()
            }
            // isFirst is not updated here because arms is the last column checked.
            query.equalTo("arms", arms)
        }
        query.endGroup()
        return query.findAll()
    }

    /**
     * Picks a random exercise of difficulty diff that is not in list. When area is non-null, it
     * names a column that must equal 1.
     */
    fun getExerciseRandom(diff: Int, area: String?, list: ArrayList<Exercise?>): Exercise? {
        val exercisesId = arrayOfNulls<Int>(list.size)
        var i = 0
        for (e in list) {
            // Every list entry is asserted non-null, so a null element throws before any query
            // runs.
            exercisesId[i] = e!!.id
            i++
        }
        var query = mRealm.where(Exercise::class.java).equalTo("diff", diff)
        if (list.size > 0) {
            // not() negates the following in(), excluding the ids already picked. The step is
            // skipped for an empty list.
            query.not().`in`("id", exercisesId)
        }
        if (area != null) {
            query.equalTo(area, 1L)
        }
        val exercisesCount = query.count().toInt()
        val elementNumber: Int
        // The random branch runs only when at least two exercises match. With one or none, the
        // fallback below is used.
        if (exercisesCount - 1 > 0) {
            elementNumber = Utils.getRand(1, exercisesCount + 1)
            // The filter is rebuilt with the same conditions, and this time it also excludes
            // "rest".
            query = mRealm.where(Exercise::class.java).equalTo("diff", diff)
            if (list.size > 0) {
                query.not().`in`("id", exercisesId)
            }
            if (area != null) {
                query.equalTo(area, 1L)
            }
            query.notEqualTo("name", "rest")
        } else {
            // Not enough matching exercises: pick any exercise except rest
            val countAllExercises = mRealm.where(Exercise::class.java).notEqualTo("name", "rest").count().toInt()
            return mRealm.where(Exercise::class.java)
                    .notEqualTo("name", "rest")
                    .findAll().get(Utils.getRand(0, countAllExercises))
        }
        // elementNumber is 1-based, so 1 is subtracted to get the list index.
        return query.findAll().get(elementNumber - 1)
    }
}
