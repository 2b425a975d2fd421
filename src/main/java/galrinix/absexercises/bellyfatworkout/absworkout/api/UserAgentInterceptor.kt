package galrinix.absexercises.bellyfatworkout.absworkout.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the User-Agent header of every request with the given value.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
