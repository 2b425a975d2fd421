/*
 * Runs one exercise of a day's workout plan as a screen. It loads the plan entry for the level,
 * day and index passed in the intent, then shows its name, animation and repetition count, and for
 * timed entries counts down with tick and whistle sounds. The next button either opens
 * PreparationActivity for the next index, wraps back to index 1 for another round, or ends the
 * workout through finishTraining, which records a history entry and opens the finish screen. The
 * current and total round counts are stored through Utils and shared with the other training
 * screens. The timer starts only after onResume has loaded the tick sound, and onPause cancels the
 * timer, any pending side switch and the sound pool.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.facebook.drawee.interfaces.DraweeController;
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

public class TrainingActivity extends BaseActivity
		implements SoundPool.OnLoadCompleteListener {

	/**
	 * Keys for the extras that getIntent writes and onCreate reads back; a missing extra falls
	 * back to 0.
	 */
	public static final String LEVEL_ID = "LEVEL_ID";
	public static final String DAY = "DAY";
	public static final String HISTORY_ID = "HISTORY_ID";
	public static final String INDEX = "INDEX";
	private static final String TAG =
			TrainingActivity.class.getCanonicalName();
	private int mLevelId;
	private int mDay;
	/**
	 * True when the shown entry's index equals the number of plans for the level and day.
	 */
	private Boolean mLastExercise;
	/**
	 * True when the stored current round equals the stored total of rounds.
	 */
	private boolean mLastRound;
	private int mCurrentRound;
	/**
	 * Read from the "more_laps" preference, default true; decides whether the one-more-lap dialog
	 * appears after the final exercise.
	 */
	private boolean mAskMoreLaps;
	private MyCountDownTimer mTimer;
	private Handler mMyHandler;

	/**
	 * Sounds
	 */
	private SoundPool mSoundPool;
	/**
	 * Sample ids returned by SoundPool.load; onLoadComplete compares incoming ids against
	 * mSoundIdTick.
	 */
	private int mSoundIdWhistle;
	private int mSoundIdTick;
	private Button mNextButton;
	/**
	 * One-based number of the side being timed; it stays 0 for exercises without states.
	 */
	private int mCounter;
	private Repository mRepository;
	private ProgressBar mProgressBarView;

	public static Intent getIntent(Context context, int levelId, int day,
								   int index) {
		Intent intent = new Intent(context, TrainingActivity.class);
		intent.putExtra(TrainingActivity.LEVEL_ID, levelId);
		intent.putExtra(TrainingActivity.DAY, day);
		intent.putExtra(TrainingActivity.INDEX, index);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training);
		// Keeps the display awake while the exercise and its countdown are shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Utils.markAchievementsAssigned(this,false);

		setSupportActionBar((Toolbar) findViewById(R.id.tb));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);

		}

		mRepository = Repository.getInstance(realm);
		mLevelId = getIntent().getIntExtra(TrainingActivity.LEVEL_ID, 0);
		mDay = getIntent().getIntExtra(TrainingActivity.DAY, 0);
		int index = getIntent().getIntExtra(TrainingActivity.INDEX, 0);
		int plansCount = (int) mRepository.getPlansCountByLevelAndDay
				(mLevelId, mDay);
		Plan plan =
				mRepository.getPlanByLevelAndDayAndIndex(mLevelId, mDay, index);
		// The round values come from Utils storage, so changes written below are seen by the next
		// screen in the chain.
		mCurrentRound = Utils.getCurrentTrainingRound(getBaseContext());
		int rounds = Utils.getTrainingRound(getBaseContext());
		// The last exercise is the one whose index equals the count, so indices are treated as
		// running 1..plansCount.
		mLastExercise = plan.getIndex() == plansCount;
		mLastRound = mCurrentRound == rounds;
		mAskMoreLaps = PreferenceManager.getDefaultSharedPreferences
				(getBaseContext())
				.getBoolean("more_laps", true);

		// Title numbers exercises across all rounds, e.g. 5 plans, 3 rounds, index 2 in round 2
		// gives 2 + (2 - 1) * 5 = 7 of 15.
		setTitle(String.format(Utils.getCurrentLocale(getBaseContext()),
				getString(R.string.exercise_i_from_n), (plan.getIndex())
						+ (mCurrentRound - 1) * plansCount,
				plansCount * rounds));

		// The stored round is advanced as soon as the last exercise of a non-final round is shown,
		// e.g. round 1 of 3 stores 2, while mCurrentRound keeps 1 for this screen.
		if (mLastExercise && !mLastRound) {
			Utils.setCurrentTrainingRound(getBaseContext(), mCurrentRound + 1);
		}
		TextView countTextView = findViewById(R.id.count_textview);
		TextView countLeftTextView = findViewById(R.id.countLeft_textview);
		TextView countRightTextView = findViewById(R.id.countRight_textview);
		mNextButton = findViewById(R.id.button_next_training);
		TextView exerciseNameTextView = findViewById(R.id
				.current_exercise_textview);
		TextView sideTextView = findViewById(R.id.current_side_textview);
		SimpleDraweeView gifImageView = findViewById(R.id.gif_training);
		exerciseNameTextView
				.setText(plan.getExercise().getName(getBaseContext()));
		ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(
				getResources().getIdentifier("exercize_" +
								plan.getExercise().getFilename(), "drawable",
						getPackageName())).build();
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setUri(request.getSourceUri())
				.setAutoPlayAnimations(true)
				.build();
		gifImageView.setController(controller);

		// For type 0 exercises with states, the single count is replaced by left and right labels
		// built from the first two states.
		if (plan.getExercise().getStates().size() > 0 &&
				plan.getExercise().getType() == 0) {
			countTextView.setVisibility(View.GONE);
			countLeftTextView.setVisibility(View.VISIBLE);
			countRightTextView.setVisibility(View.VISIBLE);

			String left = plan.getTimes(getBaseContext()) + " - " + plan.getExercise().getStates().get(0).
					getName(getBaseContext()).toLowerCase(Utils.getCurrentLocale(getBaseContext()));
			String right = plan.getTimes(getBaseContext()) + " - " + plan.getExercise().getStates().get(1).
					getName(getBaseContext()).toLowerCase(Utils.getCurrentLocale(getBaseContext()));

			countLeftTextView.setText(left);
			countRightTextView.setText(right);
		}

		countTextView.setText(plan.getTimes(getBaseContext()));

		mNextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Asks about an extra lap only after the final exercise of the final round and
				// only when the preference allows it.
				if (mLastExercise && mLastRound && mAskMoreLaps) {
					new LovelyStandardDialog(TrainingActivity.this)
							.setTopColorRes(R.color.colorPrimary)
							.setButtonsColorRes(R.color.colorPrimary)
							.setIcon(R.drawable.ic_info_outline_white_36dp)
							.setMessage(R.string.one_more_lap)
							.setCancelable(false)
							.setPositiveButton(R.string.yes, v -> {
								// Yes raises both current and total rounds to mCurrentRound + 1,
								// so the extra lap becomes the new last round, e.g. 3 rounds
								// becomes round 4 of 4, then it restarts at index 1.
								Utils.setCurrentTrainingRound(getBaseContext(),
										mCurrentRound +
												1);
								Utils.setTrainingRound(getBaseContext(),
										mCurrentRound +
												1);
								startActivity(PreparationActivity.getIntent
										(getBaseContext(),
												mLevelId, mDay, 1));
								finish();
							})
							.setNegativeButton(R.string.no, v -> {
								// No stores the current round as the total before finishing, so
								// the saved total matches the rounds done.
								Utils.setTrainingRound(getBaseContext(),
										mCurrentRound);
								finishTraining();
							})
							.show();
				} else if (mLastExercise && mLastRound) {
					// With the more-laps preference off, the workout ends without asking.
					finishTraining();
				} else {
					// Only !mLastExercise decides here, since last exercise and last round were
					// handled above: go to the next exercise, or back to exercise 1 for a new round.
					startActivity(PreparationActivity.getIntent
							(getBaseContext(), mLevelId, mDay,
									(!mLastExercise || mLastRound) ?
											plan.getIndex() + 1 : 1));
					finish();
				}
			}
		});

		// A positive time marks a timed entry: the countdown replaces the count text and the
		// progress bar's parent container is shown.
		if (plan.getTime() > 0) {
			countTextView.setVisibility(View.GONE);
			mProgressBarView = findViewById(R.id.progressbar_timer);
			((View) mProgressBarView.getParent()).setVisibility(View.VISIBLE);

			final TextView timerView = findViewById(R.id.textview_timer);

			if (plan.getExercise().getStates().size() > 0) {
				// Starts at the first side: the first run uses state 0, and each onFinish moves on
				// to the next side until mCounter equals the state count. With no states mCounter
				// is 0 and equals the size, so the first run already ends the exercise.
				mCounter = 1;
				sideTextView.setVisibility(View.VISIBLE);
				sideTextView.setText
						(plan.getExercise().getStates().get(mCounter - 1)
								.getName(getBaseContext()));
			}

			int time = plan.getTime();
			// Max and progress start equal, so the bar starts full and drains one step per tick.
			mProgressBarView.setMax(time);
			mProgressBarView.setProgress(time);

			timerView.setText(String.valueOf(time));

			final Boolean soundEnabled = PreferenceManager
					.getDefaultSharedPreferences(this)
					.getBoolean("sound", true);

			// Ticks once a second for the plan's time; it is started from onLoadComplete once the
			// tick sound loads and again by the side-switch runnable.
			mTimer = new MyCountDownTimer(time * 1000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {

					// Shows the rounded remaining seconds minus one, e.g. a tick with 30000 ms
					// left shows 29 and one with 1000 ms left gives 0, which ends the side.
					int secondsRemaining =
							Math.round(millisUntilFinished / 1000.0f) - 1;

					if (secondsRemaining > 0) {
						timerView.setText(String.valueOf(secondsRemaining));
						mProgressBarView.setProgress(secondsRemaining);
						if (soundEnabled) {
							mSoundPool
									.play(mSoundIdTick, 1, 1, 0, 0, 1);
						}
					} else {

						// Equality means the last side has run, or there are no states and both
						// values are 0: whistle, show the finish text and hide the bar and side
						// label.
						if (plan.getExercise().getStates().size() == mCounter) {

							if (soundEnabled) {
								mSoundPool
										.play(mSoundIdWhistle, 1, 1, 0, 0, 1);
							}

							timerView.setVisibility(View.VISIBLE);
							timerView.setText(R.string.finish);
							mProgressBarView.setVisibility(View.INVISIBLE);
							sideTextView.setVisibility(View.GONE);

						} else {
							// More sides follow: whistle, hide the countdown and show the
							// change-side prompt until onFinish schedules the next side.
							if (soundEnabled) {
								mSoundPool.play(mSoundIdWhistle, 1, 1, 0, 0, 1);
							}
							mProgressBarView.setVisibility(View.INVISIBLE);
							timerView.setVisibility(View.INVISIBLE);
							sideTextView.setText
									(getString(R.string.change_side));
						}
					}
				}

				@Override
				public void onFinish() {

					// After a 4 second pause the views return, mCounter moves to the next side,
					// its name is shown and the same timer restarts; the handler is kept so
					// onPause can drop this pending restart.
					if (plan.getExercise().getStates().size() > mCounter) {
						mMyHandler = new Handler();
						mMyHandler.postDelayed(new Runnable() {
							public void run() {
								mProgressBarView.setVisibility(View.VISIBLE);
								timerView.setVisibility(View.VISIBLE);
								mCounter++;
								sideTextView.setText(plan.getExercise()
										.getStates().get(mCounter - 1)
										.getName(getBaseContext()));
								mTimer.start();
							}
						}, 4000);
					} else {
						// Clearing the timer after the last side keeps onResume from loading
						// sounds and onPause from cancelling, so returning to the screen does not
						// run the countdown again.
						mTimer = null;
					}
				}
			};
		}

		// Shows the exercise name and description in a dialog that closes on OK.
		ImageButton infoButton = findViewById(R.id.info_button);
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new LovelyStandardDialog(TrainingActivity.this)
						.setTopColorRes(R.color.colorPrimary)
						.setButtonsColorRes(R.color.colorPrimary)
						.setIcon(R.drawable.ic_info_outline_white_36dp)
						.setTitle(plan.getExercise().getName
								(getBaseContext()))
						.setMessage(plan.getExercise().getDesc(getBaseContext()))
						.setPositiveButton(android.R.string.ok, v -> { })
						.show();
			}
		});

		// Opens the exercise's video URI with any app that handles ACTION_VIEW, or shows a message
		// when no such app exists.
		ImageButton videoButton = findViewById(R.id.video_button);
		videoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(plan.getExercise().getVideo())));
				} catch (ActivityNotFoundException e) {
					Utils.showMessage(getBaseContext(),
							getString(R.string.no_video_app));
				}
			}
		});
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Only the tick sample's load starts the timer; the whistle's completion is ignored.
		if (mSoundIdTick == sampleId) {
			mTimer.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sounds are set up only while a timer exists, using a pool of two streams on the music
		// stream.
		if (mTimer != null) {
			mSoundPool = new SoundPool(2, AudioManager
					.STREAM_MUSIC, 0);
			mSoundPool.setOnLoadCompleteListener(this);
			mSoundIdTick = mSoundPool.load(this, R.raw.tick, 1);
			mSoundIdWhistle = mSoundPool.load(this, R.raw.whistle, 0);
		}
	}

	@Override
	protected void onPause() {

		// Pending side switches and the timer are stopped before the pool is released and nulled,
		// so no later tick or restart plays a released pool.
		if (mMyHandler != null) {
			mMyHandler.removeCallbacksAndMessages(null);
		}

		if (mTimer != null) {
			mTimer.cancel();
		}

		if (mSoundPool != null) {
			mSoundPool.setOnLoadCompleteListener(null);
			mSoundPool.release();
			mSoundPool = null;
		}

		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow goes through onBackPressed, so it shows the same confirmation dialog.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		new LovelyStandardDialog(TrainingActivity.this)
				.setTopColorRes(R.color.colorPrimary)
				.setButtonsColorRes(R.color.colorPrimary)
				.setIcon(R.drawable.ic_info_outline_white_36dp)
				.setMessage(R.string.are_you_sure_you_want_to_finish)
				.setCancelable(false)
				.setPositiveButton(R.string.yes, v -> {
					// Confirming after the first round records the workout through finishTraining;
					// in round 1 the screen only closes, and no history is written.
					if (mCurrentRound > 1) {
						finishTraining();
					} else {
						finish();
					}
				})
				.setNegativeButton(R.string.no, null)
				.show();
	}

	public void finishTraining() {
		// Creates a history record for this level and day and passes its id to the next screen.
		int historyId = mRepository.createHistory(getBaseContext(), mLevelId, mDay).getId();

		// The intermediary screen opens only when ads are not removed and an ad is loaded; it gets
		// the finish activity's class name and the history id.
		if (!Utils.isAdRemoved(getBaseContext()) &&
				AdManager.getInstance(getBaseContext()).getAd() != null &&
				AdManager
						.getInstance(getBaseContext()).getAd().isLoaded()) {
			AdManager.getInstance(getBaseContext())
					.updateNativeAd(R.string.native_advanced_finish);
			startActivity(IntermediaryActivity
					.getIntent(getBaseContext(), FinishActivity.class.getName
							(), historyId));
		} else {
			startActivity(FinishActivity.getIntent(getBaseContext(), historyId));
		}
		// Closes the training screen on either path.
		finish();
	}
}
