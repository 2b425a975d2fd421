/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each method into a request
 * against the base URL passed to ServiceGenerator.create. Suspend methods return the Gson-decoded
 * body directly and throw on a failed response. Methods returning Call send nothing until the
 * caller executes or enqueues them. Several paths appear twice, once as suspend and once as Call,
 * so the same endpoint is reachable from coroutines or from callback code.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Config
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Profile
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Rating
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight

interface FitAppsService {

    @GET("level")
    suspend fun myTraining(): List<Level>

    /**
     * The level goes as the JSON body and externalId as a query parameter. The reply is decoded
     * into a new Level rather than updating the one passed in.
     */
    @POST("level/create")
    suspend fun createCustomLevel(@Body level: Level, @Query("externalId") externalId: Int): Level

    @POST("level/archive")
    fun archiveCustomLevel(@Query("id") levelId: Int): Call<Any>

    @GET("site/register")
    fun register(@Query("token") token: String): Call<User>

    @GET("site/register-guest")
    fun registerGuest(): Call<User>

    /**
     * start and end are sent unchanged as query strings, so the caller decides their format.
     */
    @GET("history")
    suspend fun getHistory(@Query("start") start: String, @Query("end") end: String): List<History>

    @GET("history/summary")
    suspend fun getHistorySummary(
        @Query("start") start: String,
        @Query("end") end: String
    ): List<String>

    /**
     * legacy is sent in the query string, and the Int in the response body is returned.
     */
    @POST("history/create")
    suspend fun createHistory(@Body history: History, @Query("legacy") legacy: Int): Int

    /**
     * With no return type the response body is ignored, and levelId is sent under the query key
     * id.
     */
    @POST("history/archive")
    suspend fun archiveHistory(@Query("id") levelId: Int)

    /**
     * All five values go in the query string rather than a body, and packageName is sent under the
     * key package.
     */
    @POST("subscription/create")
    suspend fun createSubscription(
        @Query("date") date: String,
        @Query("sku") sku: String,
        @Query("token") token: String,
        @Query("order") order: String,
        @Query("package") packageName: String,
    ): Int

    @GET("site/config")
    suspend fun config(): Config

    @GET("user-settings/view")
    suspend fun userSettings(): UserSettings

    @GET("user-settings/view")
    fun userSettingsCall(): Call<UserSettings>

    @GET("food-history/view")
    fun foodHistory(): Call<FoodHistory>

    @GET("food-history/view")
    suspend fun foodHistorySuspended(): FoodHistory

    /**
     * This timezone query value is separate from the TZ header that TimeZoneInterceptor adds to
     * every request.
     */
    @GET("weight")
    suspend fun weight(
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("timezone") timezone: Int
    ): List<Weight>

    @GET("user-stat/view")
    suspend fun userStat(): UserStat

    @POST("user/delete")
    fun deleteUser(): Call<Boolean>

    @PUT("food-history/update")
    fun updateFoodHistory(@Body history: FoodHistory): Call<FoodHistory>

    @PUT("food-history/update")
    suspend fun updateFoodHistorySuspendable(@Body history: FoodHistory): FoodHistory

    @PUT("user-settings/update")
    suspend fun updateUserSettings(@Body settings: UserSettings): UserSettings

    @PUT("user-settings/update")
    fun updateUserSettingsCall(@Body settings: UserSettings): Call<UserSettings>

    /**
     * Creates a new weight entry for the current user.
     *
     * @param weight The weight object to be added
     */
    @POST("weight/create")
    suspend fun createWeight(@Body weight: Weight)

    /**
     * The id goes as a query parameter next to the weight body.
     */
    @PUT("weight/update")
    suspend fun updateWeight(@Body weight: Weight, @Query("id") id: Int)

    /**
     * Sent as PUT carrying only the id query parameter and no body.
     */
    @PUT("weight/delete")
    suspend fun deleteWeight(@Query("id") id: Int)

    @POST("transaction/create")
    suspend fun createTransaction(@Body transaction: Transaction): Transaction

    @GET("user/profile")
    suspend fun userProfile(@Query("id") id: Int): Profile

    @GET("rating/me")
    suspend fun meRating(): List<Rating>

    @GET("rating/top")
    suspend fun topRating(): List<Rating>
}
