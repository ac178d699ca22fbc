package com.belmevik.skool.faq

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R

/**
 * The FAQ screen; shows its title only.
 */
class FAQActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.faq)
    }
}
