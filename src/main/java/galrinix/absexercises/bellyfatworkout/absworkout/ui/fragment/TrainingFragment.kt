/*
 * Shows one exercise of the workout: a looping video, the exercise name, and either a repeat count
 * or, for timed exercises, a countdown run by ExerciseCountDownTimer. It takes the shared
 * WorkoutViewModel from the activity and passes itself to NextButtonListener, which moves the
 * workout on. Its internal fields are read and written by those classes, and onPause stops pending
 * work.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.graphics.PixelFormat
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.fragment_training.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.WorkoutViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.MyCountDownTimer
import galrinix.absexercises.bellyfatworkout.absworkout.utils.SoundPoolListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class TrainingFragment : Fragment() {
    lateinit var viewModel: WorkoutViewModel
    /**
     * Null until a timed exercise builds it, and set back to null by ExerciseCountDownTimer after
     * the last side.
     */
    internal var mTimer: MyCountDownTimer? = null
    /**
     * Filled in by ExerciseCountDownTimer for the delayed side switch and kept here so onPause can
     * remove its callbacks.
     */
    internal var mMyHandler: Handler? = null
    internal var mSpl: SoundPoolListener? = null
    internal var mSplWhistle: SoundPoolListener? = null
    /**
     * Number of sides started, so the current side's name is states[mCounter - 1].
     */
    internal var mCounter = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_training, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)

        val plan = viewModel.getPlan()
        val videoRes = plan.exercise!!.getResourceId(requireContext())
        val videoPath = "android.resource://${requireContext().packageName}/$videoRes"

        // From API 26 the normal VideoView is used with AUDIOFOCUS_NONE, so its playback requests
        // no audio focus. Older versions use mutedVideoView instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /*UnMuted */

            videoView.visibleOrGone(true)
            mutedVideoView.visibleOrGone(false)
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            videoView.setVideoURI(Uri.parse(videoPath))
            videoView.setZOrderOnTop(true)
            videoView.holder.setFormat(PixelFormat.TRANSPARENT)

            // Playback starts only when the player is prepared, and looping is set on that player
            // so the clip repeats.
            videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                videoView.start()
                mp.isLooping = true
            })

        } else {

            mutedVideoView.visibleOrGone(true)
            videoView.visibleOrGone(false)
            mutedVideoView.setVideoURI(Uri.parse(videoPath))
            mutedVideoView.setZOrderOnTop(true)
            mutedVideoView.holder.setFormat(PixelFormat.TRANSPARENT)

            mutedVideoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                mutedVideoView.start()
                mp.isLooping = true
            })

        }

        current_exercise_textview.text = plan.exercise!!.getName(requireContext())

        val states = plan.exercise!!.states

        // Repeat exercises with sides show one count per side. The first two states are read, so
        // such an exercise needs at least two.
        if (states.isNotEmpty() && plan.exercise!!.type == Exercise.TYPE_REPEATS) {
            count_textview.visibility = View.GONE
            countLeft_textview.visibility = View.VISIBLE
            countRight_textview.visibility = View.VISIBLE

            //First side
            val firstSideText = StringBuilder().append("${plan.getTimes(requireContext())} - ")
                .append(plan.exercise!!.states[0]!!.getName(requireContext()).toLowerCase(Utils.getCurrentLocale(requireContext()))).toString()
            //Second side
            val secondSideText = StringBuilder().append("${plan.getTimes(requireContext())} - ")
                .append(plan.exercise!!.states[1]!!.getName(requireContext()).toLowerCase(Utils.getCurrentLocale(requireContext()))).toString()

            countLeft_textview.text = firstSideText
            countRight_textview.text = secondSideText

        }

        count_textview.text = plan.getTimes(requireContext())

        val nextButton: Button = requireView().findViewById(R.id.button_next_training)
        nextButton.setOnClickListener(NextButtonListener(this))

        // A positive time marks a timed exercise: the count is hidden and the timer block is
        // shown.
        if (plan.time > 0) {
            count_textview.visibility = View.GONE
            (requireView().findViewById<ProgressBar>(R.id.progressbar_timer).parent as View).visibility =
                View.VISIBLE

            if (plan.exercise!!.states.isNotEmpty()) {
                // Starts one below the state count. With two states, mCounter is 1 and the label
                // shows states[0]; the timer later raises it to 2 for states[1].
                mCounter = plan.exercise!!.states.size - 1
                current_side_textview.visibility = View.VISIBLE
                current_side_textview.text =
                    plan.exercise!!.states[mCounter - 1]!!.getName(requireContext())

            }

            val time = plan.time
            // Max and progress both start at the full time. Each tick lowers progress to the
            // seconds left.
            progressbar_timer.max = time
            progressbar_timer.progress = time
            textview_timer.text = "$time"

            mTimer = ExerciseCountDownTimer(this, plan, time, (time * 1000).toLong(), 1000)

            // With sound on, starting waits for the tick sound to load. Both sound listeners are
            // registered as observers of this fragment's lifecycle.
            if (viewModel.settings!!.sound == 1) {
                // The timer starts once the tick sound is loaded
                mSpl = SoundPoolListener(requireContext(), {
                    if (mTimer != null) {
                        mTimer!!.start()
                    }
                }, R.raw.tick)
                mSplWhistle = SoundPoolListener(requireContext(), { }, R.raw.whistle)

                lifecycle.addObserver(mSpl!!)
                lifecycle.addObserver(mSplWhistle!!)

            } else {
                mTimer!!.start()
            }
        }
    }

    override fun onPause() {
        // Drops any pending side switch before stopping the countdown.
        mMyHandler?.removeCallbacksAndMessages(null)
        mTimer?.cancel()
        super.onPause()
    }
}
