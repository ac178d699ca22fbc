package com.belmevik.skool.dialog

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Logout; shows its title only.
 */
class DialogLogout : TitleActivity(R.string.logout)
