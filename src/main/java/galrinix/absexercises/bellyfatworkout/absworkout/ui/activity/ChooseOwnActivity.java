/*
 * Lets the user pick an easy or medium self-built workout and shows an ad below the buttons. Each
 * button asks the repository for a random training at difficulty 1 or 2, then opens PlanActivity
 * with the returned level id and 1. Unless ads are removed, a native ad from AdManager fills one
 * container; otherwise a smart banner is created in a second container.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import galrinix.absexercises.bellyfatworkout.absworkout.R;
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager;
import galrinix.absexercises.bellyfatworkout.absworkout.data.Repository;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils;

public class ChooseOwnActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_own);

        Button easyButton = findViewById(R.id.easy_own_button);
        Button mediumButton = findViewById(R.id.medium_own_button);

        final Repository repository = Repository.getInstance(realm);

        // Runs once per creation, before either button can call randomTraining.
        repository.removeAllRandom();

        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The difficulty argument is 1 here and 2 for the medium button; both then open
                // the plan with the same second argument 1.
                Level level = repository.randomTraining(getBaseContext(), 1);

                startActivity(PlanActivity.getIntent(getBaseContext(), level.getId(), 1));
            }
        });

        mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Level level = repository.randomTraining(getBaseContext(), 2);

                startActivity(PlanActivity.getIntent(getBaseContext(), level.getId(), 1));
            }
        });

        FrameLayout bannerAdContainer = findViewById(R.id.ad_view_container);
        FrameLayout publisherBannerAdContainer = findViewById(R.id.banner_ad_view_container);

        if (!Utils.isAdRemoved(this)) {
            UnifiedNativeAdView nativeAdView = AdManager.getInstance(getBaseContext()).getNativeAdView(R.string.native_advanced_own);

            // A null view means no native ad is available for this slot, so the banner fallback is
            // used instead.
            if (nativeAdView != null) {
                ((View)bannerAdContainer.getParent().getParent()).setVisibility(View.VISIBLE);

                // The container two levels up is made visible only in this branch. Whatever the
                // container already holds is cleared before the ad is added.
                bannerAdContainer.removeAllViews();

                nativeAdView.setBackgroundColor(getResources().getColor(R.color.colorWhite));

                bannerAdContainer.addView(nativeAdView);
            } else {
                AdView publisherAdView = new AdView(getBaseContext());

                String id = getString(R.string.banner_advanced_own);

                publisherAdView.setAdSize(AdSize.SMART_BANNER);

                publisherAdView.setAdUnitId(id);

                publisherBannerAdContainer.addView(publisherAdView);

                // AdManager.update receives the new view only after it is attached to its
                // container.
                AdManager.getInstance(this).update(publisherAdView);
            }

            // Called in both branches, after the current ad view has been placed.
            AdManager.getInstance(getBaseContext()).updateNativeAd(R.string.native_advanced_own);
        }
    }
}
