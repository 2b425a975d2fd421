/*
 * Shows the rest-day screen for a level and day, with a static animation and a single button. On
 * creation it updates shared training state through Utils: the achievements flag is set to false,
 * the start date to now and the round to 1. It also calls updateNativeAd for the finish slot.
 * Pressing the button records a history entry and opens FinishActivity with its id, closing this
 * screen.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Date;

import galrinix.absexercises.bellyfatworkout.absworkout.R;
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager;
import galrinix.absexercises.bellyfatworkout.absworkout.data.Repository;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils;

public class RestActivity extends BaseActivity {

    public static final String LEVEL_ID = "LEVEL_ID";
    public static final String DAY = "DAY";

    private Repository mRepository;

    public static Intent getIntent(Context context, int levelId, int day) {
        Intent intent = new Intent(context, RestActivity.class);

        intent.putExtra(LEVEL_ID, levelId);
        intent.putExtra(DAY, day);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rest);

        Button restButton = findViewById(R.id.button_rest);

        setTitle(R.string.rest_day);

        int exerciseResourceId = getResources().getIdentifier("exercize_rest", "drawable", getPackageName());

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithResourceId(exerciseResourceId)
                .build();

        // Unlike the preparation screen, this controller does not enable auto-play of animations.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(request.getSourceUri())
                .build();

        SimpleDraweeView gifView = findViewById(R.id.gif_training);

        gifView.setController(controller);

        mRepository = Repository.getInstance(realm);

        Intent intent = getIntent();

        // Both extras default to 1 when missing.
        final int levelId = intent.getIntExtra(LEVEL_ID, 1);
        final int day = intent.getIntExtra(DAY, 1);

        // These calls run on every creation, including recreation, before the user presses
        // anything.
        Utils.markAchievementsAssigned(this, false);
        AdManager.getInstance(getBaseContext()).updateNativeAd(R.string.native_advanced_finish);

        Utils.setTrainingStartDate(getBaseContext(), new Date());
        Utils.setTrainingRound(getBaseContext(), 1);

        restButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is created only when the button is pressed, so leaving with back records
                // nothing from this screen.
                startActivity(FinishActivity.getIntent(getBaseContext(), mRepository.createHistory(getBaseContext(), levelId, day).getId()));

                finish();
            }
        });
    }
}
