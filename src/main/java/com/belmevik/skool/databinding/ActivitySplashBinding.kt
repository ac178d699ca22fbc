/*
 * Gives the splash screen typed access to its root frame and its single image, each found once by
 * id after inflating or binding.
 */
package com.belmevik.skool.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belmevik.skool.R

/**
 * View binding of activity_splash.xml, written by hand in the shape the generated one has.
 */
class ActivitySplashBinding private constructor(
    val root: FrameLayout,
    val splashImage: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding {
            // No parent and no attaching, so the caller sets the returned root as its content view
            // itself.
            return bind(inflater.inflate(R.layout.activity_splash, null, false))
        }

        @JvmStatic
        fun bind(view: View): ActivitySplashBinding {
            return ActivitySplashBinding(view as FrameLayout, view.findViewById(R.id.splashImage))
        }
    }
}
