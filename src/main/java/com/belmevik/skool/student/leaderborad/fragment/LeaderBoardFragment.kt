package com.belmevik.skool.student.leaderborad.fragment

import com.belmevik.skool.R
import com.belmevik.skool.dashboard.view.fragment.TitleFragment

/**
 * The leaderboard tab; shows its title only.
 */
class LeaderBoardFragment : TitleFragment(R.string.menu_leaderboard)
