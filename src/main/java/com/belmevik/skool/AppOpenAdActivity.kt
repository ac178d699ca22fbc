/*
 * Starts the app-open ad flow on creation and leaves for the dashboard once the manager reports
 * back, whether the ad closed, failed, or was skipped.
 */
package com.belmevik.skool

import android.content.Intent
import android.os.Bundle
import com.belmevik.skool.common.BaseActivity
import com.belmevik.skool.dashboard.view.BottomNavigationActivity

/**
 * Shows the app-open ad after the splash (extra "splash"), then opens the dashboard.
 */
class AppOpenAdActivity : BaseActivity(), AppOpenAdManager.OnShowAdCompleteListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppOpenAdManager().showAdIfAvailable(this, this)
    }

    override fun onShowAdComplete() = openDashboard()

    override fun onAdNotAvailable() = openDashboard()

    override fun onAdClick() {
    }

    private fun openDashboard() {
        startActivity(Intent(this, BottomNavigationActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return here.
        finish()
    }
}
