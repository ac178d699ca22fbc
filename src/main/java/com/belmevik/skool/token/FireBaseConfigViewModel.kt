/*
 * Starts the launch-report and push-token calls without waiting for them. A success is ignored; a
 * network failure posts the shared message and a refused call posts its error body, both through
 * UserViewModel.
 */
package com.belmevik.skool.token

import androidx.lifecycle.viewModelScope
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.utils.UserViewModel
import kotlinx.coroutines.launch

/**
 * Sends the launch report and registers the push token. Nothing is posted on success; failures
 * go to the inherited error streams.
 */
open class FireBaseConfigViewModel : UserViewModel() {

    fun applicationLaunch(token: String?, isGuest: Boolean, deviceId: String) {
        viewModelScope.launch {
            // The work runs in the supervisor scope, so a failing call does not cancel other calls
            // this view model has started.
            scopeSuperVisor.launch {
                val request = AppLaunchRequest(deviceId, isGuest)
                // A null token is sent as an empty string rather than skipping the call.
                when (val response =
                    FireBaseConfigRepository.instance().applicationLaunch(token.orEmpty(), request)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> {}
                }
            }
        }
    }

    /**
     * Sends [request] with the access token stored in [prefs].
     */
    fun saveToken(request: FirebaseTokenRequest, prefs: AppPreferenceManager) {
        // The token is read once here, before the launch, so the request uses the value stored at
        // call time.
        val accessToken = prefs.getString(Constant.AppPreference.TOKEN_TYPE).orEmpty()
        viewModelScope.launch {
            scopeSuperVisor.launch {
                when (val response =
                    FireBaseConfigRepository.instance().saveFirebaseToken(accessToken, request)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> {}
                }
            }
        }
    }
}
