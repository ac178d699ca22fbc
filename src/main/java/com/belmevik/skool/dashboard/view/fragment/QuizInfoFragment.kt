package com.belmevik.skool.dashboard.view.fragment

import com.belmevik.skool.R

/**
 * The quiz info page; shows its title only.
 */
class QuizInfoFragment : TitleFragment(R.string.title_quiz_info)
