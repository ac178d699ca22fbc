package com.belmevik.skool.staticmasterdata

/**
 * The ad list reply: one entry per ad slot, named as the matching AddUnit field.
 */
data class AddListResponse(
    var statusCode: Int? = null,
    var message: String? = null,
    var response: ArrayList<AdUnitData>? = null
)

/**
 * [name] is an AddUnit field name, [value] the ad unit id for it.
 */
data class AdUnitData(var name: String? = null, var value: String? = null)
