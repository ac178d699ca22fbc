package com.belmevik.skool.utils

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for image loading; hands on to Glide.
 */
object GlideApp {
    /**
     * Glide ties the request to [activity]'s lifecycle.
     */
    fun with(activity: Activity): RequestManager = Glide.with(activity)
}
