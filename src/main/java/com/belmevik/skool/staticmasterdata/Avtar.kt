package com.belmevik.skool.staticmasterdata

/**
 * An avatar; [image] is a path under the config's cdnUrl.
 */
data class Avtar(var id: Int? = null, var image: String? = null)
