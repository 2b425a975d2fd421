/*
 * Shows the workout list screen. It gets a TrainingViewModel and feeds its trainings and live user
 * stats into a TrainingAdapter, whose clicks open the level, own-training or random-training
 * screens. It mirrors the view model's server-save state with a shimmer and a no-connection
 * message. When sales are on, onResume starts a runnable on the shared handler that reposts itself
 * to tick a countdown each second, and onPause and onDestroy clear that handler. onViewCreated
 * must run before onResume, which reads the view model.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_main.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrInvisible
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.LevelActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MyTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.RandomTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SubActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.TrainingAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.TrainingViewModel

class MainFragment : BaseFragment() {

    /**
     * Set in onViewCreated; onResume and updateTime read it, so they rely on the view having been
     * created first.
     */
    lateinit var viewModel: TrainingViewModel
    /**
     * Shared by the countdown loop and the pause and destroy cleanup; passing null to
     * removeCallbacksAndMessages clears every pending runnable and message on it.
     */
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while paused; onResume posts a fresh loop, so clearing here keeps
        // only one loop running.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(TrainingViewModel::class.java)
        // The sales banner shows only when the view model enables sales, the same check that
        // starts the countdown in onResume.
        salesView.visibleOrGone(viewModel.showSales)
        salesView.setOnClickListener { startActivity(Intent(context, SubActivity::class.java)) }
        val adapter = TrainingAdapter(context, viewModel.trainings).apply {
            setListener(object : TrainingAdapter.OnItemClickListener {
                override fun onTrainingClick(training: Training?) {
                    startActivity(Intent(context, LevelActivity::class.java).apply {
                        // A null training throws here.
                        putExtra(LevelActivity.TRAINING_ID, training!!.id)
                    })
                }

                override fun onOwnClick() {
                    startActivity(Intent(context, MyTrainingActivity::class.java))
                }

                override fun onRandomClick() {
                    startActivity(Intent(context, RandomTrainingActivity::class.java))
                }

            })
        }

        trainings_container.adapter = adapter
        trainings_container.layoutManager = LinearLayoutManager(context)

        // A null emitted value throws.
        viewModel.getUserStatLive().observe(viewLifecycleOwner, Observer {
            adapter.setUserStat(it!!)
        })

        // Starts with the shimmer hidden; refresh shows it only while the state is saving or
        // loading.
        shimmer_view_container.hideShimmer()

        refreshButton.setOnClickListener {
            refresh()
        }

    }

    override fun onResume() {
        super.onResume()
        if (viewModel.showSales) {
            // Ticks the sales countdown once per second
            handler.post(object : Runnable {
                override fun run() {
                    val delay = 1000L
                    // Reschedules itself before updating, so the tick goes on each second until
                    // the handler is cleared.
                    handler.postDelayed(this, delay)
                    updateTime()
                }
            })
        }
        // Syncs with the server on resume only for a non-guest user whose history list is not
        // empty.
        if (!viewModel.isGuest() && viewModel.histories.isNotEmpty()) {
            refresh()
        }
    }

    fun refresh() {
        viewModel.saveOnServer().observe(viewLifecycleOwner, Observer {
            // Any other state is ignored, so the views keep their current look.
            when (it) {
                STATE.SAVING, STATE.LOADING -> {
                    shimmer_view_container.showShimmer(true)
                    noConnectionMessage.visibleOrGone(false)
                }

                STATE.DONE -> {
                    shimmer_view_container.stopShimmer()
                    shimmer_view_container.hideShimmer()
                    noConnectionMessage.visibleOrGone(false)
                }

                STATE.ERROR -> {
                    shimmer_view_container.stopShimmer()
                    shimmer_view_container.hideShimmer()
                    noConnectionMessage.visibleOrGone(true)
                }

                else -> Unit
            }
        })
    }

    fun updateTime() {
        val calender = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        endTime.timeInMillis = viewModel.salesEndTime
        val endTimeMillis = endTime.timeInMillis

        // Milliseconds left until the sale ends; the "Secs" divisors below are millisecond counts.
        val diff = endTimeMillis - calender.timeInMillis

        val daySecs = 1000 * 60 * 60 * 24
        val hourSecs = 1000 * 60 * 60
        val minuteSecs = 1000 * 60
        val secondSecs = 1000


        // For example, a diff of 90,061,000 ms gives day 1, hour 1, minute 1 and second 1, shown
        // as "1:01:01:01". The modulo keeps the hour, minute and second parts within one day, one
        // hour and one minute.
        val day: Long = diff / daySecs
        val hour = diff / hourSecs % 24
        val minute = diff / minuteSecs % 60
        val second = diff / secondSecs % 60

        salesTimerView.text =
            "$day:${hour.toString().padStart(2, '0')}:${minute.toString().padStart(
                2,
                '0'
            )}:${second.toString().padStart(2, '0')}"
        // Once the current time reaches the end time, the banner becomes invisible rather than
        // gone, so it keeps its space in the layout.
        if (calender.time >= endTime.time) {
            salesView.visibleOrInvisible(false)
            handler.removeMessages(0)
        }
    }
}
