package com.belmevik.skool.student.onboarding

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R

/**
 * Board selection; shows its title only.
 */
class SelectBoardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.title_select_board)
    }
}
