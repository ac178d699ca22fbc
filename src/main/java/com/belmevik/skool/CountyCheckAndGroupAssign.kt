package com.belmevik.skool

/**
 * Top-level constant, so any file in the package can use it.
 */
const val TAG_COUNTRY = "CountyCheckGroupAssign"
