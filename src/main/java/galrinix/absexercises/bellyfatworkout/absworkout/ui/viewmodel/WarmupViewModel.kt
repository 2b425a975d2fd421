/*
 * Holds warm-up session state: a fixed ordered list of seven exercise keys, the current position,
 * a step timeout, and the user's settings loaded at construction.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class WarmupViewModel(application: Application) : BaseViewModel(application) {
    var warmUpExercises: List<String> =
        listOf<String>("warmup_feet_left", "warmup_feet_right", "warmup_knees", "warmup_pelvis", "warmup_side_lean", "warmup_shoulders", "warmup_head_spinning")
    var warmUpIndex = 0
    var warmUpTimeout = 20


    var settings: UserSettings?
    init {
        val settingsModel = RealmUtils.settingsModel(realm)
        settings = settingsModel.getByUserId(currentUser.id)
    }

    fun getWarmup(): String {
        // warmUpIndex must stay within 0 to 6.
        return warmUpExercises[warmUpIndex]
    }


}
