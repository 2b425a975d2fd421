/*
 * Hosts ExercisesFragment, and when an exercise id is picked it opens AddExerciseActivity for that
 * id and finishes itself. Because that launch intent forwards its result, the chosen exercise and
 * count go back to whoever started this chooser.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.ExercisesFragment

class ChooseExerciseActivity : BaseActivity(), ExercisesFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_exercise)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, ExercisesFragment()).commit()
    }

    override fun onFragmentInteraction(id: Int) {
        startActivity(AddExerciseActivity.getIntent(baseContext, id))
        finish()
    }

}
