/*
 * Decides from the stored global config whether board or class selection offers a real choice;
 * each check reads the config again from preferences.
 */
package com.belmevik.skool.student.introquiz.viewmodel

import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.token.Constant
import com.belmevik.skool.utils.UserViewModel

/**
 * Answers whether the stored global config lets the user choose among several boards or classes.
 */
class StudentSampleQuestionViewModel : UserViewModel() {

    /**
     * A missing config or list counts as zero entries, and so does a missing or empty list; one
     * board gives false, two or more give true.
     */
    fun isMultipleBoard(prefs: AppPreferenceManager): Boolean {
        return (globalConfig(prefs)?.response?.app_selected_board?.size ?: 0) > 1
    }

    fun isMultipleClass(prefs: AppPreferenceManager): Boolean {
        return (globalConfig(prefs)?.response?.app_selected_class?.size ?: 0) > 1
    }

    /**
     * The as? cast turns a missing or differently typed stored object into null instead of
     * throwing.
     */
    private fun globalConfig(prefs: AppPreferenceManager): BaseResponse? {
        return prefs.getObject(
            Constant.AppPreference.GLOBAL_CONFIG_RESPONSE, BaseResponse::class.java
        ) as? BaseResponse
    }
}
