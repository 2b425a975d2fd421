/*
 * Shows the countdown screen that comes before each exercise, or before the next one after a rest.
 * It reads the current plan, round and settings from a WorkoutViewModel scoped to the host
 * activity. It fills in the exercise counter, the looping preview video, the name and the
 * body-part icons, then runs a one-second countdown. The countdown ends by calling the next
 * button's handler, which calls viewModel.goTraining(); tapping that button does the same at any
 * time. With sound on, the countdown is started through the tick SoundPoolListener's callback
 * instead of directly. onPause cancels any running countdown.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogInfoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.WorkoutViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.MyCountDownTimer
import galrinix.absexercises.bellyfatworkout.absworkout.utils.SoundPoolListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.MutedVideoView

class PreparationFragment : Fragment() {

    /**
     * Set at the start of onViewCreated, so the click handlers and timer callbacks must not run
     * before it. It is taken from the activity, so other fragments of the same activity see the
     * same plan, round and dialog state.
     */
    lateinit var viewModel: WorkoutViewModel
    /**
     * Holds the running countdown; it is null before startTimer runs and again once onFinish has
     * run.
     */
    private var mTimer: MyCountDownTimer? = null

    /**
     * Both sound players stay null when sound is off, and every play call checks for that first.
     */
    private var mSpl: SoundPoolListener? = null
    private var mSplWhistle: SoundPoolListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_preparation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must come first, because every later step in this method reads from viewModel.
        viewModel = ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)

        // Behold your currently selected exercise
        val plan = viewModel.getPlan()

        // Counts exercises across all rounds: with 5 plans, round 2 and plan index 3, the text
        // gets 3 + 5 * 1 = 8 and a total of 5 * 2 = 10.
        requireView().findViewById<TextView>(R.id.count_textview).text = String.format(
            Utils.getCurrentLocale(requireContext()),
            getString(R.string.exercise_i_from_n),
            viewModel.getPlan().index + viewModel.plans!!.size * (viewModel.currentRound - 1),
            viewModel.plans!!.size * viewModel.rounds
        )

        val exercise = plan.exercise!!
        val resourceId = exercise.getResourceId(requireContext())
        // The android.resource URI points at the raw resource found by the exercise, so the
        // preview plays from the app's own package.
        val videoPath = "android.resource://" + requireContext().packageName + "/" + resourceId

        // VideoView.setAudioFocusRequest only exists from API 26, so older devices use
        // MutedVideoView instead. Each branch shows one of the two views and hides the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireView().findViewById<VideoView>(R.id.videoView).visibleOrGone(true)
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).visibleOrGone(false)
            // AUDIOFOCUS_NONE lets the silent preview play without taking audio focus from other
            // apps' audio.
            requireView().findViewById<VideoView>(R.id.videoView).setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            requireView().findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(videoPath))
            // The surface is drawn on top of the window with a transparent pixel format, so
            // transparent parts of the video show the layout behind it.
            requireView().findViewById<VideoView>(R.id.videoView).setZOrderOnTop(true)
            requireView().findViewById<VideoView>(R.id.videoView).holder.setFormat(PixelFormat.TRANSPARENT)
            requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    requireView().findViewById<VideoView>(R.id.videoView).start()
                    // Looping is turned on in onPrepared, once the MediaPlayer exists, so the
                    // short clip repeats for the whole countdown.
                    mp.isLooping = true
                }
            })
        } else {
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).visibleOrGone(true)
            requireView().findViewById<VideoView>(R.id.videoView).visibleOrGone(false)
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).setVideoURI(Uri.parse(videoPath))
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).setZOrderOnTop(true)
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).holder.setFormat(PixelFormat.TRANSPARENT)
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).start()
                    mp.isLooping = true
                }
            })
        }
        // Hands the exercise's video link to any app that can view it. With no such app,
        // ActivityNotFoundException is caught and a message is shown instead of crashing.
        requireView().findViewById<ImageButton>(R.id.video_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getPlan().exercise!!.video)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Utils.showMessage(activity as Context, getString(R.string.no_video_app))
                }
            }
        })

        requireView().findViewById<ImageButton>(R.id.info_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag is set before the dialog opens and cleared on both OK and dismiss.
                // While it is true, onFinish will not move on to the exercise.
                viewModel.isDialogOpen = true

                val sFragmentManager = parentFragmentManager
                //dialog info
                val dialogInfo = DialogInfoFragment.newInstance(
                    viewModel.getPlan().exercise!!.getDesc(requireContext()),
                    viewModel.getPlan().exercise!!.getName(requireContext())
                )
                dialogInfo.show(sFragmentManager, DialogInfoFragment.TAG)
                dialogInfo.setEventListener(object : DialogInfoFragment.EventListener {
                    override fun onOk() {
                        viewModel.isDialogOpen = false
                    }

                    override fun onDismiss() {
                        viewModel.isDialogOpen = false
                    }
                })
            }
        })
        // Set exercise name
        requireView().findViewById<TextView>(R.id.next_exercise_textview).text = exercise.getName(requireContext())

        // Set preparation time
        val timeout = viewModel.settings!!.timeout
        // The bar's max and starting progress both equal the timeout in seconds, so it starts full
        // and onTick lowers it one step per second.
        requireView().findViewById<ProgressBar>(R.id.progressbar_timer).max = timeout
        requireView().findViewById<ProgressBar>(R.id.progressbar_timer).progress = timeout
        requireView().findViewById<TextView>(R.id.textview_timer).text = timeout.toString()
        // index 0 means no exercise of the round has been done yet, so the label says preparation
        // instead of rest.
        requireView().findViewById<TextView>(R.id.textview_rest).setText(if (viewModel.index == 0) R.string.preparation else R.string.rest)

        // Show body parts processed by current exercise
        val iconSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 18f,
            resources.displayMetrics
        ).toInt()
        // Converts 18dp to pixels for the current screen, for example 36 px at density 2.0. The
        // margin of a quarter of that (9 px) goes on each side of every icon.
        val iconParams = LinearLayout.LayoutParams(iconSizePx, iconSizePx)
        val iconMargin = iconSizePx / 4
        iconParams.setMargins(iconMargin, 0, iconMargin, 0)
        // The five body-part flags are checked on their own, so any mix of them, from none to all
        // five, can appear in a fixed order.
        if (exercise.ass == 1) {
            val ass = ImageView(context)
            ass.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ass_18dp))
            ass.layoutParams = iconParams
            requireView().findViewById<LinearLayout>(R.id.bodyparts_linearlayout).addView(ass)
        }
        if (exercise.back == 1) {
            val back = ImageView(context)
            back.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_18dp))
            back.layoutParams = iconParams
            requireView().findViewById<LinearLayout>(R.id.bodyparts_linearlayout).addView(back)
        }
        if (exercise.legs == 1) {
            val legs = ImageView(context)
            legs.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_legs_18dp))
            legs.layoutParams = iconParams
            requireView().findViewById<LinearLayout>(R.id.bodyparts_linearlayout).addView(legs)
        }
        if (exercise.arms == 1) {
            val arms = ImageView(context)
            arms.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arms_18dp))
            arms.layoutParams = iconParams
            requireView().findViewById<LinearLayout>(R.id.bodyparts_linearlayout).addView(arms)
        }
        if (exercise.abs == 1) {
            val abs = ImageView(context)
            abs.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_abs_18dp))
            abs.layoutParams = iconParams
            requireView().findViewById<LinearLayout>(R.id.bodyparts_linearlayout).addView(abs)
        }

        // When sound enabled delay timer start
        if (viewModel.settings!!.sound == 1) {
            // startTimer is passed as the tick player's callback, so with sound on the countdown
            // starts through that listener and not in this method.
            mSpl = SoundPoolListener(requireContext(), { startTimer() }, R.raw.tick)
            // The whistle player gets an empty callback because it only needs to play at the end
            // of the countdown.
            mSplWhistle = SoundPoolListener(requireContext(), fun() {}, R.raw.whistle)
            // Both players are added as lifecycle observers, so they follow this fragment's
            // lifecycle.
            lifecycle.addObserver(mSpl!!)
            lifecycle.addObserver(mSplWhistle!!)
        } else {
            startTimer()
        }
        // This handler is the one path into the exercise: the user's tap and onFinish's
        // callOnClick both run goTraining.
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.goTraining()
            }
        })

    }

    private fun startTimer() {

        // Runs for timeout seconds and ticks once a second. For example, a timeout of 10 gives
        // 10000 ms in total.
        mTimer = object : MyCountDownTimer(1000L * viewModel.settings!!.timeout, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Turns the remaining time into the number shown, one lower than the rounded
                // seconds: 3000 ms left gives 2, and 1400 ms left gives round(1.4) - 1 = 0, which
                // goes to the GO branch.
                val seconds = Math.round(millisUntilFinished.toFloat() / 1000) - 1
                if (requireView().findViewById<TextView>(R.id.textview_timer) != null) {
                    // While the number is above zero, each tick updates the text and the bar and
                    // plays the tick sound. At zero, the whistle plays, GO is shown and the bar is
                    // hidden.
                    if (seconds > 0) {
                        requireView().findViewById<TextView>(R.id.textview_timer).text = seconds.toString()
                        requireView().findViewById<ProgressBar>(R.id.progressbar_timer).progress = seconds
                        if (mSpl != null) {
                            mSpl!!.play()
                        }
                    } else {
                        if (mSplWhistle != null) {
                            mSplWhistle!!.play()
                        }
                        requireView().findViewById<TextView>(R.id.textview_timer).setText(R.string.go)
                        requireView().findViewById<ProgressBar>(R.id.progressbar_timer).visibility = View.INVISIBLE
                    }
                }
            }

            // Clearing mTimer first marks the countdown as over before any move to the exercise.
            override fun onFinish() {
                mTimer = null
                // Moves on by itself only when the setting is 1 and no info dialog is open.
                // Otherwise the screen stays on GO until the next button is tapped.
                if (viewModel.settings!!.startTrainingAfterRest == 1) {
                    if (!viewModel.isDialogOpen) {
                        if (requireView().findViewById<Button>(R.id.nextButton) != null) {
                            requireView().findViewById<Button>(R.id.nextButton).callOnClick()
                        }
                    }
                }
            }
        }
        // The null check comes just after the assignment, so start runs on the new timer.
        if (mTimer != null) {
            mTimer!!.start()
        }
    }

    /**
     * Stops the countdown when the fragment pauses, so no tick or finish callback runs while it is
     * in the background. The timer is not started again here on resume.
     */
    override fun onPause() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        super.onPause()
    }
}
