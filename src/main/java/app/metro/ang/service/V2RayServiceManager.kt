package app.metro.ang.service

import android.content.Context
import android.content.Intent
import libv2ray.V2RayPoint

object V2RayServiceManager {
    // Broadcasts to the service (ACTION_SERVICE) and from it (ACTION_ACTIVITY), sent to the app's own package:
    // extra EXTRA_KEY holds one of the MSG_* codes
    const val ACTION_SERVICE = "app.metro.ang.action.service"
    const val ACTION_ACTIVITY = "app.metro.ang.action.activity"
    const val EXTRA_KEY = "key"
    const val EXTRA_CONTENT = "content"
    const val EXTRA_SECONDS = "seconds"

    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STATE_STOP = 4
    const val MSG_STATE_STATS = 7 // EXTRA_CONTENT "up - down" per second, EXTRA_SECONDS connected time
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12

    // The core of this process: its isRunning tells view models whether the VPN runs, without asking the service
    val v2rayPoint = V2RayPoint()

    fun startV2Ray(context: Context) {
        context.startService(Intent(context, V2RayVpnService::class.java))
    }
}
