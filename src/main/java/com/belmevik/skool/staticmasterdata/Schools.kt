/*
 * A school from the global config's school list: its id and title.
 */
package com.belmevik.skool.staticmasterdata

data class Schools(var id: Int? = null, var title: String? = null)
