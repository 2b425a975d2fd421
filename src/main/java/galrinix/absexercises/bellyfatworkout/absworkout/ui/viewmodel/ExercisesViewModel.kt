package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

class ExercisesViewModel(application: Application) : BaseViewModel(application) {

    fun getExercises(): List<Exercise> {
        return RealmUtils.exerciseModel(realm).exercises
    }

    /**
     * Each body part is 1 (selected) or 0; an exercise matching any selected one is returned.
     */
    fun getExercises(ass: Int, back: Int, abs: Int, legs: Int, arms: Int): List<Exercise>? {
        return RealmUtils.exerciseModel(realm).getExercises(ass, back, abs, legs, arms)
    }
}
