/*
 * Fetches the backend's ad unit list with the given token and returns the outcome as a
 * ResultWrapper. Storing the reply and applying its entries is left to AddListViewModel.
 */
package com.belmevik.skool.staticmasterdata

import com.belmevik.skool.network.ApiCallHandler
import com.belmevik.skool.network.ApiClient
import com.belmevik.skool.network.ApiInterface
import com.belmevik.skool.network.ResultWrapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Fetches the ad unit list. Holds a single shared instance, obtained through instance().
 */
class AddListRepository {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getAddList(token: String): ResultWrapper<AddListResponse> {
        val apiInterface = ApiClient.getwithToken(token).create(ApiInterface::class.java)
        // safeApiCall switches to the IO dispatcher, so the request itself never runs on the
        // calling thread.
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.getAddList() }
    }

    companion object {
        private var instance: AddListRepository? = null

        fun instance(): AddListRepository {
            synchronized(this) {
                if (instance == null) {
                    instance = AddListRepository()
                }
                return instance!!
            }
        }
    }
}
