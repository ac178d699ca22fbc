/*
 * Fills a FirebaseTokenRequest from the device ID, token and the value from Utils.getGaID, then
 * passes it with the preferences to the activity's fireBaseConfigViewModel.
 */
package com.belmevik.skool.dashboard.view

import com.belmevik.skool.ServerConfig
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.token.FirebaseTokenRequest
import com.belmevik.skool.utils.Utils

suspend fun saveFireBaseToken(
    activity: BottomNavigationActivity,
    appPreferences: AppPreferenceManager, android_id: String, token: String
) {
    val gaID = Utils.getGaID(activity)
    val request = FirebaseTokenRequest()
    // The same android_id fills both device_id and android_id.
    request.device_id = android_id
    request.token = token
    request.ga_id = gaID
    request.android_id = android_id

    // When groupIndiaApk is set, the request is built but not sent.
    if (!ServerConfig.groupIndiaApk) {
        activity.fireBaseConfigViewModel.saveToken(request, appPreferences)
    }
}
