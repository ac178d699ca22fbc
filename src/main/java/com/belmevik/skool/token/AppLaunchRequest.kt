package com.belmevik.skool.token

/**
 * Reports one app launch of a device.
 */
data class AppLaunchRequest(
    var device_id: String? = null,
    var is_guest: Boolean? = null
)
