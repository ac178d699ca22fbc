package com.belmevik.skool.dashboard.view.fragment

import com.belmevik.skool.R

/**
 * The quiz mode choice; shows its title only.
 */
class SelectmodeFragment : TitleFragment(R.string.title_select_mode)
