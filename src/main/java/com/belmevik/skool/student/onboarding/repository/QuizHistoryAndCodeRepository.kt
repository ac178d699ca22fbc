/*
 * Fetches a quiz by its share code over the network. Each call builds the API service with the
 * caller's token and runs the request through ApiCallHandler on the IO dispatcher.
 */
package com.belmevik.skool.student.onboarding.repository

import com.belmevik.skool.network.ApiCallHandler
import com.belmevik.skool.network.ApiClient
import com.belmevik.skool.network.ApiInterface
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.student.onboarding.model.QuizByCodeResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Looks quizzes up by their share code. Holds a single shared instance, obtained through
 * instance().
 */
class QuizHistoryAndCodeRepository {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getQuizByCode(
        token: String,
        code: String,
        isDeepLink: Boolean
    ): ResultWrapper<QuizByCodeResponse> {
        // A new client is made for each call, so the request carries the token passed in and not
        // one cached earlier.
        val apiInterface = ApiClient.getwithToken(token).create(ApiInterface::class.java)
        return ApiCallHandler.safeApiCall(dispatcher) { apiInterface.getQuizByCode(code, isDeepLink) }
    }

    companion object {
        private var instance: QuizHistoryAndCodeRepository? = null

        fun instance(): QuizHistoryAndCodeRepository {
            // Locking on the companion means concurrent first calls still create only one
            // instance.
            synchronized(this) {
                if (instance == null) {
                    instance = QuizHistoryAndCodeRepository()
                }
                return instance!!
            }
        }
    }
}
