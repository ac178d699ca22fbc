package com.belmevik.skool.dialog

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * School selection; shows its title only.
 */
class DialogSelectSchool : TitleActivity(R.string.title_select_school)
