package com.belmevik.skool.dialog

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Account deletion; shows its title only.
 */
class DialogDeleteAccount : TitleActivity(R.string.delete_account)
