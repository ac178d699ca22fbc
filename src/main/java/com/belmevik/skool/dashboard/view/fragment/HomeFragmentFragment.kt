/*
 * Subject names travel through the fragment arguments: newInstance stores them, and onViewCreated
 * turns each into a padded text row, wires the settings button and tries the banner. notifyAdLoad
 * is public, so it can be called again once ads become allowed; the empty-container check keeps it
 * to one banner. Ad unit ids for the banner and the interstitial are picked by the stored country
 * code, with "IN" getting the India units.
 */
package com.belmevik.skool.dashboard.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belmevik.skool.AddUnit
import com.belmevik.skool.AppOpenAdManager
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.InterstitialAdManager
import com.belmevik.skool.R
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.settingsPage.SettingsActivity
import com.belmevik.skool.sharef.AppPreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The home tab: the subjects it is handed, a banner once ads may show, and the settings button,
 * which opens SettingsActivity after the settings interstitial.
 */
class HomeFragmentFragment : Fragment() {

    /**
     * Puts the subject names into the arguments; called on a new instance before it is added.
     */
    fun newInstance(list: ArrayList<String>) {
        // Existing arguments are reused, so other keys already set survive.
        val args = arguments ?: Bundle()
        args.putStringArrayList(ARG_SUBJECTS, list)
        arguments = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subjects = view.findViewById<LinearLayout>(R.id.llSubjects)
        // 12dp converted to pixels, for example 36 px at density 3.0.
        val padding = (12 * resources.displayMetrics.density).toInt()
        // With no arguments or no list, the container stays empty.
        arguments?.getStringArrayList(ARG_SUBJECTS)?.forEach { name ->
            val row = TextView(requireContext())
            row.text = name
            row.setPadding(0, padding, 0, padding)
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            row.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark_blue))
            subjects.addView(row)
        }
        view.findViewById<Button>(R.id.btnSettings).setOnClickListener { openSettings(it) }
        notifyAdLoad()
    }

    /**
     * Loads the top banner into its container, once, when ads may show and the view exists.
     */
    fun notifyAdLoad() {
        if (!BelmevikSkoolApplication.application.canShowAd) return
        // The view is null before onCreateView and after the view is destroyed, so a call then
        // does nothing.
        val banner = view?.findViewById<FrameLayout>(R.id.bannerContainer) ?: return
        // A child means the banner was already added, so repeat calls, such as onViewCreated
        // followed by a later notify, add no second AdView.
        if (banner.childCount > 0) return
        val adView = AdView(requireContext())
        adView.adUnitId = if (isIndia()) AddUnit.TOP_DASHBOARD_NATIVE else AddUnit.TOP_DASHBOARD_NATIVE_INTL
        adView.setAdSize(AdSize.BANNER)
        banner.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * The button stays off until the interstitial reports back, so repeated taps open one
     * settings screen.
     */
    private fun openSettings(button: View) {
        button.isEnabled = false
        val adUnitId = if (isIndia()) AddUnit.INTERSTITIAL_SETTING_BUTTON else AddUnit.INTERSTITIAL_SETTING_BUTTON_INTL
        InterstitialAdManager().loadInterstitialAd(
            requireActivity(),
            adUnitId,
            object : AppOpenAdManager.OnShowAdCompleteListener {
                // The button is re-enabled before settings opens. If the fragment was detached
                // while the ad showed, activity is null and nothing opens.
                override fun onShowAdComplete() {
                    button.isEnabled = true
                    activity?.let { it.startActivity(Intent(it, SettingsActivity::class.java)) }
                }

                // Another full-screen ad was showing, so the button comes back but settings does
                // not open and the tap is dropped.
                override fun onAdNotAvailable() {
                    button.isEnabled = true
                }

                override fun onAdClick() {
                }
            })
    }

    private fun isIndia(): Boolean {
        return AppPreferenceManager.getInstanced(requireContext())
            .getString(AppConstant.PreferenceKey.COUNTRY_CODE) == "IN"
    }

    companion object {
        private const val ARG_SUBJECTS = "subject_list"
    }
}
