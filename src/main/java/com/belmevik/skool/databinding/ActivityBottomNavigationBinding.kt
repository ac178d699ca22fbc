/*
 * inflate builds the layout with no parent and passes it to bind. bind casts the root to
 * LinearLayout and looks up the container and the bottom bar by id. The caller must attach root
 * itself, for example with setContentView.
 */
package com.belmevik.skool.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.belmevik.skool.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * View binding of activity_bottom_navigation.xml: the fragment container above the bottom bar.
 */
class ActivityBottomNavigationBinding private constructor(
    val root: LinearLayout,
    val container: FrameLayout,
    val navigationView: BottomNavigationView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBottomNavigationBinding {
            // With a null parent, layout params on the root tag are not resolved against any
            // parent.
            return bind(inflater.inflate(R.layout.activity_bottom_navigation, null, false))
        }

        @JvmStatic
        fun bind(view: View): ActivityBottomNavigationBinding {
            return ActivityBottomNavigationBinding(
                view as LinearLayout,
                view.findViewById(R.id.container),
                view.findViewById(R.id.navigationView),
            )
        }
    }
}
