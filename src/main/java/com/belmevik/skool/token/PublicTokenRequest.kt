package com.belmevik.skool.token

/**
 * The OAuth client-credentials request for a public (guest) access token.
 */
data class PublicTokenRequest(
    var client_id: String? = null,
    var client_secret: String? = null,
    var scope: String? = null,
    var grant_type: String? = null
)
