package galrinix.absexercises.bellyfatworkout.absworkout

import android.content.Context
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part for Fresco under Robolectric: the JVM has no Android native libraries to load,
 * so SoLoader's start-up loads none (robolectric.properties registers this shadow).
 */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic
        @Implementation
        fun init(context: Context, flags: Int) {
        }
    }
}
