/*
 * Holds node credentials and the node's address and port, plus a maximum session length in
 * milliseconds.
 */
package app.metro.ang.api.response

data class GetUserPassResponse(
    val username: String,
    val password: String,
    val nodeIP: String,
    val nodePort: Int,
    val maxSessionTimeMilliSeconds: Long
)
