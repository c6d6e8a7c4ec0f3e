/*
 * Request body for getUserPass; Gson serializes fields under their property names.
 */
package app.metro.ang.api

object RequestBodies{
    data class getUserPassBody(
        val deviceID: String,
        val devicePlatform: String,
        val deviceVersion: String,
        val appVersion: String
    )
}
