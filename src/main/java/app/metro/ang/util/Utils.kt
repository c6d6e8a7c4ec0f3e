/*
 * Sends and registers for the service's control broadcasts, limited to this app's own package.
 */
package app.metro.ang.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.metro.ang.service.V2RayServiceManager

object Utils {

    fun stopVService(context: Context) {
        sendMsg(context, V2RayServiceManager.ACTION_SERVICE, V2RayServiceManager.MSG_STATE_STOP)
    }

    /**
     * The extras lambda runs on the Intent after the MSG code is set, so callers can add fields
     * such as EXTRA_CONTENT.
     */
    fun sendMsg(context: Context, action: String, what: Int, extras: Intent.() -> Unit = {}) {
        context.sendBroadcast(
            Intent(action).setPackage(context.packageName).putExtra(V2RayServiceManager.EXTRA_KEY, what).apply(extras)
        )
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver, action: String) {
        // From API 33 a runtime receiver must state whether it is exported. RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(action))
        }
    }
}
