/*
 * Looks up one exercise by id through the Realm-backed exercise model and returns its nullable
 * result unchanged.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class AddExerciseViewModel(application: Application) : BaseViewModel(application) {

    fun getExercise(exerciseId: Int): Exercise? {
        return RealmUtils.exerciseModel(realm).getById(exerciseId)
    }

}
