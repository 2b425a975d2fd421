/*
 * Returns the levels belonging to one training id, taken straight from the level model on the
 * shared realm, with no extra filtering.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class LevelViewModel(application: Application): BaseViewModel(application) {
    public fun getLevels(trainingId: Int): List<Level> {
        return RealmUtils.levelModel(realm).getLevelByTrainingId(trainingId)
    }
}
