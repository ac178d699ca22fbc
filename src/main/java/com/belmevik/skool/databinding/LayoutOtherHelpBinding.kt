/*
 * Holds typed references to every text row of the settings list, from data management down to the
 * app version, each looked up once by id. Callers take the include's root from the activity and
 * pass it to bind, since there is no inflate method.
 */
package com.belmevik.skool.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belmevik.skool.R

/**
 * View binding of layout_other_help.xml (the settings rows), bound from the root of its include
 * in activity_settings.xml.
 */
class LayoutOtherHelpBinding private constructor(
    val root: LinearLayout,
    val tvManageYourDataHeading: TextView,
    val tvManageYourDataText: TextView,
    val tvCookiPolicy: TextView,
    val tvTermsOfUseHeading: TextView,
    val tvTermsOfUseText: TextView,
    val tvPrivacyPolicyHeading: TextView,
    val tvPrivacyPolicyText: TextView,
    val tvRateUsHeading: TextView,
    val tvRateUsText: TextView,
    val tvFaqHeading: TextView,
    val tvFaqText: TextView,
    val tvInviteFriendsHeading: TextView,
    val tvInviteFriendsText: TextView,
    val tvSupportHeading: TextView,
    val tvSupportText: TextView,
    val tvLogoutHeading: TextView,
    val tvLogoutText: TextView,
    val tvDeleteAccountHeading: TextView,
    val tvFollowUsHeading: TextView,
    val tvAppVersionText: TextView,
) {
    companion object {
        /**
         * Static for Java callers, so they can call LayoutOtherHelpBinding.bind without going
         * through Companion.
         */
        @JvmStatic
        fun bind(view: View): LayoutOtherHelpBinding {
            // Arguments are positional and all but the root are TextViews. Adding or moving a row
            // means keeping the lookups in constructor order, because a swap still compiles but
            // binds the wrong view to a field.
            return LayoutOtherHelpBinding(
                view as LinearLayout,
                view.findViewById(R.id.tvManageYourDataHeading),
                view.findViewById(R.id.tvManageYourDataText),
                view.findViewById(R.id.tvCookiPolicy),
                view.findViewById(R.id.tvTermsOfUseHeading),
                view.findViewById(R.id.tvTermsOfUseText),
                view.findViewById(R.id.tvPrivacyPolicyHeading),
                view.findViewById(R.id.tvPrivacyPolicyText),
                view.findViewById(R.id.tvRateUsHeading),
                view.findViewById(R.id.tvRateUsText),
                view.findViewById(R.id.tvFaqHeading),
                view.findViewById(R.id.tvFaqText),
                view.findViewById(R.id.tvInviteFriendsHeading),
                view.findViewById(R.id.tvInviteFriendsText),
                view.findViewById(R.id.tvSupportHeading),
                view.findViewById(R.id.tvSupportText),
                view.findViewById(R.id.tvLogoutHeading),
                view.findViewById(R.id.tvLogoutText),
                view.findViewById(R.id.tvDeleteAccountHeading),
                view.findViewById(R.id.tvFollowUsHeading),
                view.findViewById(R.id.tvAppVersionText),
            )
        }
    }
}
