package com.belmevik.skool.student.introquiz.activity

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * The intro quiz screen a guest opens on; shows its title only.
 */
class IntroQuizActivity : TitleActivity(R.string.title_intro_quiz)
