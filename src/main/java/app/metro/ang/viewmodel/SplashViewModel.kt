/*
 * Exposes whether the VPN core is running as LiveData, starting from the in-process flag and then
 * following RUNNING and NOT_RUNNING broadcasts. startListenBroadcast registers the receiver and
 * then sends MSG_REGISTER_CLIENT to the service. stopListenBroadcast removes the registration.
 */
package app.metro.ang.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.metro.ang.api.repository.AppRepository
import app.metro.ang.service.V2RayServiceManager
import app.metro.ang.util.Utils

class SplashViewModel(application: Application, val appRepository: AppRepository) : AndroidViewModel(application) {
    val isRunning = MutableLiveData(V2RayServiceManager.v2rayPoint.isRunning)

    private val mMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other code, or a null intent, leaves the value unchanged.
            when (intent?.getIntExtra(V2RayServiceManager.EXTRA_KEY, 0)) {
                V2RayServiceManager.MSG_STATE_RUNNING -> isRunning.value = true
                V2RayServiceManager.MSG_STATE_NOT_RUNNING -> isRunning.value = false
            }
        }
    }

    fun startListenBroadcast() {
        // Unregistering first keeps repeated calls from registering the same receiver twice.
        stopListenBroadcast()
        Utils.registerReceiver(getApplication(), mMsgReceiver, V2RayServiceManager.ACTION_ACTIVITY)
        Utils.sendMsg(getApplication(), V2RayServiceManager.ACTION_SERVICE, V2RayServiceManager.MSG_REGISTER_CLIENT)
    }

    fun stopListenBroadcast() {
        try {
            getApplication<Application>().unregisterReceiver(mMsgReceiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
