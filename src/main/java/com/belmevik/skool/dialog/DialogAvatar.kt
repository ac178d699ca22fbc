package com.belmevik.skool.dialog

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Avatar choice; shows its title only.
 */
class DialogAvatar : TitleActivity(R.string.title_avatar)
