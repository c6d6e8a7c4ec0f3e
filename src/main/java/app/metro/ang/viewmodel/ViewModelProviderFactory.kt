/*
 * Builds the two view models that take the Application and the AppRepository, and throws
 * IllegalArgumentException for any other class. The cast to T is unchecked because the when yields
 * a ViewModel.
 */
package app.metro.ang.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.metro.ang.api.repository.AppRepository

class ViewModelProviderFactory(
    private val application: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ConnectViewModel::class.java -> ConnectViewModel(application, appRepository)
        SplashViewModel::class.java -> SplashViewModel(application, appRepository)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
