package com.belmevik.skool.activity

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Opened when the server asks for a newer app version; shows that message only.
 */
class ForceUpdateAppActivity : TitleActivity(R.string.title_force_update)
