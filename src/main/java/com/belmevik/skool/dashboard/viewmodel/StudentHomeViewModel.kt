package com.belmevik.skool.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmevik.skool.token.FireBaseConfigViewModel
import com.belmevik.skool.updateProfileApi.dataClass.BaseResponse

/**
 * The dashboard's view model: the launch report (as FireBaseConfigViewModel), and the profile stream
 * the dashboard observes.
 */
class StudentHomeViewModel : FireBaseConfigViewModel() {
    /**
     * Only this class can post. Observers get the read-only profileResponse.
     */
    private val _profileResponse = MutableLiveData<BaseResponse>()

    /**
     * The user's profile reply. The launch report does not post here: the dashboard answers a
     * 200 profile by reporting the launch again.
     */
    val profileResponse: LiveData<BaseResponse>
        get() = _profileResponse
}
