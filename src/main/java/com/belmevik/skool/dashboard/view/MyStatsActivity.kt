package com.belmevik.skool.dashboard.view

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * The stats screen; shows its title only.
 */
class MyStatsActivity : TitleActivity(R.string.my_stats)
