package com.belmevik.skool.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.token.AppLaunchRequest
import com.belmevik.skool.token.FireBaseConfigRepository
import com.belmevik.skool.updateProfileApi.dataClass.BaseResponse
import com.belmevik.skool.utils.UserViewModel
import kotlinx.coroutines.launch

/**
 * The dashboard's view model: the launch report, and the profile stream the dashboard observes.
 */
class StudentHomeViewModel : UserViewModel() {
    private val _profileResponse = MutableLiveData<BaseResponse>()

    /**
     * The user's profile reply. The launch report does not post here: the dashboard answers a
     * 200 profile by reporting the launch again.
     */
    val profileResponse: LiveData<BaseResponse>
        get() = _profileResponse

    fun applicationLaunch(token: String?, isGuest: Boolean, deviceId: String) {
        viewModelScope.launch {
            scopeSuperVisor.launch {
                val request = AppLaunchRequest(deviceId, isGuest)
                when (val response =
                    FireBaseConfigRepository.instance().applicationLaunch(token.orEmpty(), request)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> {}
                }
            }
        }
    }
}
