/*
 * Reads and writes Level records in one Realm: plain lookups, a user's own custom levels, soft
 * archiving, and the sync flow with a server. Custom levels are those whose training id is 0, the
 * value of TrainingDao.TYPE_OWN. A level counts as unsynced while its externalId is 0, so toSync
 * and getOneToSync find it, and markSynced stores the server id. save rebuilds levels from server
 * data through createLevel, PlanDao.createPlans and addPlans. Each write method opens and commits
 * its own transaction, so none may be called while a write transaction is already open on the same
 * Realm, which Realm rejects.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class LevelDao(private val mRealm: Realm) {

    fun getById(levelId: Int): Level? {
        return mRealm.where(Level::class.java)
            .equalTo("id", levelId)
            .findFirst()
    }

    /**
     * Matches the server-side id kept in externalId, not the local primary key.
     */
    fun getByExternalId(levelId: Int): Level? {
        return mRealm.where(Level::class.java)
            .equalTo("externalId", levelId)
            .findFirst()
    }

    fun getLevelByTrainingId(trainingId: Int): List<Level> {
        return mRealm
            .where(Level::class.java)
            .equalTo("training.id", trainingId)
            .findAll()
    }

    /**
     * Live view of the user's custom levels that are not archived, newest local id first.
     */
    fun getCustomLevels(userId: Int, isGuest: Boolean): LiveRealmResults<Level> {
        val query = mRealm.where(Level::class.java)

        query
            .equalTo("training.id", 0L)
            .equalTo("user.id", userId)
            .equalTo("archive", 0L)

        val results = query.findAll().sort("id", Sort.DESCENDING)

        return LiveRealmResults(results)
    }

    fun createLevel(
        user: User?,
        name: String?,
        training: Training?,
        externalId: Int = 0
    ): Level {
        mRealm.beginTransaction()

        // The primary key is taken while the transaction is already open, then the fields are
        // filled before the commit.
        val level = mRealm.createObject<Level>(Level::class.java, Level.getNextKey(mRealm))
        level.name = name
        level.user = user
        level.training = training
        level.externalId = externalId

        mRealm.commitTransaction()

        return level
    }

    /**
     * Soft delete: archive = 1 hides the level from getCustomLevels, which keeps only archive 0,
     * but the row and its plans stay stored.
     */
    fun archive(level: Level?) {
        mRealm.beginTransaction()
        level!!.archive = 1
        mRealm.commitTransaction()
    }

    fun toSync(userId: Int): List<Level> {
        val list = mRealm
            .where(Level::class.java)
            .equalTo("user.id", userId)
            .equalTo("training.id", 0L)
            .equalTo("externalId", 0L)
            .findAll()
        return list
    }

    /**
     * Once externalId is non-zero, the level drops out of toSync and getOneToSync. Throws if no
     * level has this id.
     */
    fun markSynced(id: Int, externalId: Int) {
        val level = mRealm.where(Level::class.java)
            .equalTo("id", id)
            .findFirst()
        mRealm.beginTransaction()
        level!!.externalId = externalId
        mRealm.commitTransaction()
    }

    fun getByUser(userId: Int): RealmResults<Level> {
        return mRealm
            .where(Level::class.java)
            .equalTo("user.id", userId)
            .findAll()
    }

    fun addPlans(level: Level?, plans: RealmList<Plan>?): Level? {
        mRealm.beginTransaction()
        level!!.plans = plans
        mRealm.commitTransaction()
        return level
    }

    fun copyGuest(level: Level?, user: User?) {
        mRealm.beginTransaction()
        level!!.user = user
        mRealm.commitTransaction()
    }

    /**
     * Deletes the custom levels (training id 0) of every user in one transaction. Levels tied to a
     * built-in training stay.
     */
    fun clear() {
        mRealm.beginTransaction()
        mRealm.where(Level::class.java)
            .equalTo("training.id", 0L)
            .findAll()
            .deleteAllFromRealm()

        mRealm.commitTransaction()
    }

    /**
     * Returns a detached copy, so it can be read or serialized apart from the live Realm. Throws
     * if the id is absent.
     */
    fun getOneToSyncById(id: Int): Level {
        return mRealm.copyFromRealm(
            mRealm.where(Level::class.java)
                .equalTo("id", id)
                .findFirst()!!
        )
    }

    /**
     * Returns a detached copy of the user's first unsynced level and throws when none remains.
     */
    fun getOneToSync(userId: Int): Level {
        return mRealm.copyFromRealm(
            mRealm
                .where(Level::class.java)
                .equalTo("externalId", 0)
                .equalTo("user.id", userId)
                .findFirst()!!
        )
    }

    /**
     * Every server level becomes a new local custom level carrying its server externalId. Existing
     * local levels are not matched, so duplicate entries in the list give duplicate rows.
     */
    fun save(server: List<Level>, user: User?) {
        for (item in server) {
            val training = RealmUtils
                .trainingModel(mRealm)
                .getById(TrainingDao.TYPE_OWN)

            val level = createLevel(
                user,
                item.name, training, item.externalId
            )

            // Re-attach each plan to the locally stored exercise with the same id
            val plans = item.plans!!
                .map {
                    val exercise = RealmUtils.exerciseModel(mRealm).getById(it.exercise!!.id)
                    it.exercise = exercise
                    it
                }
                .sortedBy { it.index }

            // createPlans renumbers the plans 1, 2, 3… in this sorted order and puts them all on
            // day 1. addPlans then links the returned list to the level in a second transaction.
            addPlans(level, RealmUtils.planModel(mRealm).createPlans(level, plans))
        }
    }
}
