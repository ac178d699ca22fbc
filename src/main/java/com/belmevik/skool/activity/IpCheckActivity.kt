package com.belmevik.skool.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R

/**
 * Opened when the IP check finds the country blocked; shows that message only.
 */
class IpCheckActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.title_ip_check)
    }
}
