/*
 * Reads and writes User records in a Realm supplied by the caller. Each write runs in its own
 * transaction on that Realm, and getUserById throws rather than returning null.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.utils.EmptyUserException

class UserDao(private val mRealm: Realm) {
    fun getUserById(id: Int): User {
        // An id of 0 is treated as the guest: getUserById(0) queries User.GUEST_ID. If no row
        // matches, EmptyUserException is thrown.
        val userId = if (id == 0) User.GUEST_ID else id
        return mRealm.where(User::class.java).equalTo("id", userId).findFirst() ?:
                throw EmptyUserException()
    }

    fun createOrUpdate(user: User): User {
        mRealm.executeTransaction {
            // The id is always replaced with User.getNextKey before the copy. The argument object,
            // not the Realm copy, is returned.
            user.id = User.getNextKey(mRealm)
            mRealm.copyToRealmOrUpdate(user)
        }
        return user
    }

    fun create(sub: String?, name: String?, token: String?, picture: String?): User {
        mRealm.beginTransaction()
        val user = mRealm.createObject(User::class.java, User.getNextKey(mRealm))
        user.name = name
        user.token = token
        user.sub = sub
        mRealm.commitTransaction()
        return user
    }

    fun remove(currentUser: User) {
        mRealm.beginTransaction()
        currentUser.deleteFromRealm()
        mRealm.commitTransaction()
    }

}
