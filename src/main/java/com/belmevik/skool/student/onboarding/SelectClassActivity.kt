package com.belmevik.skool.student.onboarding

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Class selection; shows its title only.
 */
class SelectClassActivity : TitleActivity(R.string.title_select_class)
