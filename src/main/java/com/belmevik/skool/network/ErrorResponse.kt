package com.belmevik.skool.network

/**
 * The body the backend sends with a refused request (HTTP 4xx/5xx). Both fields are optional, so
 * a body without them still parses.
 */
data class ErrorResponse(val status_code: Int? = null, val message: String? = null)
