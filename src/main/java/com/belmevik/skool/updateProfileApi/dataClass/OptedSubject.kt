package com.belmevik.skool.updateProfileApi.dataClass

/**
 * A subject the user follows.
 */
data class OptedSubject(var id: Long? = null, var title: String? = null)
