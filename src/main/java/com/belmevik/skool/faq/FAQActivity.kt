package com.belmevik.skool.faq

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * The FAQ screen; shows its title only.
 */
class FAQActivity : TitleActivity(R.string.faq)
