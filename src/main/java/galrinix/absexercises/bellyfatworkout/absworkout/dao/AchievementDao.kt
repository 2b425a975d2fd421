/*
 * Reads achievements and their categories from the Realm given at construction and returns Realm
 * query results without writing anything. Achievements are matched to a category through the
 * linked category's id, both by a plain id and by a category object.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.RealmResults

import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.AchievementCategory

class AchievementDao(private val mRealm: Realm) {

    fun all(): RealmResults<Achievement> {
        return mRealm.where(Achievement::class.java).findAll()
    }

    fun byCategory(id: Int): RealmResults<Achievement> {
        return mRealm.where(Achievement::class.java).equalTo("category.id", id).findAll()
    }

    fun byId(id: Int): Achievement? {
        return mRealm.where(Achievement::class.java).equalTo("id", id).findFirst()
    }

    fun getAchievementCategories(): RealmResults<AchievementCategory> {
        // Only categories with an id above zero are listed, so a category stored with id 0 or a
        // negative id never appears here.
        return mRealm.where(AchievementCategory::class.java).greaterThan("id", 0).findAll()
    }

    fun getAchievementsByCategory(category: AchievementCategory?): RealmResults<Achievement> {
        // The non-null assertion throws if category is null, so callers must pass a loaded
        // category.
        return mRealm.where(Achievement::class.java).equalTo("category.id", category!!.id).findAll()
    }

}
