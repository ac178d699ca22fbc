package com.belmevik.skool.updateProfileApi.dataClass

/**
 * The user's profile reply, stored under "UPDATE_PROFILE_DATA" after login or a profile update.
 */
data class BaseResponse(
    var statusCode: Int? = null,
    var message: String? = null,
    var response: ProfileData? = null
)

/**
 * Wraps the user under "users". A reply without that field leaves users null.
 */
data class ProfileData(var users: Users? = null)

/**
 * [image] is the id of the chosen avatar, as a string.
 */
data class Users(
    var name: String? = null,
    var image: String? = null,
    var optedSubjects: ArrayList<OptedSubject>? = null,
    var userdetail: UserDetail? = null
)

/**
 * [board] and [school] are ids into the global config's board and school lists.
 */
data class UserDetail(
    var board: Int? = null,
    var school: Int? = null
)
