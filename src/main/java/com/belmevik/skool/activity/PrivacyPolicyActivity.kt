package com.belmevik.skool.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R
import com.belmevik.skool.common.AppConstant

/**
 * One screen for the three policies; the COMMING_FROM extra picks the title, and without it the
 * privacy policy is shown.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        // PRIVECY_POLICY, a missing extra and any unknown value all fall through to the privacy
        // policy title.
        val title = when (intent.getStringExtra(AppConstant.PreferenceKey.COMMING_FROM)) {
            AppConstant.PreferenceKey.TERM_CONDITION -> R.string.terms_of_use
            AppConstant.PreferenceKey.COOKIES_POLICEY -> R.string.cookie_policy
            else -> R.string.privacy_policy
        }
        findViewById<TextView>(R.id.tvScreenTitle).setText(title)
    }
}
