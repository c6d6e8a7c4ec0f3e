/*
 * Declares one suspending Retrofit POST that sends device details and returns the wrapped
 * user-pass response.
 */
package app.metro.ang.api

import app.metro.ang.api.response.GetUserPassResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface API {
    @POST("getUserPass")
    suspend fun getUserPass(@Body body: RequestBodies.getUserPassBody): Response<GetUserPassResponse>
}
