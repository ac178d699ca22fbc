package com.belmevik.skool.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R

/**
 * Feedback; shows its title only.
 */
class DialogShareFeedback : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.title_share_feedback)
    }
}
