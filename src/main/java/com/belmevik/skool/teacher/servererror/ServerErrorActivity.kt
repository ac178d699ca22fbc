package com.belmevik.skool.teacher.servererror

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Opened when the IP check fails on the server; shows that message only.
 */
class ServerErrorActivity : TitleActivity(R.string.title_server_error)
