/*
 * Supplies the profile screen with achievement data read from Realm and a user profile fetched
 * from the server. The Realm queries return RealmResults directly, bound to this view model's
 * realm. userProfile wraps a network call in LiveData that yields either the profile or null.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import io.realm.RealmResults

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.AchievementCategory
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Profile
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class ProfileActivityViewModel(application: Application) : BaseViewModel(application) {

    fun getAchievementCategories(): RealmResults<AchievementCategory> {
        return RealmUtils.achievementModel(realm).getAchievementCategories();
    }

    fun getAchievementsByCategory(category: AchievementCategory?): RealmResults<Achievement> {
        return RealmUtils.achievementModel(realm).getAchievementsByCategory(category)
    }

    fun userProfile(id: Int): LiveData<Profile?> {
        return liveData {
            // Unlike the other view models, this passes an empty string instead of currentUser's
            // token.
            val service: FitAppsService = ServiceGenerator.create(
                mContext.getString(R.string.service_url),
                ""
            )
            // Any exception from the request emits null, so observers cannot tell a failure from
            // an absent profile.
            try {
                val profile = service.userProfile(id)
                emit(profile)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }
}
