package com.belmevik.skool

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Locale

/**
 * Top-level constant, so any file in the package can use it.
 */
const val TAG_COUNTRY = "CountyCheckGroupAssign"

/**
 * Detects the user's country and assigns the build group that decides ads, consent and analytics.
 */
object CountyCheckAndGroupAssign {
    /** EU/EEA, the UK and Switzerland: group three, the consent pop-up. */
    val consentPopupCountries = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
        "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )
    /** Countries whose regulators restricted Google Analytics: group four. */
    val bannedGaCountries = setOf("RU", "TR")
    /** Countries where the app is blocked. */
    val bannedCountries = setOf("CN", "KP", "IR", "SY", "CU")

    var isBannedCountry = false

    fun detectAndAssignCountry(context: Context, fallback: String) {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrBlank() }?.uppercase(Locale.ROOT) ?: fallback
        Log.d(TAG_COUNTRY, "country $country")
        ServerConfig.commonCountryCode = country
        ServerConfig.groupIndiaApk = country == "IN"
        ServerConfig.groupThreeConsonantPopupApk = country in consentPopupCountries
        ServerConfig.groupFourBanGAApk = country in bannedGaCountries
        ServerConfig.groupTwoManagePreferencesApk =
            !ServerConfig.groupIndiaApk && !ServerConfig.groupThreeConsonantPopupApk && !ServerConfig.groupFourBanGAApk
        isBannedCountry = country in bannedCountries
    }
}
