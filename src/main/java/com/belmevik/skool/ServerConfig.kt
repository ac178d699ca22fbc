package com.belmevik.skool

/**
 * Build-group flags (set by CountyCheckAndGroupAssign), the detected country code and the API base URL.
 * BASE_URL is a setting: runs and tests point it at their own server.
 */
object ServerConfig {
    /**
     * The system property is read on first use of this object. Later changes need a direct
     * assignment.
     */
    var BASE_URL: String = System.getProperty("skool.base_url") ?: "http://localhost:8080/"
    var groupIndiaApk: Boolean = false
    var groupTwoManagePreferencesApk: Boolean = false
    var groupThreeConsonantPopupApk: Boolean = false
    var groupFourBanGAApk: Boolean = false
    var commonCountryCode: String = ""
}
