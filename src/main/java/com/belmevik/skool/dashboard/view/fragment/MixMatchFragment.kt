package com.belmevik.skool.dashboard.view.fragment

import com.belmevik.skool.R

/**
 * The mix n match tab; shows its title only.
 */
class MixMatchFragment : TitleFragment(R.string.menu_mixn_match)
