package galrinix.absexercises.bellyfatworkout.absworkout

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FitAppsServer

/**
 * Starts the app as a launcher does, under Robolectric: resolves the manifest's MAIN/LAUNCHER
 * activity, starts it (Robolectric has created the manifest's Application first), runs the main
 * looper, follows the screen the launcher opens (Splash → Intro or Main) and prints the texts
 * shown. -Druns=2 starts the app twice with the data of the first run kept (a second start).
 * The local server is started on its port unless one already listens there.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val server = try { FitAppsServer.start(18089) } catch (e: IOException) { null }
        // On a device the manifest's startup provider runs before the app; Robolectric creates it lazily.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        try {
            for (run in 1..Integer.getInteger("runs", 1)) {
                val launcher = context.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName), 0
                ).first().activityInfo.name
                val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, launcher)
                var shown = launch(intent)
                val forward = waitForStarted(shown)
                println("== start $run: ${shown.javaClass.simpleName}" + (forward?.let { " -> ${it.component!!.shortClassName}" } ?: ""))
                if (forward != null) shown = launch(forward)
                printScreen(shown)
            }
        } finally {
            server?.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle(1000)
        return activity
    }

    /** Runs the looper until the activity starts another one, for up to ten seconds. */
    private fun waitForStarted(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 10000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) idle(50)
        return shadowOf(activity).nextStartedActivity
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun printScreen(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("-- ${activity.javaClass.simpleName}" + (activity.title?.let { " \"$it\"" } ?: ""))
        texts(root).forEach { println("   $it") }
        shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()?.let {
            println("-- reminder set for " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(it.triggerAtMs)))
        }
    }

    private fun texts(view: View): List<String> = when {
        // hidden or off the screen (a closed drawer)
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
