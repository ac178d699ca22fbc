/*
 * Requests a public token through one shared repository instance. getPublicToken builds an
 * ApiInterface service from ApiClient.getwithToken with an empty string and runs the call through
 * ApiCallHandler.safeApiCall on the IO dispatcher, so callers get a ResultWrapper back.
 */
package com.belmevik.skool.token

import com.belmevik.skool.network.ApiCallHandler
import com.belmevik.skool.network.ApiClient
import com.belmevik.skool.network.ApiInterface
import com.belmevik.skool.network.ResultWrapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PublicTokenRepository {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getPublicToken(publicTokenRequest: PublicTokenRequest): ResultWrapper<PublicTokenResponse> {
        // A new service object is built on every call.
        val apiInterface = ApiClient.getwithToken("").create(ApiInterface::class.java)
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.getPublicToken(publicTokenRequest) }
    }

    companion object {
        private var instance: PublicTokenRepository? = null
        fun instance(): PublicTokenRepository {
            // The check and the creation share one lock on the companion, so concurrent first
            // calls create only one instance.
            synchronized(this) {
                if (instance == null) {
                    instance = PublicTokenRepository()
                }
                // The non-null assertion holds because the field is set just above under the same
                // lock and is never reset.
                return instance!!
            }
        }
    }
}
