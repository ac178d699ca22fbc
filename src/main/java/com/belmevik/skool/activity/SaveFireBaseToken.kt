/*
 * Builds a token request from the splash's device id, the given token and the GA id. It sends the
 * request through the splash's view model unless the build is in the India group.
 */
package com.belmevik.skool.activity

import com.belmevik.skool.ServerConfig
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.token.FirebaseTokenRequest
import com.belmevik.skool.utils.Utils

/**
 * The splash's token registration: as the dashboard's, with the splash's device id.
 */
suspend fun saveFireBaseToken(activity: SplashActivity, appPreferences: AppPreferenceManager, token: String) {
    val request = FirebaseTokenRequest()
    request.device_id = activity.deviceId
    request.token = token
    request.ga_id = Utils.getGaID(activity)
    request.android_id = activity.deviceId
    if (!ServerConfig.groupIndiaApk) {
        activity.fireBaseConfigViewModel.saveToken(request, appPreferences)
    }
}
