package com.belmevik.skool.ipchecker.model

/**
 * The IP check: the device's own address and the country the app detected.
 */
data class IpCheckRequest(
    var ip: String? = null,
    var country_code: String? = null
)
