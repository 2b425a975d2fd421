/*
 * Hosts the exercise list. It sets the title and layout, asks AdManager to refresh the exercise
 * native ad unless ads are removed, and places an ExercisesFragment in the container. The fragment
 * reports a chosen id through onFragmentInteraction, which opens ExerciseActivity for it.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.ExercisesFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class ExercisesActivity: BaseActivity(), ExercisesFragment.OnFragmentInteractionListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.exercises)

        setContentView(R.layout.activity_exercises)

        // Uses the same ad key that ExerciseActivity reads its native view from.
        if (!Utils.isAdRemoved(this)) {
            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_exercise)
        }

        // replace runs on every onCreate, including recreation, so a new fragment replaces any
        // restored one.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, ExercisesFragment())
                .commit()
    }

    override fun onFragmentInteraction(id: Int) {
        startActivity(ExerciseActivity.getIntent(baseContext, id))
    }

}
