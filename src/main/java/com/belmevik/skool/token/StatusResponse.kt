package com.belmevik.skool.token

/**
 * The plain reply of the calls that only store what they are sent (app launch, push token,
 * consent status).
 */
data class StatusResponse(
    var status_code: Int? = null,
    var message: String? = null
)
