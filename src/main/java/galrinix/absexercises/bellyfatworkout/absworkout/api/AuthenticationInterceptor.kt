package galrinix.absexercises.bellyfatworkout.absworkout.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the user's auth token on every request as `Authorization: Bearer <token>`.
 */
class AuthenticationInterceptor(private val authToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $authToken")
            .build()
        return chain.proceed(request)
    }
}
