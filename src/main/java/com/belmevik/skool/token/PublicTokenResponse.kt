package com.belmevik.skool.token

/**
 * The issued token; the app keeps access_token under the preference key "token_type".
 */
data class PublicTokenResponse(
    var token_type: String? = null,
    var expires_in: Long? = null,
    var access_token: String? = null
)
