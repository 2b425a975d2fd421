/*
 * Gives screens achievement, category and rank data read from Realm through RealmUtils helper
 * models, using the realm and currentUser inherited from BaseViewModel. The rank methods take a
 * points total and pass it straight to the rank model.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import io.realm.RealmResults

import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.AchievementCategory
import galrinix.absexercises.bellyfatworkout.absworkout.models.Rank
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class AchievementViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Stays null until init() runs, so callers must call init() before observing it.
     */
    var transactions: LiveData<List<Transaction>>? = null

    fun init() {
        // Only the current user's transactions are observed, looked up by that user's id.
        transactions = RealmUtils.transactionModel(realm).getAchievementsByUserLive(currentUser.id)
    }

    fun getNextRank(points: Int): Rank? {
        return RealmUtils.rankModel(realm).getNextRank(points)
    }

    fun getUserRank(points: Int): Rank? {
        return RealmUtils.rankModel(realm).getUserRank(points)
    }

    fun getUserProgress(points: Int): Int {
        return RealmUtils.rankModel(realm).getUserProgress(points)
    }

    /**
     * Returns the RealmResults straight from the model rather than a copied list.
     */
    fun getAchievementCategories(): RealmResults<AchievementCategory> {
        return RealmUtils.achievementModel(realm).getAchievementCategories()
    }

    fun getAchievementsByCategory(category: AchievementCategory): RealmResults<Achievement> {
        return RealmUtils.achievementModel(realm).getAchievementsByCategory(category)
    }
}
