/*
 * Declares the backend's endpoints for Retrofit. Each is a suspend function, so Retrofit throws
 * HttpException on a non-2xx status, and ApiCallHandler.safeApiCall turns that into GenericError.
 * A dropped connection surfaces as an IOException and becomes NetworkError.
 */
package com.belmevik.skool.network

import com.belmevik.skool.ipchecker.model.ConsentRequest
import com.belmevik.skool.ipchecker.model.IpCheckRequest
import com.belmevik.skool.ipchecker.model.IpCheckerResponse
import com.belmevik.skool.staticmasterdata.AddListResponse
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.student.onboarding.model.QuizByCodeResponse
import com.belmevik.skool.token.AppLaunchRequest
import com.belmevik.skool.token.FirebaseTokenRequest
import com.belmevik.skool.token.PublicTokenRequest
import com.belmevik.skool.token.PublicTokenResponse
import com.belmevik.skool.token.StatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's calls, relative to ServerConfig.BASE_URL. All but the public token need the
 * bearer token that ApiClient adds.
 */
interface ApiInterface {

    /**
     * Paths have no leading slash, so each resolves under the base URL's path. That is why
     * ApiClient ends the base URL with a slash.
     */
    @POST("oauth/token")
    suspend fun getPublicToken(@Body request: PublicTokenRequest): PublicTokenResponse

    /**
     * The reply whose board, school and class lists AppPreferenceManager.getConfigDataKeyWise
     * picks from.
     */
    @GET("api/v1/global-config")
    suspend fun getGlobalConfigSuspended(): BaseResponse

    /**
     * Called by AddListRepository. AddListViewModel stores the reply and applies each entry to
     * AddUnit.
     */
    @GET("api/v1/ads-list")
    suspend fun getAddList(): AddListResponse

    @POST("api/v1/ip-check")
    suspend fun checkIp(@Body request: IpCheckRequest): IpCheckerResponse

    /**
     * [isDeepLink] tells the server the code came from a shared link.
     */
    @GET("api/v1/quiz/code/{code}")
    suspend fun getQuizByCode(
        @Path("code") code: String,
        @Query("is_deep_link") isDeepLink: Boolean
    ): QuizByCodeResponse

    @POST("api/v1/app-launch")
    suspend fun applicationLaunch(@Body request: AppLaunchRequest): StatusResponse

    @POST("api/v1/firebase-token")
    suspend fun saveFirebaseToken(@Body request: FirebaseTokenRequest): StatusResponse

    /**
     * Called by IpCheckerRepository.updateConsentStatus. IpCheckerViewModel does nothing with the
     * StatusResponse on success.
     */
    @POST("api/v1/consent-status")
    suspend fun updateConsentStatus(@Body request: ConsentRequest): StatusResponse
}
