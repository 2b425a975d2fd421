/*
 * Records a user's point gains and spends as Transaction rows and prepares them for server sync.
 * The type field encodes the source: purchases use TYPE_PURCHASE, bonuses and balance migrations
 * are negative, and level unlocks start at 2001. A row counts as unsynced while externalId is 0.
 * toSync and getOneToSync find such rows, and markSynced sets externalId to 1. Write methods open
 * and commit their own transaction, so they must not be nested inside another write on this Realm.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import java.util.ArrayList
import java.util.Date

class TransactionDao(private val mRealm: Realm) {

    /**
     * Writes the row at once with the current time, so getByUserAndDate finds it only by that
     * exact instant.
     */
    fun create(user: User?, price: Int, type: Int): Transaction {
        mRealm.beginTransaction()

        val transaction = mRealm.createObject<Transaction>(
            Transaction::class.java,
            Transaction.getNextKey(mRealm)
        )
        transaction.user = user
        transaction.points = price
        transaction.type = type
        transaction.date = Date()

        mRealm.commitTransaction()

        return transaction
    }

    /**
     * Builds an unmanaged Transaction from the achievement's id and points. It is not stored in
     * Realm here. Throws if achievement is null.
     */
    fun create(user: User?, history: History?, achievement: Achievement?, externalId: Int): Transaction {
        val transaction = Transaction()
        transaction.user = user
        transaction.type = achievement!!.id
        transaction.points = achievement.points
        return transaction
    }

    fun toSync(userId: Int): List<Transaction> {
        return mRealm
            .where(Transaction::class.java)
            .equalTo("user.id", userId)
            .equalTo("externalId", 0L)
            .findAll()
    }

    /**
     * Returns a detached copy of the user's first unsynced row and throws when none remains.
     */
    fun getOneToSync(userId: Int): Transaction {
        return mRealm.copyFromRealm(
            mRealm.where(Transaction::class.java)
                .equalTo("externalId", 0)
                .equalTo("user.id", userId)
                .findFirst()!!
        )
    }

    fun getById(id: Int): Transaction? {
        return mRealm.where(Transaction::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * Sets externalId to 1 as a flag, not as a server id. Any non-zero value removes the row from
     * toSync and getOneToSync. Throws if the id is absent.
     */
    fun markSynced(id: Int) {
        val transaction = mRealm.where(Transaction::class.java)
            .equalTo("id", id)
            .findFirst()
        mRealm.beginTransaction()
        transaction!!.externalId = 1
        mRealm.commitTransaction()
    }

    /**
     * Date equality matches only rows stamped with exactly this instant, down to the millisecond,
     * not a whole calendar day.
     */
    fun getByUserAndDate(userId: Int, date: Date?): RealmResults<Transaction> {
        return mRealm
            .where(Transaction::class.java)
            .equalTo("user.id", userId)
            .equalTo("date", date)
            .findAll()
    }

    // Achievement transactions carry type ids between 0 and 1000 (exclusive)
    fun getAchievementsByUser(userId: Int): RealmResults<Transaction> {
        // The strict bounds also exclude TYPE_TRAINING_BONUS (0) and TYPE_PURCHASE (1000), along
        // with the negative bonus types and the unlock types.
        return mRealm
            .where(Transaction::class.java)
            .equalTo("user.id", userId)
            .greaterThan("type", 0)
            .lessThan("type", 1000)
            .findAll()
    }

    fun getByUser(userId: Int): RealmResults<Transaction> {
        return mRealm
            .where(Transaction::class.java)
            .equalTo("user.id", userId)
            .findAll()
    }

    /**
     * Wraps the same exact-date query in LiveRealmResults so observers see later changes.
     */
    fun getByUserAndDateLive(userId: Int, date: Date?): LiveRealmResults<Transaction> {
        val results = getByUserAndDate(userId, date)
        return LiveRealmResults(results)
    }

    fun getAchievementsByUserLive(userId: Int): LiveRealmResults<Transaction> {
        val results = getAchievementsByUser(userId)
        return LiveRealmResults(results)
    }

    fun updateLocal(
        user: User?,
        stat: UserStat?,
        serverHistory: History?,
        achievements: RealmResults<Achievement>
    ): List<Transaction> {
        val serverTransactions = getByUser(serverHistory!!.user!!.id)
        val newTransactions = ArrayList<Transaction>()

        return newTransactions
    }

    /**
     * Reassigns the owner in place. externalId is left as it is, so an unsynced row stays unsynced
     * under the new user.
     */
    fun copyGuest(transaction: Transaction?, user: User?) {
        mRealm.beginTransaction()
        transaction!!.user = user
        mRealm.commitTransaction()
    }

    companion object {
        var TYPE_PURCHASE = 1000

        var TYPE_VIDEO_BONUS = -2
        var TYPE_REST_BONUS = -1
        var TYPE_DAILY_BONUS = -3
        var TYPE_TRAINING_BONUS = 0

        var TYPE_MIGRATE_BALANCE1 = -1000
        var TYPE_MIGRATE_BALANCE2 = -1001

        var TYPE_UNLOCK_LEVEL2 = 2001
        var TYPE_UNLOCK_LEVEL4 = 2002
        var TYPE_UNLOCK_LEVEL6 = 2003
    }
}
