package com.belmevik.skool.login

import com.belmevik.skool.updateProfileApi.dataClass.ProfileData

/**
 * The login reply, stored under "UPDATE_PROFILE_DATA". [response] defaults to an empty profile,
 * so it is never null, even when the stored JSON lacks it.
 */
data class MainResponse(
    var statusCode: Int? = null,
    var message: String? = null,
    var response: ProfileData = ProfileData()
)
