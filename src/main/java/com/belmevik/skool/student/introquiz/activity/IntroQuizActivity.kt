package com.belmevik.skool.student.introquiz.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.R

/**
 * The intro quiz screen a guest opens on; shows its title only.
 */
class IntroQuizActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_plain_screen)
        findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.title_intro_quiz)
    }
}
