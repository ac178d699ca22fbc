package com.belmevik.skool.token

/**
 * Registers the device's push token; device_id and android_id both carry ANDROID_ID.
 */
data class FirebaseTokenRequest(
    var device_id: String? = null,
    var token: String? = null,
    var ga_id: String? = null,
    var android_id: String? = null
)
