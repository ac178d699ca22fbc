package com.belmevik.skool.dialog

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * The rate-us prompt AndroidUtils.showTrigger opens; shows its title only.
 */
class DialogRateUs : TitleActivity(R.string.rate_us)
