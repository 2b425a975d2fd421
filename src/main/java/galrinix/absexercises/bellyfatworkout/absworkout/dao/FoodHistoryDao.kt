/*
 * Manages FoodHistory rows, each linked to a user and holding 21 numbered food slots read and
 * written through getFood/setFood with indexes 1 to 21. Most writes wrap the change in
 * beginTransaction/commitTransaction, and createOrUpdate uses executeTransaction. The class also
 * gives live wrappers, detached copies for syncing, reassignment of a guest history to a user, and
 * deletion of guest histories.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmResults

import galrinix.absexercises.bellyfatworkout.absworkout.data.LiveRealmObject
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodPlan
import galrinix.absexercises.bellyfatworkout.absworkout.models.User

class FoodHistoryDao(private val mRealm: Realm) {

    fun getByUserId(id: Int): FoodHistory? {
        return mRealm.where(FoodHistory::class.java).equalTo("user.id", id).findFirst()
    }

    fun getByUserIdLive(id: Int): LiveRealmObject<FoodHistory> {
        // Throws if the user has no FoodHistory.
        return LiveRealmObject(getByUserId(id)!!)
    }

    fun create(user: User?): FoodHistory {
        mRealm.beginTransaction()
        // The primary key comes from FoodHistory.getNextKey, computed inside the open transaction.
        val foodHistory = mRealm.createObject(FoodHistory::class.java, FoodHistory.getNextKey(mRealm))
        foodHistory.user = user
        mRealm.commitTransaction()
        return foodHistory
    }

    fun update(client: FoodHistory, server: FoodHistory) {
        mRealm.beginTransaction()
        // Copies all 21 slots from the server copy into the local object, then takes its
        // lastModified too.
        for (i in 1..21) {
            client.setFood(i, server.getFood(i))
        }
        client.lastModified = server.lastModified
        mRealm.commitTransaction()
    }

    fun getFoodPlanByDayAndType(day: Int, type: Int, veg: Int): RealmResults<FoodPlan> {
        // A plan must match all three values: type, day and veg.
        return mRealm.where(FoodPlan::class.java).equalTo("type", type)
                .equalTo("day", day)
                .equalTo("veg", veg)
                .findAll()
    }

    fun setFoodHistory(day: Int, value: Int, user: User) {
        // The lookup happens before the transaction starts, and the assertion below throws if the
        // user has no history.
        val foodHistory = mRealm.where(FoodHistory::class.java).equalTo("user.id", user.id).findFirst()
        mRealm.beginTransaction()
        foodHistory!!.setFood(day, value)
        mRealm.commitTransaction()
    }

    fun resetFoodHistory(user: User) {
        val foodHistory = mRealm.where(FoodHistory::class.java).equalTo("user.id", user.id).findFirst()
        mRealm.beginTransaction()
        // Clears all 21 slots to 0. lastModified is left unchanged.
        foodHistory!!.setFood(1, 0)
        foodHistory.setFood(2, 0)
        foodHistory.setFood(3, 0)
        foodHistory.setFood(4, 0)
        foodHistory.setFood(5, 0)
        foodHistory.setFood(6, 0)
        foodHistory.setFood(7, 0)
        foodHistory.setFood(8, 0)
        foodHistory.setFood(9, 0)
        foodHistory.setFood(10, 0)
        foodHistory.setFood(11, 0)
        foodHistory.setFood(12, 0)
        foodHistory.setFood(13, 0)
        foodHistory.setFood(14, 0)
        foodHistory.setFood(15, 0)
        foodHistory.setFood(16, 0)
        foodHistory.setFood(17, 0)
        foodHistory.setFood(18, 0)
        foodHistory.setFood(19, 0)
        foodHistory.setFood(20, 0)
        foodHistory.setFood(21, 0)
        mRealm.commitTransaction()
    }

    /**
     * Reassigns the given (guest) history to the given user and clears its modification date
     */
    fun copyGuest(foodHistory: FoodHistory?, user: User?) {
        mRealm.beginTransaction()
        foodHistory!!.user = user
        foodHistory.lastModified = null
        mRealm.commitTransaction()
    }

    fun reset() {
        mRealm.beginTransaction()
        // Deletes only the histories linked to the guest user id, leaving other users' histories
        // in place.
        mRealm.where(FoodHistory::class.java).equalTo("user.id", User.GUEST_ID).findAll().deleteAllFromRealm()
        mRealm.commitTransaction()
    }

    fun getOneToSync(id: Int): FoodHistory {
        // copyFromRealm returns an unmanaged copy, so changes to it are not saved. The assertion
        // throws if the user has no history.
        return mRealm.copyFromRealm(getByUserId(id)!!)
    }

    fun createOrUpdate(user: User, food: FoodHistory?): FoodHistory? {
        mRealm.executeTransaction {
            // An id of 0 marks a new object, which gets the next key. If food is null, the
            // comparison is false and the assertion below throws, and executeTransaction then
            // cancels the transaction.
            if (food?.id == 0) {
                food.id = FoodHistory.getNextKey(mRealm)
            }

            food?.user = user
            mRealm.copyToRealmOrUpdate(food!!)
        }
        // The managed object returned by copyToRealmOrUpdate is discarded, and the argument itself
        // is returned.
        return food
    }

}
