/*
 * Carries mutable consent fields that all default to null, so callers can fill them piecemeal.
 */
package com.belmevik.skool.ipchecker.model

data class ConsentRequest(var ga_id : String? = null,
                          var app_version : String? = null,
                          var status : String? = null,
                          var country_code: String? = null){

}
