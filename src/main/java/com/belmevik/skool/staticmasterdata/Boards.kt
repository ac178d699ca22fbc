package com.belmevik.skool.staticmasterdata

/**
 * A school board; also stored alone under "boardData" once chosen.
 */
data class Boards(var id: Int? = null, var title: String? = null)
