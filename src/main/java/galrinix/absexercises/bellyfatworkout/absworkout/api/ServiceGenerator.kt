/*
 * Builds the Retrofit client for FitAppsService. gson() configures JSON conversion, and create
 * wires it to an OkHttp client with 10-second connect and read timeouts and a chain of header
 * interceptors. Each call to create builds a new client.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.api

import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceGenerator {
    fun gson(): Gson {
        return GsonBuilder().apply {
            setDateFormat(DateTimeSerializer.PATTERN)
            // Only fields marked with @Expose are written or read; all others are skipped.
            excludeFieldsWithoutExposeAnnotation()
            registerTypeHierarchyAdapter(Date::class.java, DateTimeSerializer())
        }.create()
    }

    fun create(serviceUrl: String, authToken: String): FitAppsService {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)

        // An empty token leaves out the authentication interceptor, so requests go without it.
        if (authToken.isNotEmpty()) {
            builder.addInterceptor(AuthenticationInterceptor(authToken))
        }

        // Interceptors run in the order added, so authentication, when present, runs before the TZ
        // and user-agent headers are set.
        builder.addInterceptor(TimeZoneInterceptor())
        builder.addInterceptor(
            UserAgentInterceptor(
                Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.VERSION.SDK_INT + " - " + Build.VERSION.RELEASE
            )
        )
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson()))
            .baseUrl(serviceUrl)
            .client(builder.build())
            .build()

        return retrofit.create(FitAppsService::class.java)
    }
}
