/*
 * Sends the IP check and the consent status to the backend and hands back each outcome as a
 * ResultWrapper. Each method builds a Retrofit for the given token through ApiClient, then lets
 * ApiCallHandler run the call on the IO dispatcher, so HTTP and network failures return as values,
 * not exceptions.
 */
package com.belmevik.skool.ipchecker.repository

import com.belmevik.skool.ipchecker.model.ConsentRequest
import com.belmevik.skool.ipchecker.model.IpCheckRequest
import com.belmevik.skool.ipchecker.model.IpCheckerResponse
import com.belmevik.skool.network.ApiCallHandler
import com.belmevik.skool.network.ApiClient
import com.belmevik.skool.network.ApiInterface
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.token.StatusResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The IP check and the consent status report. Holds a single shared instance, obtained through
 * instance().
 */
class IpCheckerRepository {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun checkIp(token: String, request: IpCheckRequest): ResultWrapper<IpCheckerResponse> {
        // A new Retrofit per call picks up the current token and base URL. An empty token sends no
        // Authorization header.
        val apiInterface = ApiClient.getwithToken(token).create(ApiInterface::class.java)
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.checkIp(request) }
    }

    suspend fun updateConsentStatus(
        token: String,
        request: ConsentRequest
    ): ResultWrapper<StatusResponse> {
        val apiInterface = ApiClient.getwithToken(token).create(ApiInterface::class.java)
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.updateConsentStatus(request) }
    }

    companion object {
        private var instance: IpCheckerRepository? = null

        fun instance(): IpCheckerRepository {
            // Locking on the companion makes check-and-create one step, so two threads racing here
            // still share one repository.
            synchronized(this) {
                if (instance == null) {
                    instance = IpCheckerRepository()
                }
                return instance!!
            }
        }
    }
}
