package com.belmevik.skool.staticmasterdata

import com.google.gson.annotations.SerializedName

/**
 * The global config reply. Stored whole under "global_config_response"; statusCode 200 marks a
 * usable config.
 */
data class BaseResponse(
    var statusCode: Int? = null,
    var message: String? = null,
    var response: GlobalConfigData? = null
)

/**
 * The config itself: image locations, the version list for the update check, the board and
 * class the app starts with, and the lists the user chooses from.
 */
data class GlobalConfigData(
    var cdnUrl: String? = null,
    var logoImage: String? = null,
    var updateApp: ArrayList<UpdateApp>? = null,
    var app_selected_board: ArrayList<Boards>? = null,
    var app_selected_class: ArrayList<Classes>? = null,
    var avtars: ArrayList<Avtar>? = null,
    var multiApp: MultiApp? = null,
    var socialLinks: SocialLinks? = null,
    var board: ArrayList<Boards>? = null,
    var school: ArrayList<Schools>? = null,
    /**
     * "class" is a Kotlin keyword, so the JSON name is mapped here.
     */
    @SerializedName("class")
    var classes: ArrayList<Classes>? = null
)

/**
 * One entry of the version list; entry 1 holds the lowest version code still allowed to run.
 */
data class UpdateApp(var app_version_code: Int? = null)

/**
 * Part of the global config. Every field defaults to null, so Kotlin gives a no-argument
 * constructor and fields absent from the JSON stay null.
 */
data class MultiApp(var app_name: String? = null)

/**
 * The config's social profile links. Any of them is null when the config leaves it out.
 */
data class SocialLinks(
    var twitter: String? = null,
    var facebook: String? = null,
    var instagram: String? = null
)
