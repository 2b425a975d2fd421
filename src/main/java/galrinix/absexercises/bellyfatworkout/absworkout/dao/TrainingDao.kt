/*
 * Reads Training records and splits them by id into built-in trainings (id above 0) and special
 * ones with id 0 or below, such as TYPE_OWN and TYPE_RANDOM.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.Sort
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training

class TrainingDao(private val mRealm: Realm) {

    fun getById(id: Int): Training? {
        return mRealm.where(Training::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * Built-in trainings come first in query order, then the special ones by descending id, so
     * TYPE_OWN (0) comes before TYPE_RANDOM (-1).
     */
    fun get(): List<Training> {
        val list = ArrayList<Training>()

        val trainings = mRealm.where(Training::class.java)
            .greaterThan("id", 0)
            .findAll()

        val customTraining = mRealm.where(Training::class.java)
            .lessThan("id", 1)
            .findAll()
            .sort("id", Sort.DESCENDING)

        list.addAll(trainings)
        list.addAll(customTraining)

        return list
    }

    /**
     * The same built-in list, leaving out the special trainings.
     */
    val nonCustom: List<Training>
        get() {
            val list = ArrayList<Training>()

            val trainings = mRealm.where(Training::class.java)
                .greaterThan("id", 0)
                .findAll()

            list.addAll(trainings)

            return list
        }

    companion object {
        /**
         * These type values are also Training primary keys: LevelDao.save looks up TYPE_OWN with
         * getById.
         */
        var TYPE_OWN = 0
        var TYPE_RANDOM = -1
    }
}
