/*
 * Runs the first-launch introduction with the AppIntro2 library. Four CustomAppIntroFragment
 * slides are followed by one PrivacyIntroFragment slide, and all five use the same splash drawable
 * and primary colour. The skip button is hidden, so Done is the usual way out. Both exits open
 * MainActivity and finish this activity so that Back does not return to the introduction.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.paolorotolo.appintro.AppIntro2

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.CustomAppIntroFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.PrivacyIntroFragment

class IntroActivity : AppIntro2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each slide gets a header and a short text from string resources. ContextCompat resolves
        // the colour resource to an ARGB int on every API level.
        addSlide(
            CustomAppIntroFragment.newInstance(
                getString(R.string.intro_app_header),
                getString(R.string.intro_app_short),
                R.drawable.ic_splash,
                ContextCompat.getColor(baseContext, R.color.colorPrimary)
            )
        )

        addSlide(
            CustomAppIntroFragment.newInstance(
                getString(R.string.intro_complexity_header),
                getString(R.string.intro_complexity_short),
                R.drawable.ic_splash,
                ContextCompat.getColor(baseContext, R.color.colorPrimary)
            )
        )

        addSlide(
            CustomAppIntroFragment.newInstance(
                getString(R.string.intro_training_header),
                getString(R.string.intro_training_short),
                R.drawable.ic_splash,
                ContextCompat.getColor(baseContext, R.color.colorPrimary)
            )
        )

        addSlide(
            CustomAppIntroFragment.newInstance(
                getString(R.string.intro_medical_header),
                getString(R.string.intro_medical_short),
                R.drawable.ic_splash,
                ContextCompat.getColor(baseContext, R.color.colorPrimary)
            )
        )

        // The privacy slide comes last, so the user reaches it before pressing Done.
        addSlide(
            PrivacyIntroFragment.newInstance(
                getString(R.string.privacy_policy),
                getString(R.string.intro_privacy),
                R.drawable.ic_splash,
                ContextCompat.getColor(baseContext, R.color.colorPrimary)
            )
        )

        // With Skip hidden, onSkipPressed below runs only if the library calls it some other way.
        showSkipButton(false)

    }

    override fun onSkipPressed(currentFragment: Fragment) {
        super.onSkipPressed(currentFragment)
        // finish() takes the introduction off the back stack after MainActivity starts.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDonePressed(currentFragment: Fragment) {
        super.onDonePressed(currentFragment)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
