/*
 * Sends the launch report and the push-token registration. Each goes through a service built with
 * the caller's token and is run by ApiCallHandler on the IO dispatcher, and the reply comes back
 * as a ResultWrapper of StatusResponse.
 */
package com.belmevik.skool.token

import com.belmevik.skool.network.ApiCallHandler
import com.belmevik.skool.network.ApiClient
import com.belmevik.skool.network.ApiInterface
import com.belmevik.skool.network.ResultWrapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The launch report and the push token registration. Holds a single shared instance, obtained
 * through instance().
 */
class FireBaseConfigRepository {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun applicationLaunch(
        token: String,
        request: AppLaunchRequest
    ): ResultWrapper<StatusResponse> {
        // The service is rebuilt for each call, so each request uses the token given to that call.
        val apiInterface = ApiClient.getwithToken(token).create(ApiInterface::class.java)
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.applicationLaunch(request) }
    }

    suspend fun saveFirebaseToken(
        token: String,
        request: FirebaseTokenRequest
    ): ResultWrapper<StatusResponse> {
        val apiInterface = ApiClient.getwithToken(token).create(ApiInterface::class.java)
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.saveFirebaseToken(request) }
    }

    companion object {
        private var instance: FireBaseConfigRepository? = null

        /**
         * The lock is on the companion, so concurrent first calls still end with one shared
         * instance.
         */
        fun instance(): FireBaseConfigRepository {
            synchronized(this) {
                if (instance == null) {
                    instance = FireBaseConfigRepository()
                }
                return instance!!
            }
        }
    }
}
