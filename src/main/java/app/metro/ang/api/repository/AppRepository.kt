/*
 * Wraps RetrofitInstance.serverApi.getUserPass as a suspend call, so callers must run it from a
 * coroutine.
 */
package app.metro.ang.api.repository

import app.metro.ang.api.RequestBodies
import app.metro.ang.api.RetrofitInstance

class AppRepository {
    suspend fun getUserPass(body: RequestBodies.getUserPassBody) = RetrofitInstance.serverApi.getUserPass(body)
}
