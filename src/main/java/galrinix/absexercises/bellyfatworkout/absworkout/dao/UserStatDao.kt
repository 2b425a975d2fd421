/*
 * Looks up and changes the UserStat linked to a user through "user.id", in a caller-supplied
 * Realm. Lookups use !!, so a missing stat throws NullPointerException. Each write commits its own
 * transaction.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmObject
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat

class UserStatDao(private val mRealm: Realm) {
    fun getByUserId(id: Int): UserStat {
        return mRealm.where(UserStat::class.java).equalTo("user.id", id).findFirst()!!
    }

    fun getByUserLive(user: User): LiveRealmObject<UserStat> = LiveRealmObject(getByUserId(user.id))

    fun create(user: User) {
        mRealm.let {
            it.beginTransaction()
            it.createObject(UserStat::class.java, UserStat.getNextKey(it)).user = user
            it.commitTransaction()
        }
    }

    /**
     * With create = true the stat gets a new key from UserStat.getNextKey. With the default false
     * its existing id is kept, so copyToRealmOrUpdate overwrites that row.
     */
    fun createOrUpdate(stat: UserStat, create: Boolean = false): UserStat {
        mRealm.executeTransaction {
            if (create) stat.id = UserStat.getNextKey(it)
            it.copyToRealmOrUpdate(stat)
        }
        return stat
    }

    fun updateLocal(history: History?) {
        // The query runs before the transaction opens. Both history and its user must be non-null.
        val stat = mRealm.where(UserStat::class.java).equalTo("user.id", history!!.user!!.id).findFirst()
        mRealm.beginTransaction()
        // incDays and the lastTrainingDate change are committed together, so the stat never shows
        // one without the other.
        stat!!.incDays(history)
        stat.lastTrainingDate = history.startDate
        mRealm.commitTransaction()
    }

    fun setDaysByLevel(user: User, level: Level?){
        val stat = mRealm.where(UserStat::class.java).equalTo("user.id", user.id).findFirst()
        mRealm.beginTransaction()
        // Passes the level, which must be non-null, and 0 to UserStat.setDaysByLevel inside the
        // transaction.
        stat!!.setDaysByLevel(level!!, 0)
        mRealm.commitTransaction()
    }
}
