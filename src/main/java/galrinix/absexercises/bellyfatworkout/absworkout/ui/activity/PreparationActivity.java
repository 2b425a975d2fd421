/*
 * Runs the countdown screen shown before each exercise in a plan. It loads the plan entry for the
 * level, day and index from the intent, shows that exercise's animation and name, and counts down
 * a number of seconds set in preferences. The countdown starts only once the tick sound has
 * loaded: onResume builds the sound pool and onLoadComplete starts mTimer, while onPause cancels
 * the timer and releases the pool. When the count ends, the screen may open TrainingActivity for
 * the same index. Leaving early asks for confirmation and, past the first round, records a history
 * entry before going to the finish screen.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import galrinix.absexercises.bellyfatworkout.absworkout.R;
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager;
import galrinix.absexercises.bellyfatworkout.absworkout.data.Repository;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.MyCountDownTimer;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils;

public class PreparationActivity extends BaseActivity implements SoundPool.OnLoadCompleteListener {
    public static final String TAG = PreparationActivity.class.getCanonicalName();

    /**
     * Intent extra keys. getIntent writes the first three, and onCreate reads them back with its
     * own defaults.
     */
    public static final String LEVEL_ID = "LEVEL_ID";
    public static final String DAY = "DAY";
    public static final String INDEX = "INDEX";
    public static final String HISTORY_ID = "HISTORY_ID";

    private int mLevelId;
    private int mDay;
    /**
     * onFinish sets this to null, which stops onResume from rebuilding the sound pool and
     * onLoadComplete from restarting a finished countdown.
     */
    private MyCountDownTimer mTimer;
    private SoundPool mSoundPool;
    private int mSoundIdTick;
    private int mSoundIdWhistle;
    private Repository mRepository;
    private ProgressBar mProgressBarView;
    /**
     * Read once in onCreate; in the back dialog it decides whether leaving records a history
     * entry.
     */
    private int mCurrentRound;
    /**
     * The last info dialog shown. onFinish checks it so the screen does not auto-advance while the
     * user is reading it.
     */
    private Dialog mInfoDialog;

    /**
     * Builds the launch intent. The index selects the plan entry and, when it is 1, makes the
     * screen show the preparation label instead of rest.
     */
    public static Intent getIntent(Context context, int levelId, int day, int index) {
        Intent intent = new Intent(context, PreparationActivity.class);

        intent.putExtra(LEVEL_ID, levelId);
        intent.putExtra(DAY, day);
        intent.putExtra(INDEX, index);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preparation);

        // Keeps the display on so the countdown stays visible without the user touching the
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.tb);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        SimpleDraweeView gifView = findViewById(R.id.gif_preparation);

        final TextView timerView = findViewById(R.id.textview_timer);
        TextView restView = findViewById(R.id.textview_rest);
        TextView nextExerciseView = findViewById(R.id.next_exercise_textview);

        final Button nextExerciseButton = findViewById(R.id.next_exercise_button);

        mProgressBarView = findViewById(R.id.progressbar_timer);

        mRepository = Repository.getInstance(realm);

        mCurrentRound = Utils.getCurrentTrainingRound(getBaseContext());

        mLevelId = getIntent().getIntExtra(LEVEL_ID, 0);
        mDay = getIntent().getIntExtra(DAY, 0);
        // The index defaults to 1, so a missing extra is treated as the first exercise of the day.
        final int index = getIntent().getIntExtra(INDEX, 1);

        final Plan plan = mRepository.getPlanByLevelAndDayAndIndex(mLevelId, mDay, index);

        // The animation is looked up by name at run time: the exercise filename is prefixed with
        // exercize_ and resolved among this package's drawables.
        int gifResourceId = getBaseContext().getResources().getIdentifier("exercize_" + plan.getExercise().getFilename(), "drawable", getPackageName());

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithResourceId(gifResourceId)
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(request.getSourceUri())
                .setAutoPlayAnimations(true)
                .build();

        gifView.setController(controller);

        // Only the first exercise gets the preparation label; every later index is shown as rest
        // between exercises.
        restView.setText(getString(index == 1 ? R.string.preparation : R.string.rest));

        nextExerciseView.setText(plan.getExercise().getName(getBaseContext()));

        // Manual skip: opens the training screen for the same index and finishes this one, so it
        // is removed from the back stack.
        nextExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TrainingActivity.getIntent(getBaseContext(), mLevelId, mDay, index));

                finish();
            }
        });

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Countdown length in seconds, 15 when unset. It sets both the bar's maximum and its
        // starting value, so the bar empties as the count falls.
        final int timeout = preferences.getInt("timeout", 15);
        final Boolean soundEnabled = preferences.getBoolean("sound", true);

        mProgressBarView.setMax(timeout);
        mProgressBarView.setProgress(timeout);

        timerView.setText(String.valueOf(timeout));

        // Ticks every second over timeout seconds. The timer is only built here; it is started
        // later from onLoadComplete.
        mTimer = new MyCountDownTimer(timeout * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time to whole seconds and subtracts one. For a 15-second
                // countdown, 14980 ms gives round(14.98) = 15, minus 1 = 14; at 1000 ms the count
                // is 0 and the go branch runs.
                int count = Math.round(millisUntilFinished / 1000f) - 1;

                if (count > 0) {
                    timerView.setText(String.valueOf(count));

                    mProgressBarView.setProgress(count);

                    if (soundEnabled && mSoundPool != null) {
                        mSoundPool.play(mSoundIdTick, 1, 1, 0, 0, 1);
                    }
                } else {
                    if (soundEnabled) {
                        mSoundPool.play(mSoundIdWhistle, 1, 1, 0, 0, 1);
                    }

                    timerView.setText(R.string.go);

                    // Hides the bar once go is shown, since the count has reached zero.
                    mProgressBarView.setVisibility(View.INVISIBLE);
                }
            }

            public void onFinish() {
                // Clearing the reference marks the countdown as done for both onResume and
                // onLoadComplete.
                mTimer = null;

                // With auto_start_training off (it defaults to on), the user must press the next
                // button to continue.
                if (!PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("auto_start_training", true)) {
                    return;
                }

                // Skips auto-advance while the info dialog is open; the button still works
                // afterwards.
                if (mInfoDialog == null || !mInfoDialog.isShowing()) {
                    nextExerciseButton.callOnClick();
                }
            }
        };

        ImageButton infoButton = findViewById(R.id.info_button);

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(PreparationActivity.this)
                        .setTopColorRes(R.color.colorPrimary)
                        .setButtonsColorRes(R.color.colorPrimary)
                        .setIcon(R.drawable.ic_info_outline_white_36dp)
                        .setTitle(plan.getExercise().getName(getBaseContext()))
                        .setMessage(plan.getExercise().getDesc(getBaseContext()))
                        .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                // Kept so onFinish can tell whether the dialog is still showing.
                mInfoDialog = dialog.show();
            }
        });

        ImageButton videoButton = findViewById(R.id.video_button);

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivityNotFoundException is thrown when no installed app handles the video URI,
                // and a message is shown instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(plan.getExercise().getVideo())));
                } catch (ActivityNotFoundException e) {
                    Utils.showMessage(getBaseContext(), getString(R.string.no_video_app));
                }
            }
        });
    }

    /**
     * Called for each loaded sample. Only the tick sample's completion starts the timer, and only
     * if the countdown hasn't finished.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (mSoundIdTick == sampleId && mTimer != null) {
            mTimer.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sounds are reloaded on every resume while a countdown is pending, because onPause
        // releases the pool; the tick load completing is what starts the timer again.
        if (mTimer != null) {
            mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            mSoundPool.setOnLoadCompleteListener(this);
            mSoundIdTick = mSoundPool.load(this, R.raw.tick, 1);
            mSoundIdWhistle = mSoundPool.load(this, R.raw.whistle, 0);
        }
    }

    @Override
    protected void onPause() {
        // Stops ticks while paused; the timer is started again through onLoadComplete after the
        // next onResume.
        if (mTimer != null) {
            mTimer.cancel();
        }

        if (mSoundPool != null) {
            // The pool is rebuilt in onResume, so here it is detached, released and nulled.
            mSoundPool.setOnLoadCompleteListener(null);
            mSoundPool.release();
            mSoundPool = null;
        }

        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through the same confirmation as the back key.
            case android.R.id.home:
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A non-cancelable confirmation: only the yes button leaves the screen, and no just
        // dismisses the dialog.
        new LovelyStandardDialog(this)
                .setTopColorRes(R.color.colorPrimary)
                .setButtonsColorRes(R.color.colorPrimary)
                .setIcon(R.drawable.ic_info_outline_white_36dp)
                .setMessage(R.string.are_you_sure_you_want_to_finish)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Past the first round the session is saved through finishTraining; in
                        // round 1 the screen just closes and this path records nothing.
                        if (mCurrentRound > 1) {
                            finishTraining();
                        } else{
                            finish();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }


    /**
     * Saves a history entry for the level and day, then opens the finish screen with its id. When
     * ads aren't removed and AdManager's ad is loaded, it first calls updateNativeAd for the
     * finish slot and routes through IntermediaryActivity with the finish screen's class name.
     * Either way, this screen then closes.
     */
    public void finishTraining() {
        int historyId = mRepository.createHistory(getBaseContext(), mLevelId, mDay).getId();

        if (!Utils.isAdRemoved(getBaseContext()) && AdManager.getInstance(getBaseContext()).getAd() != null && AdManager.getInstance(getBaseContext()).getAd().isLoaded()) {
            AdManager.getInstance(getBaseContext()).updateNativeAd(R.string.native_advanced_finish);

            startActivity(IntermediaryActivity.getIntent(getBaseContext(), FinishActivity.class.getName(), historyId));
        } else {
            startActivity(FinishActivity.getIntent(getBaseContext(), historyId));
        }

        finish();
    }
}
