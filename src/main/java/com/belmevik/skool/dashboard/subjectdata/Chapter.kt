package com.belmevik.skool.dashboard.subjectdata

/**
 * A chapter of a subject.
 */
data class Chapter(var id: Int? = null, var title: String? = null)
