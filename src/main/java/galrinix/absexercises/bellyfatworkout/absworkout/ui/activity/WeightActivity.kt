/*
 * Lists a signed-in user's weights and lets them add, edit or delete one through WeightViewModel.
 * load() observes a new request each time and, once it is done, copies the weights into the
 * adapter. When no weight falls on today, it puts an add row with id 0 first. Saves and deletes
 * each return a STATE LiveData that goes to afterSave, which reloads the list both on success and
 * on error. A guest never gets the layout.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.WeightAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.WeightItemClickListener
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogWeightFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.WeightViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils

/**
 * The signed-in user's weights from the server. A guest is sent to sign in, which brings them
 * back here.
 */
class WeightActivity : BaseActivity() {
    private lateinit var viewModel: WeightViewModel
    private lateinit var mAdapter: WeightAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guest check runs before setContentView; the return skips all setup, so mAdapter
        // stays uninitialised for the finishing activity.
        viewModel = ViewModelProvider(this).get(WeightViewModel::class.java)
        if (viewModel.isGuest()) {
            startActivity(SignInActivity.getIntent(baseContext, SignInActivity.PARAM_WEIGHT_ACTIVITY))
            finish()
            return
        }
        setContentView(R.layout.activity_weight)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        setTitle(R.string.weight_title)

        mAdapter = WeightAdapter(baseContext)
        mAdapter.setListener(object : WeightItemClickListener {
            override fun onItemClick(weight: Weight?) {
                // A null weight from the adapter throws here.
                showWeightDialog(weight!!)
            }

            override fun onItemLongClick(weight: Weight?) {
                // The add row has nothing to delete.
                if (weight!!.id != 0) askDelete(weight)
            }
        })
        findViewById<RecyclerView>(R.id.weight_container).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(baseContext)
        }
        load()
    }

    /**
     * Reloads the list; without a weight for today the first row is an add row for today.
     */
    private fun load() {
        // Each call creates a new request LiveData and a new observer; a spinner shows while it is
        // LOADING.
        viewModel.loadWeights().observe(this, Observer { state ->
            findViewById<ProgressBar>(R.id.progress_bar).visibility =
                if (state == STATE.LOADING) View.VISIBLE else View.GONE
            if (state == STATE.ERROR) showMessage(getString(R.string.there_is_a_problem_try_later))
            if (state == STATE.DONE) {
                // A copy, so the add row never enters viewModel.weights.
                val list = viewModel.weights.toMutableList()
                if (list.none { DateUtils.sameDay(it.date, Date()) }) {
                    // The add row has id 0, the unit from settings, value 0.0 and today's date;
                    // the !! needs settings to exist for the user.
                    list.add(0, Weight(0, viewModel.settings!!.metric, 0.0, Date()))
                }
                mAdapter.setHistories(list)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun showWeightDialog(weight: Weight) {
        // A new weight starts from the usual value of its unit, as in PlanActivity.askWeight.
        val value = if (weight.id != 0) weight.value else if (weight.metric != 0) 130.0 else 60.0
        // The tenth is rounded from the remainder: 72.5 gives integer 72 and fraction 5.
        val fraction = Math.round((value - value.toInt()) * 10).toInt()
        // The last argument lets the user switch the unit in the dialog.
        val dialog = DialogWeightFragment.newInstance(weight.metric, value.toInt(), fraction, true)
        dialog.show(supportFragmentManager, DialogWeightFragment.TAG)
        dialog.setEventListener(object : DialogWeightFragment.EventListener {
            override fun onOk(metric: Int, integerPart: Int, decimalPart: Int) {
                // The edited or new weight goes to the server; afterSave then reloads.
                viewModel.saveWeight(weight, metric, integerPart, decimalPart)
                    .observe(this@WeightActivity, Observer { afterSave(it) })
            }

            override fun onCancel() {
            }

            override fun onDismiss() {
            }
        })
    }

    private fun askDelete(weight: Weight) {
        val dialog = DialogYesNoFragment.newInstance(getString(R.string.weight_delete_question))
        dialog.show(supportFragmentManager, DialogYesNoFragment.TAG)
        dialog.setEventListener(object : DialogYesNoFragment.EventListener {
            override fun onYes() {
                viewModel.deleteWeight(weight).observe(this@WeightActivity, Observer { afterSave(it) })
            }

            override fun onNo() {
            }

            override fun onDismiss() {
            }
        })
    }

    /**
     * SAVING and null are ignored; an error still reloads so the list shows what the server holds.
     */
    private fun afterSave(state: STATE?) {
        when (state) {
            STATE.DONE -> load()
            STATE.ERROR -> {
                showMessage(getString(R.string.there_is_a_problem_try_later))
                load()
            }
            else -> {
            }
        }
    }
}
