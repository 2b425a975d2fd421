/*
 * Screen that edits the list of Plan rows for a user-made level and saves it. plans holds the
 * rows, and after each change the adapter is notified of the affected position. A tap on a row
 * opens AddExerciseActivity with that row's exercise, count and position. The add button opens
 * ChooseExerciseActivity, and both requests come back through onActivityResult under
 * REQUEST_EXERCISE, which appends or updates a row. Drags and swipes go through an ItemTouchHelper
 * over the adapter. Saving passes levelId, name and plans to MyTrainingViewModel; once it emits an
 * id, the screen opens that level at day 1 and finishes.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.activity_create_training.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.CreateTrainingAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.AddExerciseViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.MyTrainingViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.PlanViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.OnStartDragListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.SimpleItemTouchHelperCallback
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

/**
 * Builds an own level (levelId 0) or edits one: exercises are added through the chooser, a row
 * tap changes its count, the handle drags a row and a swipe removes it. Saving opens the plan.
 */
class CreateTrainingActivity : BaseActivity(), OnStartDragListener {

    companion object {
        const val LEVEL_ID = "LEVEL_ID"
        /**
         * Both the chooser and the count editor use this request code, and their results are told
         * apart by the POS extra.
         */
        const val REQUEST_EXERCISE = 1

        fun getIntent(context: Context, levelId: Int): Intent {
            val intent = Intent(context, CreateTrainingActivity::class.java)
            intent.putExtra(LEVEL_ID, levelId)
            return intent
        }
    }

    private lateinit var viewModel: MyTrainingViewModel
    private lateinit var adapter: CreateTrainingAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private val plans = ArrayList<Plan>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_training)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.create_training)

        viewModel = ViewModelProvider(this).get(MyTrainingViewModel::class.java)
        // 0 means a new level, and it is also the default when the extra is absent; the value
        // reaches save unchanged.
        val levelId = intent.getIntExtra(LEVEL_ID, 0)

        // An edited level starts from its name and day-1 plans, copied so the rows can change
        // freely until saving.
        if (levelId != 0) {
            val planViewModel = ViewModelProvider(this).get(PlanViewModel::class.java)
            // Loads day 1 of the level. The !! calls below throw if initPlans leaves level, plans
            // or plans' value null.
            planViewModel.initPlans(levelId, 1)
            name_edittext.setText(planViewModel.level!!.name)
            for (p in planViewModel.plans!!.value!!) {
                plans.add(Plan().apply { exercise = p.exercise; repeats = p.repeats; time = p.time })
            }
        }

        adapter = CreateTrainingAdapter(this, this)
        adapter.setData(plans)
        adapter.setListener(object : CustomItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // The row's exercise id, current count and position are passed, and the position
                // comes back as POS so the result updates this row.
                val exercise = plans[position].exercise!!
                startActivityForResult(AddExerciseActivity.getIntent(baseContext, exercise.id, getCount(plans[position]), position), REQUEST_EXERCISE)
            }

            override fun onItemLongClick(v: View?, position: Int) {
            }
        })
        plans_recyclerview.layoutManager = LinearLayoutManager(this)
        plans_recyclerview.adapter = adapter
        // The callback moves and removes rows through the adapter, and onStartDrag lets a row's
        // handle start a drag by hand.
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
        itemTouchHelper.attachToRecyclerView(plans_recyclerview)

        add_exercise_button.setOnClickListener {
            startActivityForResult(Intent(baseContext, ChooseExerciseActivity::class.java), REQUEST_EXERCISE)
        }

        save_button.setOnClickListener {
            val name = name_edittext.text.toString().trim()
            // A name and at least one exercise are required, and a name of only spaces counts as
            // empty after trim.
            if (name.isEmpty() || plans.isEmpty()) {
                Utils.showMessage(baseContext, getString(R.string.enter_name_and_exercises))
            } else {
                // Disabled so further taps can't start a second save while the first is pending.
                // It is not enabled again, because success finishes the screen.
                save_button.isEnabled = false
                // save returns LiveData, and the id it emits is the level that is then opened at
                // day 1.
                viewModel.save(levelId, name, plans).observe(this, Observer { id ->
                    startActivity(PlanActivity.getIntent(baseContext, id, 1))
                    finish()
                })
            }
        }
    }

    /**
     * AddExerciseActivity answers with POS -1 for a new exercise, else the row it changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_EXERCISE || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // A missing REPEATS extra falls back to a count of 10.
        val count = data.getIntExtra(AddExerciseActivity.REPEATS, 10)
        val pos = data.getIntExtra(AddExerciseActivity.POS, -1)
        // -1, which is also the default, means a new exercise from the chooser, and it is appended
        // as the last row.
        if (pos == -1) {
            val exerciseId = data.getIntExtra(AddExerciseActivity.EXERCISE_ID, 0)
            val plan = Plan()
            // The exercise is looked up by the returned id, which becomes 0 if the extra is
            // missing.
            plan.exercise = ViewModelProvider(this).get(AddExerciseViewModel::class.java).getExercise(exerciseId)
            setCount(plan, count)
            plans.add(plan)
            adapter.notifyItemInserted(plans.size - 1)
        } else {
            setCount(plans[pos], count)
            adapter.notifyItemChanged(pos)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    // Timed exercises keep their count in time, the others in repeats.
    private fun getCount(plan: Plan) = if (plan.exercise!!.type == Exercise.TYPE_SECONDS) plan.time else plan.repeats

    /**
     * Counterpart of getCount. For example, a count of 30 on a TYPE_SECONDS exercise sets time to
     * 30 and leaves repeats unchanged.
     */
    private fun setCount(plan: Plan, count: Int) {
        if (plan.exercise!!.type == Exercise.TYPE_SECONDS) plan.time = count else plan.repeats = count
    }
}
