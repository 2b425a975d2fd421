/*
 * Gives the food screen a LiveData of the current user's food history and a way to reset it.
 * Unlike setFoodHistory in the detail view model, resetting starts no sync job.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class FoodViewModel(application: Application): BaseViewModel(application) {
    var food: LiveData<FoodHistory>? = null

    public fun init() {
        food = RealmUtils.foodModel(realm).getByUserIdLive(currentUser.id)
    }

    public fun resetFoodHistory() {
        RealmUtils.foodModel(realm).resetFoodHistory(currentUser)
    }
}
