/*
 * Records workout sessions (History) per user and tracks their sync state through externalId.
 * Queries treat 0 as unsynced, markSynced sets it to 1, and create stores a positive id passed in.
 * The sync helpers return detached copies of the oldest or newest unsynced record by id. The
 * period query wraps its results in LiveRealmResults.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.Date
import java.util.TimeZone

import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.User

class HistoryDao(private val mRealm: Realm) {

    fun create(user: User?, startDate: Date?, endDate: Date?,
               round: Int, day: Int, level: Level?, externalId: Int): History {
        mRealm.beginTransaction()
        val history = mRealm.createObject(History::class.java, History.getNextKey(mRealm))
        history.startDate = startDate
        history.endDate = endDate
        history.day = day
        history.level = level
        history.user = user
        // getOffset gives the current UTC offset in milliseconds, stored here as seconds. For
        // example, UTC+2 gives 7200000 / 1000 = 7200.
        history.timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
        history.round = round
        // A positive externalId is stored. Otherwise the field keeps the value createObject gave
        // it.
        if (externalId > 0) {
            history.externalId = externalId
        }
        mRealm.insertOrUpdate(history)
        mRealm.commitTransaction()
        return history
    }

    fun getByUser(userId: Int): RealmResults<History> {
        return mRealm.where(History::class.java).equalTo("user.id", userId).findAll()
    }

    fun toSync(userId: Int): List<History> {
        return mRealm.where(History::class.java).equalTo("externalId", 0L)
                .equalTo("user.id", userId)
                .findAll()
    }

    fun getById(id: Int): History? {
        return mRealm.where(History::class.java).equalTo("id", id).findFirst()
    }

    fun getByExternalId(id: Int): History? {
        return mRealm.where(History::class.java).equalTo("externalId", id).findFirst()
    }

    fun getByUserAndStartDate(userId: Int, startDate: Date?): History? {
        return mRealm.where(History::class.java)
                .equalTo("user.id", userId)
                .equalTo("startDate", startDate)
                .findFirst()
    }

    fun markSynced(id: Int) {
        val history = mRealm.where(History::class.java).equalTo("id", id).findFirst()
        mRealm.beginTransaction()
        // Sets 1 to mark the record synced; this is not a server id.
        history!!.externalId = 1
        mRealm.commitTransaction()

    }

    fun getHistoryByPeriod(userId: Int, startDate: Date?, endDate: Date?): LiveRealmResults<History> {
        // Returns only finished sessions, those with a non-null endDate, whose start date lies
        // between startDate and endDate inclusive.
        return LiveRealmResults(mRealm.where(History::class.java).equalTo("user.id", userId).isNotNull("endDate").between("startDate", startDate, endDate).findAll())
    }

    /**
     * Unlike toSync(userId), this returns unsynced histories across all users.
     */
    fun toSync(): List<History> {
        return mRealm.where(History::class.java)
                .equalTo("externalId", 0)
                .findAll()
    }

    fun getOneToSync(): History {
        // Returns a detached copy of the unsynced record with the lowest id, and throws if none is
        // unsynced.
        return mRealm.copyFromRealm(mRealm.where(History::class.java).equalTo("externalId", 0).sort("id", Sort.ASCENDING).findFirst()!!)
    }

    fun getLastOneToSync(): History {
        // Returns the same kind of copy for the highest id, and also throws if no record is
        // unsynced.
        return mRealm.copyFromRealm(mRealm.where(History::class.java).equalTo("externalId", 0).sort("id", Sort.DESCENDING).findFirst()!!)
    }

}
