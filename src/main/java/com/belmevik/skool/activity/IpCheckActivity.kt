package com.belmevik.skool.activity

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Opened when the IP check finds the country blocked; shows that message only.
 */
class IpCheckActivity : TitleActivity(R.string.title_ip_check)
