package com.belmevik.skool.ipchecker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the server places the checked IP address.
 */
@Parcelize
data class ResponseBlockCountry(
    var ip: String? = null,
    var country_code: String? = null,
    var country_name: String? = null
) : Parcelable
