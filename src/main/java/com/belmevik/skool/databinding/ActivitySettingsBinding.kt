/*
 * Builds the settings screen's view handles in one pass: inflate creates the unattached layout,
 * and bind casts the root to ScrollView and finds each view by id. The education-details and
 * other-help blocks are handed to their own bindings' bind. Arguments follow the constructor
 * order, so adding a view needs both a new parameter and its lookup in bind.
 */
package com.belmevik.skool.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmevik.skool.R

/**
 * View binding of activity_settings.xml; the two included layouts come as their own bindings,
 * found by the ids of their include tags.
 */
class ActivitySettingsBinding private constructor(
    val root: ScrollView,
    val ivClose: TextView,
    val llNamePhoto: LinearLayout,
    val ivUserImage: ImageView,
    val tvUsername: TextView,
    val tvStats: TextView,
    val constraintLayoutStudentProfile: LinearLayout,
    val layoutEducationDetails: LayoutEducationDetailsBinding,
    val gridView: RecyclerView,
    val layoutOtherHelp: LayoutOtherHelpBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySettingsBinding {
            return bind(inflater.inflate(R.layout.activity_settings, null, false))
        }

        @JvmStatic
        fun bind(view: View): ActivitySettingsBinding {
            // ivClose is typed TextView, so the view with that id must be a TextView in the
            // layout, or the cast fails at runtime.
            return ActivitySettingsBinding(
                view as ScrollView,
                view.findViewById(R.id.ivClose),
                view.findViewById(R.id.llNamePhoto),
                view.findViewById(R.id.ivUserImage),
                view.findViewById(R.id.tvUsername),
                view.findViewById(R.id.tvStats),
                view.findViewById(R.id.constraintLayoutStudentProfile),
                LayoutEducationDetailsBinding.bind(view.findViewById(R.id.layoutEducationDetails)),
                view.findViewById(R.id.gridView),
                LayoutOtherHelpBinding.bind(view.findViewById(R.id.layoutOtherHelp)),
            )
        }
    }
}
