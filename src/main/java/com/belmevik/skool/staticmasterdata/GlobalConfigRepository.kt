/*
 * Fetches the global configuration through a lazily created shared repository. Each call builds
 * the API interface with the caller's token and runs the request through
 * ApiCallHandler.safeApiCall on the IO dispatcher.
 */
package com.belmevik.skool.staticmasterdata

import com.belmevik.skool.network.ApiCallHandler
import com.belmevik.skool.network.ApiClient
import com.belmevik.skool.network.ApiInterface
import com.belmevik.skool.network.ResultWrapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GlobalConfigRepository {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    companion object {
        private var instance: GlobalConfigRepository? = null
        fun instance(): GlobalConfigRepository? {
            // Locks on the companion so that concurrent first calls create only one instance.
            synchronized(this) {
                if (instance == null) {
                    instance = GlobalConfigRepository()
                }
                return instance
            }
        }
    }

    suspend fun getGlobalConfig(token: String): ResultWrapper<BaseResponse> {
        // A new interface is built for every call, so each request uses the token it was given.
        val apiInterface = ApiClient.getwithToken(token).create(
            ApiInterface::class.java
        )
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.getGlobalConfigSuspended() }
    }
}
