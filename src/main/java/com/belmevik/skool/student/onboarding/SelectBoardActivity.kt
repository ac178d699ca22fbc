package com.belmevik.skool.student.onboarding

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Board selection; shows its title only.
 */
class SelectBoardActivity : TitleActivity(R.string.title_select_board)
