/*
 * Shows a looping exercise clip during a rest step and lets the user end the workout.
 * onViewCreated builds an android.resource URI from the id that Exercise.getResourceId returns,
 * then sets up exactly one of the two video views in the layout, chosen by API level; the other
 * view is passed false through visibleOrGone. Each branch registers an OnPreparedListener that
 * starts playback and turns on looping once the player is ready, so the clip repeats while the
 * screen is shown. The rest button hands control to the activity-scoped WorkoutViewModel by
 * calling finishTraining.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.graphics.PixelFormat
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.WorkoutViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.view.MutedVideoView

class RestFragment : Fragment()
{
    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so it is the same instance
     * every other fragment of that activity gets; it must not be read before onViewCreated runs.
     */
    private lateinit var viewModel: WorkoutViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.rest_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        viewModel = ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)

        val context = requireContext()
        val resId = Exercise.getResourceId(context)
        val videoPath = "android.resource://" + context.packageName + "/" + resId

        // VideoView.setAudioFocusRequest exists only from API 26 (O), so newer devices use the
        // stock VideoView with focus requests turned off, and older ones use MutedVideoView
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            requireView().findViewById<View>(R.id.videoView).visibleOrGone(true)
            requireView().findViewById<View>(R.id.mutedVideoView).visibleOrGone(false)

            // AUDIOFOCUS_NONE makes playback skip the audio focus request, so audio already
            // playing in another app is not paused or ducked by this clip.
            requireView().findViewById<VideoView>(R.id.videoView).setAudioFocusRequest(
                AudioManager.AUDIOFOCUS_NONE)
            requireView().findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(videoPath))
            // Putting the surface on top of the window and giving its holder a transparent format
            // lets the video draw over the layout with see-through areas; both happen before
            // playback starts in onPrepared.
            requireView().findViewById<VideoView>(R.id.videoView).setZOrderOnTop(true)
            requireView().findViewById<VideoView>(R.id.videoView).holder.setFormat(
                PixelFormat.TRANSPARENT)
            // Preparation runs asynchronously after setVideoURI and the callback arrives on the
            // main thread after this method returns, so registering the listener here still
            // catches it.
            requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener(object :
                                                                                            MediaPlayer.OnPreparedListener
                                                                                        {
                                                                                            override fun onPrepared(
                                                                                                mp: MediaPlayer,
                                                                                            )
                                                                                            {
                                                                                                requireView()
                                                                                                    .findViewById<VideoView>(
                                                                                                        R.id.videoView)
                                                                                                    .start()
                                                                                                // Looping is set on the prepared MediaPlayer because
                                                                                                // VideoView has no looping setter; the clip restarts
                                                                                                // at its end instead of stopping.
                                                                                                mp.isLooping =
                                                                                                    true
                                                                                            }
                                                                                        })
        } else
        {
            requireView().findViewById<View>(R.id.mutedVideoView).visibleOrGone(true)
            requireView().findViewById<View>(R.id.videoView).visibleOrGone(false)

            // Same setup as the API 26+ branch, minus the audio focus call that this API level
            // lacks.
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView)
                .setVideoURI(Uri.parse(videoPath))
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).setZOrderOnTop(true)
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).holder.setFormat(
                PixelFormat.TRANSPARENT)
            requireView().findViewById<MutedVideoView>(R.id.mutedVideoView).setOnPreparedListener(object :
                                                                                                      MediaPlayer.OnPreparedListener
                                                                                                  {
                                                                                                      override fun onPrepared(
                                                                                                          mp: MediaPlayer,
                                                                                                      )
                                                                                                      {
                                                                                                          requireView()
                                                                                                              .findViewById<MutedVideoView>(
                                                                                                                  R.id.mutedVideoView)
                                                                                                              .start()
                                                                                                          mp.isLooping =
                                                                                                              true
                                                                                                      }
                                                                                                  })
        }


        // The button only calls finishTraining on the shared view model; this fragment itself
        // neither stops the video nor navigates.
        requireView().findViewById<Button>(R.id.button_rest)
            .setOnClickListener(object : View.OnClickListener
                                {
                                    override fun onClick(v: View)
                                    {
                                        viewModel.finishTraining()
                                    }
                                })
    }
}
