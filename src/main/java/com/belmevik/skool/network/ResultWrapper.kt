package com.belmevik.skool.network

/**
 * The outcome of one API call: the parsed body, a refused or failed call, or no connection.
 */
abstract class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()

    /**
     * [code] is the HTTP status (null when the call failed without one); [error] is the parsed
     * error body, null when it was missing or not JSON.
     */
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) :
        ResultWrapper<Nothing>()

    /**
     * A singleton with no cause attached; match it with is or ==.
     */
    object NetworkError : ResultWrapper<Nothing>()
}
