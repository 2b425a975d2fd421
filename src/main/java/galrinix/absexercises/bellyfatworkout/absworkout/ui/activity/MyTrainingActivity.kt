/*
 * Lists the user's own levels in a RecyclerView fed by the view model's offline LiveData, which
 * keeps the adapter and a shared list of maps in step. For a signed-in user, onCreate first
 * archives the level named by the REMOVE extra, if any, and only then asks the server for a fresh
 * list. Item taps read the level id from the same shared list. The create button sends a guest to
 * sign in and anyone else to an empty creation screen.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_my_training.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.OwnTrainingAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.MyTrainingViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener

/**
 * The user's own levels. A signed-in user's list is refreshed from the server, after archiving
 * the level whose external id came under REMOVE. A level opens its plan; a guest creating one is
 * sent to sign in first.
 */
class MyTrainingActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key holding an Int level id; 0 or a missing extra means nothing is
         * archived.
         */
        const val REMOVE = "REMOVE"
    }

    private lateinit var viewModel: MyTrainingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_training)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.own_training)

        viewModel = ViewModelProvider(this).get(MyTrainingViewModel::class.java)
        viewModel.init()

        // A var captured by the click listener, so each tap reads whatever list the latest
        // offlineLevels value put here.
        var levels = ArrayList<HashMap<String, String>>()
        val adapter = OwnTrainingAdapter(this)
        adapter.setListener(object : CustomItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // The position must lie inside the current list, and the map must hold a numeric
                // "levelId"; otherwise this throws.
                startActivity(PlanActivity.getIntent(baseContext, levels[position]["levelId"]!!.toInt(), 1))
            }

            override fun onItemLongClick(v: View?, position: Int) {
            }
        })
        own_levels_recyclerview.layoutManager = LinearLayoutManager(this)
        own_levels_recyclerview.adapter = adapter

        // Each new value of the offline levels is converted into maps, stored for the click
        // listener and handed to the adapter.
        viewModel.offlineLevels.observe(this, Observer<List<Level>> {
            levels = viewModel.convert(it)
            adapter.setData(levels)
        })

        create_button.setOnClickListener {
            if (viewModel.isGuest()) {
                startActivity(SignInActivity.getIntent(baseContext, SignInActivity.PARAM_CREATE_TRAINING_ACTIVITY))
            } else {
                startActivity(CreateTrainingActivity.getIntent(baseContext, 0))
            }
        }

        // A guest gets no server refresh and sees only what offlineLevels delivers.
        if (!viewModel.isGuest()) {
            val removeId = intent.getIntExtra(REMOVE, 0)
            if (removeId != 0) {
                // The refresh starts from the removal's observer, so the list is fetched after the
                // archive call; it runs again for every value the removal emits.
                viewModel.remove(removeId).observe(this, Observer { refresh() })
            } else {
                refresh()
            }
        }
    }

    private fun refresh() {
        // This observer only drives the progress bar; the adapter is filled solely through
        // offlineLevels.
        viewModel.myTraining().observe(this, Observer { state ->
            progress_bar.visibleOrGone(state == STATE.LOADING)
        })
    }
}
