package galrinix.absexercises.bellyfatworkout.absworkout.api

import java.util.TimeZone
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An okhttp interceptor that sends the absolute offset in whole hours of the device's default
 * timezone in a TZ header.
 *
 */
class TimeZoneInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Integer division truncates and abs drops the sign, so UTC+5:30 sends 5 and UTC-3 sends
        // 3.
        val timezone: Int = abs(((TimeZone.getDefault()).getOffset(System.currentTimeMillis()) / (1000 * 60 * 60)))

        // header() replaces any TZ value already on the request.
        request = request.newBuilder().header("TZ", timezone.toString()).build()

        return chain.proceed(request)
    }
}
