package galrinix.absexercises.bellyfatworkout.absworkout

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part for view models under Robolectric: a device process has one Application, but
 * each test starts a new one, so the factory that lifecycle keeps in a static field for the first
 * Application is made anew for the current one (robolectric.properties registers this shadow).
 */
@Implements(ViewModelProvider.AndroidViewModelFactory::class)
class ShadowAndroidViewModelFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(application: Application): ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory(application)
    }
}
