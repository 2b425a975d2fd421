/*
 * Checks the catalogue seeded at startup through the RealmUtils DAOs: the trainings in their
 * returned order, the two levels of training 1, the index order of level 1 day 1's plans, and the
 * guest's stat, settings and food rows.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data

import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Application has started (Robolectric creates MyApplication): the seeded catalogue is read
 * through the DAOs as the screens read it.
 */
@RunWith(RobolectricTestRunner::class)
class SeedCatalogueTest {

    @Test
    fun theSeededCatalogueIsReadThroughTheDaos() {
        val realm = Realm.getDefaultInstance()
        // The expected order is the DAO's return order, not numeric order: 1, 2, 3, then 0 and -1.
        assertEquals(listOf(1, 2, 3, 0, -1), RealmUtils.trainingModel(realm).get().map { it.id })
        assertEquals(listOf(1, 2), RealmUtils.levelModel(realm).getLevelByTrainingId(1).map { it.id })
        val plans = RealmUtils.planModel(realm).getPlansByLevelAndDay(1, 1).map { it.index }
        // Compares the plans with a sorted copy of their indexes, so any plan out of index order
        // fails the test.
        assertEquals(plans.sorted(), plans)
        assertNotNull(RealmUtils.statModel(realm).getByUserId(User.GUEST_ID))
        assertNotNull(RealmUtils.settingsModel(realm).getByUserId(User.GUEST_ID))
        assertNotNull(RealmUtils.foodModel(realm).getByUserId(User.GUEST_ID))
        // The default instance opened above is closed here.
        realm.close()
    }
}
