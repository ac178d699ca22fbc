package com.belmevik.skool.dialog

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Feedback; shows its title only.
 */
class DialogShareFeedback : TitleActivity(R.string.title_share_feedback)
