/*
 * Context helpers that read the locale, convert dp to pixels, show long toasts, relaunch the app
 * and check connectivity. The locale and connectivity helpers choose an API by SDK level.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import java.util.Locale
import kotlin.system.exitProcess

fun Context.locale(): Locale {
    // From API 24 the configuration holds a locale list, and entry 0 is the primary locale; older
    // releases expose a single locale field.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.resources.configuration.locales[0]
    } else {
        this.resources.configuration.locale
    }
}

fun Context.dp2px(dp: Int): Int {
    // Scales by screen density and then truncates: at density 2.75, 10 dp gives 27.5, which
    // returns 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.restart() {
    val intent = this.packageManager.getLaunchIntentForPackage(this.packageName)
    // Relaunches the launcher activity as a new task, then ends the current process.
    this.startActivity(Intent.makeRestartActivityTask(intent?.component))
    exitProcess(0)
}

fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On API 29 and above, only cellular, Wi-Fi or Ethernet count as online; other transports
        // fall through to false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }
    } else {
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            return true
        }
    }
    return false
}
