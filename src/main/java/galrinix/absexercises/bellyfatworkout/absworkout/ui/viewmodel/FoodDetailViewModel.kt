/*
 * Exposes the current user's food history as observable LiveData, along with their settings, and
 * writes meal choices and the veg setting to Realm. For users who are not guests, each write then
 * starts an immediate sync job of the matching kind. init must run before the other calls.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import io.realm.RealmResults
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodPlan
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker

class FoodDetailViewModel(application: Application): BaseViewModel(application) {
    var food: LiveData<FoodHistory>? = null
    var settings: UserSettings? = null

    public fun init() {
        food = RealmUtils.foodModel(realm).getByUserIdLive(currentUser.id)
        settings = RealmUtils.settingsModel(realm).getByUserId(currentUser.id)
    }

    /**
     * The value is saved locally first. Guests keep it only on the device, and no sync job is
     * started for them.
     */
    public fun setFoodHistory(type: Int, value: Int) {
        RealmUtils.foodModel(realm).setFoodHistory(type, value, currentUser)
        if(!isGuest())
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_FOOD_SEND)
    }

    /**
     * This is a direct query on the food model. It needs no current user.
     */
    public fun getFoodPlanByDayAndType(day: Int, type: Int, meal: Int): RealmResults<FoodPlan> {
        return RealmUtils.foodModel(realm).getFoodPlanByDayAndType(day, type, meal)
    }

    /**
     * This uses the settings loaded in init. Before init, it passes null.
     */
    public fun setVeg(value: Int) {
        RealmUtils.settingsModel(realm).updateVeg(settings, value)
        if(!isGuest())
            SyncWorker.runJobImmediately(mContext, SyncWorker.SYNC_SETTINGS_SEND)
    }
}
