package com.belmevik.skool.ipchecker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; each field defaults to null when absent.
 */
@Parcelize
data class IpCheckerResponse(

    val status: String? = null,
    val status_code: Int? = null,
    val message: String? = null,
    val response: ResponseBlockCountry? = null
) : Parcelable
