/*
 * Runs the V2Ray core as a VPN service and reports on it by broadcast. On each start it reads the
 * selected server from MMKV and hands the core a config holding that single outbound. Once the
 * core runs, it posts a task that sends up and down byte counts and connected seconds to
 * ACTION_ACTIVITY every second. A receiver registered in onCreate answers MSG_REGISTER_CLIENT with
 * the current state, and MSG_STATE_STOP by stopping the core and the service. Every state report
 * reads the shared v2rayPoint's isRunning, so it reflects the core itself rather than a flag kept
 * here.
 */
package app.metro.ang.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.metro.ang.dto.V2rayConfig
import app.metro.ang.service.V2RayServiceManager.ACTION_ACTIVITY
import app.metro.ang.service.V2RayServiceManager.ACTION_SERVICE
import app.metro.ang.service.V2RayServiceManager.EXTRA_CONTENT
import app.metro.ang.service.V2RayServiceManager.EXTRA_KEY
import app.metro.ang.service.V2RayServiceManager.EXTRA_SECONDS
import app.metro.ang.service.V2RayServiceManager.MSG_REGISTER_CLIENT
import app.metro.ang.service.V2RayServiceManager.MSG_STATE_NOT_RUNNING
import app.metro.ang.service.V2RayServiceManager.MSG_STATE_RUNNING
import app.metro.ang.service.V2RayServiceManager.MSG_STATE_STATS
import app.metro.ang.service.V2RayServiceManager.MSG_STATE_STOP
import app.metro.ang.service.V2RayServiceManager.v2rayPoint
import app.metro.ang.util.MmkvManager
import app.metro.ang.util.Utils
import app.metro.service.OpenVpnService
import com.google.gson.Gson

class V2RayVpnService : VpnService() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when the core starts. The stats task subtracts it from elapsedRealtime, so 65,400 ms
     * later the integer division reports 65 seconds.
     */
    private var startTime = 0L

    private val mMsgReceive = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getIntExtra(EXTRA_KEY, 0)) {
                MSG_REGISTER_CLIENT -> sendState()
                MSG_STATE_STOP -> stopV2Ray()
            }
        }
    }

    private val statsTask = object : Runnable {
        override fun run() {
            val up = OpenVpnService.humanReadableByteCountSI(v2rayPoint.queryStats("proxy", "uplink"))
            val down = OpenVpnService.humanReadableByteCountSI(v2rayPoint.queryStats("proxy", "downlink"))
            Utils.sendMsg(this@V2RayVpnService, ACTION_ACTIVITY, MSG_STATE_STATS) {
                putExtra(EXTRA_CONTENT, "$up - $down")
                putExtra(EXTRA_SECONDS, (SystemClock.elapsedRealtime() - startTime) / 1000)
            }
            // The task reposts itself, so the counts repeat every second until a removeCallbacks
            // in stopV2Ray or onDestroy.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Utils.registerReceiver(this, mMsgReceive, ACTION_SERVICE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val config = MmkvManager.decodeServerConfig(MmkvManager.getSelectServer()!!)!!
        try {
            v2rayPoint.runLoop(Gson().toJson(V2rayConfig(listOf(config.outboundBean))))
            startTime = SystemClock.elapsedRealtime()
            handler.postDelayed(statsTask, 1000)
        } catch (e: Exception) {
            Log.e("V2RayVpnService", "V2Ray core failed to start", e)
            stopSelf()
        }
        // Runs on success and on failure alike, so a client waiting after startV2Ray gets a
        // RUNNING or NOT_RUNNING answer either way.
        sendState()
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(statsTask)
        if (v2rayPoint.isRunning) { // destroyed without the stop message, e.g. the VPN revoked by the system
            v2rayPoint.stopLoop()
            sendState()
        }
        unregisterReceiver(mMsgReceive)
        super.onDestroy()
    }

    private fun sendState() {
        Utils.sendMsg(this, ACTION_ACTIVITY, if (v2rayPoint.isRunning) MSG_STATE_RUNNING else MSG_STATE_NOT_RUNNING)
    }

    private fun stopV2Ray() {
        // The task is removed before the core stops, so no stats message follows the NOT_RUNNING
        // report.
        handler.removeCallbacks(statsTask)
        v2rayPoint.stopLoop()
        sendState()
        stopSelf()
    }
}
