package com.belmevik.skool.student.introquiz.fragment

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.R
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.token.Constant

/**
 * The consent question the dashboard opens for group four (an activity despite its name). Either
 * answer is stored and marks the question as answered; allow also lets ads show. Back leaves
 * without an answer.
 */
open class BottomSheetConsentDialog : AppCompatActivity() {
    /**
     * Subclasses override this to show the same question under another heading.
     */
    protected open val title = R.string.title_consent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consent)
        findViewById<TextView>(R.id.tvConsentTitle).setText(title)
        findViewById<Button>(R.id.btnAllow).setOnClickListener { answer(true) }
        findViewById<Button>(R.id.btnDeny).setOnClickListener { answer(false) }
    }

    private fun answer(allow: Boolean) {
        val preferences = AppPreferenceManager.getInstanced(this)
        // Both keys are written on either answer. The second marks the question as answered,
        // whichever way it went.
        preferences.setBoolean(Constant.AppPreference.IS_CONSENT_ALLOW_DENY, allow)
        preferences.setBoolean(Constant.AppPreference.IS_CONSENT_CLICK_ON_OK, true)
        // A deny leaves canShowAd as it was; nothing here sets it back to false.
        if (allow) {
            BelmevikSkoolApplication.application.canShowAd = true
        }
        // Leaves only after both preferences are written.
        finish()
    }
}
