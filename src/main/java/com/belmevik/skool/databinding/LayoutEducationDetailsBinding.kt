/*
 * Holds typed references to the board, class and school rows of the settings screen, each looked
 * up once by id inside the included layout. There is no inflate method, because the include is
 * already part of the activity's view tree.
 */
package com.belmevik.skool.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmevik.skool.R

/**
 * View binding of layout_education_details.xml (board, class and school rows), bound from the
 * root of its include in activity_settings.xml.
 */
class LayoutEducationDetailsBinding private constructor(
    val root: LinearLayout,
    val constraintBoardSchool: LinearLayout,
    val tvBoard: TextView,
    val ivEditBoard: TextView,
    val tvClass: TextView,
    val ivEditClass: TextView,
    val tvSchool: TextView,
    val ivAddSchool: ImageView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): LayoutEducationDetailsBinding {
            // The view passed in must be the include's root, a LinearLayout, or the cast throws.
            // Lookups then search only within that subtree.
            return LayoutEducationDetailsBinding(
                view as LinearLayout,
                view.findViewById(R.id.constraintBoardSchool),
                view.findViewById(R.id.tvBoard),
                view.findViewById(R.id.ivEditBoard),
                view.findViewById(R.id.tvClass),
                view.findViewById(R.id.ivEditClass),
                view.findViewById(R.id.tvSchool),
                view.findViewById(R.id.ivAddSchool),
            )
        }
    }
}
