/*
 * Subclasses pass a string resource id; onCreate inflates the shared plain layout and writes that
 * string into its tvScreenTitle view.
 */
package com.belmevik.skool.common

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R

/**
 * A screen that shows its title only.
 */
open class TitleActivity(private val title: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        findViewById<TextView>(R.id.tvScreenTitle).setText(title)
    }
}
