package com.belmevik.skool.staticmasterdata

/**
 * A class (grade); the title is its number, e.g. "8". Stored alone under "classData" once chosen.
 */
data class Classes(var id: Int? = null, var title: String? = null)
