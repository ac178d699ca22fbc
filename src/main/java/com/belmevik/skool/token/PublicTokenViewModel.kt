/*
 * Fetches the global configuration and a public token through repositories and publishes each
 * successful result on its own LiveData. Each fetch launches a coroutine and returns at once, so
 * callers read results by observing globalConfigResponse or tokenResponse, not from the call.
 * Failures go to the inherited showNetworkError or showGenericError and leave the LiveData
 * unchanged.
 */
package com.belmevik.skool.token

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.staticmasterdata.GlobalConfigRepository
import com.belmevik.skool.utils.UserViewModel
import kotlinx.coroutines.launch

open class PublicTokenViewModel : UserViewModel() {
    private val _globalConfigResponse = MutableLiveData<BaseResponse>()
    private val _tokenResponse = MutableLiveData<PublicTokenResponse>()

    val globalConfigResponse: LiveData<BaseResponse>
        get() = _globalConfigResponse
    val tokenResponse: LiveData<PublicTokenResponse>
        get() = _tokenResponse

    suspend fun getGlobalConfig(token: String) {
        viewModelScope.launch {
            scopeSuperVisor.launch {
                // If instance() returns null, the subject is null and no branch matches, so the
                // call ends with no posted value and no error shown.
                when (val response = GlobalConfigRepository.instance()?.getGlobalConfig(token)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> {
                        // postValue works from a background thread; if several posts arrive before
                        // the main thread handles them, observers get only the latest.
                        _globalConfigResponse.postValue(response.value)
                    }
                }
            }
        }
    }

    suspend fun getPublicToken(publicTokenRequest: PublicTokenRequest) {
        viewModelScope.launch {
            scopeSuperVisor.launch {
                when (val response = PublicTokenRepository.instance().getPublicToken(
                    publicTokenRequest
                )) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> _tokenResponse.postValue(response.value)
                }
            }
        }
    }

}
