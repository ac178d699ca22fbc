/*
 * Keeps one process-wide set of mutable String fields in a Kotlin object, one per screen, dialog
 * or reward action that the names tie to an ad unit. There are no methods: callers read a field
 * when they need it and may assign a new value at any time, and every later reader in the process
 * then sees that value. Fields ending in _INTL form a second set beside the base fields, and most
 * of them start with the same value as their base counterpart. The fields are plain and
 * unsynchronized, so a write on one thread has no visibility guarantee for readers on other
 * threads.
 */
package com.belmevik.skool

/**
 * As a Kotlin object it is initialized once, on first access to any member, and then shared by
 * every caller in the same class loader.
 */
object AddUnit {
    /**
     * This is the only val here and cannot be reassigned; every other field is var.
     */
    val testId: String = "ca-app-pub-3940256099942544/6300978111"

    //QUIZ LEADER
     var INTERSTITIAL_LEADER_BOARD_AD_UNIT: String = ""
     var INTERSTITIAL_OPEN_MY_STAT_ACTIVITY: String = ""
     /**
      * This field and INTERSTITIAL_MY_STATS_RIGHT_ANSWER have no _INTL counterpart, and neither do
      * QUIZPLAY_SKIP_REWARDED, QUIZPLAY_LIVES_REWARDED and QUIZPLAY_50_50_REWARDED, so for these
      * names only the base value exists.
      */
     var INTERSTITIAL_MY_STATS_QUESTION_PLAYED: String = ""
     var INTERSTITIAL_MY_STATS_RIGHT_ANSWER: String = ""
     /**
      * Several fields, this one included, start as an empty string, and readers get exactly that
      * until something assigns to them.
      */
     var INTERSTITIAL_INTRO_QUIZ_AD_UNIT: String = ""

    //QUIZ INSTRUCTIONS
      var INTERSTITIAL_QUIZ_INSTRUCTION_AD_UNIT: String = "YOUR_AD_UNIT_ID_01"
      /**
       * Each field holds its own reference to an immutable String, so assigning to one field never
       * changes another field that started with the same text.
       */
      var INTERSTITIAL_MIXNMATCH_QUIZ_INSTRUCTION_AD_UNIT: String = "YOUR_AD_UNIT_ID_02"
     //SELECT SCHOOL
      var INTERSTITIAL_DIALOG_SELECT_SCHOOL: String = "YOUR_AD_UNIT_ID_03"

    //SETTING BUTTON
     var INTERSTITIAL_SETTING_BUTTON: String = "YOUR_AD_UNIT_ID_04"

    //CHAPTERWISE
     var INTERSTITIAL_CHAPTER_VIEW_PERFORMANCE: String = "YOUR_AD_UNIT_ID_05"

    //MIXNMATCH_GAME
     var INTERSTITIAL_MIXNMATCH_AD_UNIT: String = "YOUR_AD_UNIT_ID_06"

    //QUIZ AD
     var INTERSTITIAL_QUIZ_END_AD_UNIT: String = "YOUR_AD_UNIT_ID_07"
     var INTERSTITIAL_MIXNMATCH_QUIZ_END_AD_UNIT: String = "YOUR_AD_UNIT_ID_08"
     /**
      * This starts with the same value as INTERSTITIAL_MIXNMATCH_AD_UNIT, so both resolve to one
      * identifier until either is reassigned. ALL_CHAPTER_QUIZ_OVER_AD_UNIT_ID starts with a
      * different value despite the similar name.
      */
     var CHAPTER_ALL_QUIZ_OVER_INTERSTITIAL_AD_UNIT: String = "YOUR_AD_UNIT_ID_06"
     var REWARDED_VIDEO_QUIZ_UNLOCK: String = "YOUR_AD_UNIT_ID_09"
     var REWARDED_VIDEO_UPDATE_AVATAR: String = "YOUR_AD_UNIT_ID_10"
     var REWARDED_END_SCREEN_QUIZ_PLAY: String = ""
     var REWARDED_HOME_TUTORIAL_SCREEN_QUIZ_PLAY: String = "YOUR_AD_UNIT_ID_11"

    //APL OPEN
     var APP_OPEN_AD_UNIT: String = ""

     var HARD_UPDATE_SCREEN: String = "YOUR_AD_UNIT_ID_12"
     var SOFT_UPDATE_DIALOG: String = "YOUR_AD_UNIT_ID_13"
     var INTRO_QUESTION_AD_UNIT_ID: String = "YOUR_AD_UNIT_ID_14"
     var FRAGMENT_KUDOS_AD_UNIT_ID: String = "YOUR_AD_UNIT_ID_15"

     var APP_EXIT_DIALOG_AD_UNIT_ID: String = "YOUR_AD_UNIT_ID_16"
     var TOP_DASHBOARD_NATIVE: String = "YOUR_AD_UNIT_ID_17"
     var SELECT_MODE_FRAGMENT_AD_UNIT_ID: String = "YOUR_AD_UNIT_ID_18"
     var CHAPTER_QUIZ_INFO_BANNER: String = ""
     var LEADERBOARD_BANNER_AD_UNIT_ID: String = ""
     var DELETE_ACCOUNT_REQUEST_DIALOG: String = "YOUR_AD_UNIT_ID_19"
     var DELETE_ACCOUNT_CONFIRM: String = "YOUR_AD_UNIT_ID_20"
     var DELETE_ACCOUNT_CONTINUE: String = "YOUR_AD_UNIT_ID_21"

     var MIX_N_INFO_CHAPTER_SELECTION: String = "YOUR_AD_UNIT_ID_22"

     var RATE_US_REQUEST_DIALOG: String = "YOUR_AD_UNIT_ID_23"
     var RATE_US_FEEDBACK_REQUEST_DIALOG: String = "YOUR_AD_UNIT_ID_24"
     var MIX_N_INFO_REGISTER: String = "YOUR_AD_UNIT_ID_25"
     var DIALOG_AVATAR: String = "YOUR_AD_UNIT_ID_26"
     var DIALOG_SELECT_SCHOOL: String = "YOUR_AD_UNIT_ID_27"
     var DIALOG_SCHOOL_NOT_FOUND: String = "YOUR_AD_UNIT_ID_28"
     var DIALOG_SCHOOL_SUBMITTED_DETAILS_SUBMISSION: String = "YOUR_AD_UNIT_ID_29"
     var SHARE_FEEDBACK_DIALOG: String = "YOUR_AD_UNIT_ID_30"
     var ALL_CHAPTER_QUIZ_OVER_AD_UNIT_ID: String = "YOUR_AD_UNIT_ID_31"
     var QUIT_THE_QUIZ_GAME_DIALOG: String = "YOUR_AD_UNIT_ID_32"


     var BANNER_AD_QUIZ_END: String = "YOUR_AD_UNIT_ID_33"

     var BANNER_AD_QUIZ_HISTORY_SCREEN: String = "YOUR_AD_UNIT_ID_34"

     /*REWARDED QUIZPLAY ADS */
     var QUIZPLAY_REWARDED: String = "YOUR_AD_UNIT_ID_35"
     var QUIZPLAY_SKIP_REWARDED: String = "YOUR_AD_UNIT_ID_36"
     var QUIZPLAY_LIVES_REWARDED: String = "YOUR_AD_UNIT_ID_37"
     var QUIZPLAY_50_50_REWARDED: String = "YOUR_AD_UNIT_ID_38"
    /**
     * These five select and modify class/board fields start with the same value as each other, in
     * the same format as testId, unlike the other base fields.
     */
    var SELECT_BOARD_AD_UNIT_ID: String = "ca-app-pub-3940256099942544/2247696110"
    var SELECT_CLASS_AD_UNIT_ID: String = "ca-app-pub-3940256099942544/2247696110"
    var MODIFY_CLASS_AD_UNIT_ID: String = "ca-app-pub-3940256099942544/2247696110"
    var MODIFY_BOARD_AD_UNIT_ID: String = "ca-app-pub-3940256099942544/2247696110"
    var MODIFY_CONFIRM_CLASS_BOARD_AD_UNIT_ID: String = "ca-app-pub-3940256099942544/2247696110"

    /**
     * Most _INTL fields start by mirroring the base field with the same stem; for example,
     * INTRO_QUESTION_AD_UNIT_ID_INTL and INTRO_QUESTION_AD_UNIT_ID both start as
     * YOUR_AD_UNIT_ID_14.
     */
    var QUIZPLAY_REWARDED_INTL: String = "YOUR_AD_UNIT_ID_35"
    var APP_OPEN_AD_UNIT_INTL: String = ""
    /**
     * This field, DIALOG_SCHOOL_NOT_FOUND_INTL and the five select and modify class/board _INTL
     * fields start empty, even though their base fields start non-empty.
     */
    var APP_EXIT_DIALOG_AD_UNIT_ID_INTL: String = ""
    var DIALOG_SCHOOL_NOT_FOUND_INTL: String = ""
    var SELECT_CLASS_AD_UNIT_ID_INTL: String = ""
    var SELECT_BOARD_AD_UNIT_ID_INTL: String = ""
    var MODIFY_BOARD_AD_UNIT_ID_INTL: String = ""
    var MODIFY_CONFIRM_CLASS_BOARD_AD_UNIT_ID_INTL: String = ""
    var MODIFY_CLASS_AD_UNIT_ID_INTL: String = ""
    var INTRO_QUESTION_AD_UNIT_ID_INTL: String = "YOUR_AD_UNIT_ID_14"
    var INTERSTITIAL_INTRO_QUIZ_AD_UNIT_INTL: String = ""
    var FRAGMENT_KUDOS_AD_UNIT_ID_INTL: String = "YOUR_AD_UNIT_ID_15"
    var TOP_DASHBOARD_NATIVE_INTL: String = "YOUR_AD_UNIT_ID_17"
    var INTERSTITIAL_LEADER_BOARD_AD_UNIT_INTL: String = ""
    var LEADERBOARD_BANNER_AD_UNIT_ID_INTL: String = ""
    var INTERSTITIAL_MIXNMATCH_AD_UNIT_INTL: String = "YOUR_AD_UNIT_ID_06"

    var CHAPTER_ALL_QUIZ_OVER_INTERSTITIAL_AD_UNIT_INTL: String = "YOUR_AD_UNIT_ID_06"
    var MIX_N_INFO_CHAPTER_SELECTION_INTL: String = "YOUR_AD_UNIT_ID_22"
    var INTERSTITIAL_OPEN_MY_STAT_ACTIVITY_INTL: String = ""
    var SELECT_MODE_FRAGMENT_AD_UNIT_ID_INTL: String = "YOUR_AD_UNIT_ID_18"
    var REWARDED_VIDEO_QUIZ_UNLOCK_INTL: String = "YOUR_AD_UNIT_ID_09"
    var REWARDED_END_SCREEN_QUIZ_PLAY_INTL: String = ""
    var CHAPTER_QUIZ_INFO_BANNER_INTL: String = ""
    var SOFT_UPDATE_DIALOG_INTL: String = "YOUR_AD_UNIT_ID_13"
    var HARD_UPDATE_SCREEN_INTL: String = "YOUR_AD_UNIT_ID_12"
    var REWARDED_HOME_TUTORIAL_SCREEN_QUIZ_PLAY_INTL: String = "YOUR_AD_UNIT_ID_11"
    var RATE_US_REQUEST_DIALOG_INTL: String = "YOUR_AD_UNIT_ID_23"
    var RATE_US_FEEDBACK_REQUEST_DIALOG_INTL: String = "YOUR_AD_UNIT_ID_24"
    var ALL_CHAPTER_QUIZ_OVER_AD_UNIT_ID_INTL: String = "YOUR_AD_UNIT_ID_31"
    var QUIT_THE_QUIZ_GAME_DIALOG_INTL: String = "YOUR_AD_UNIT_ID_32"
    var DELETE_ACCOUNT_CONFIRM_INTL: String = "YOUR_AD_UNIT_ID_20"
    var DELETE_ACCOUNT_CONTINUE_INTL: String = "YOUR_AD_UNIT_ID_21"
    var DELETE_ACCOUNT_REQUEST_DIALOG_INTL: String = "YOUR_AD_UNIT_ID_19"
    var SHARE_FEEDBACK_DIALOG_INTL: String = "YOUR_AD_UNIT_ID_30"
    var DIALOG_SCHOOL_SUBMITTED_DETAILS_SUBMISSION_INTL: String = "YOUR_AD_UNIT_ID_29"
    var INTERSTITIAL_DIALOG_SELECT_SCHOOL_INTL: String = "YOUR_AD_UNIT_ID_03"
    var DIALOG_SELECT_SCHOOL_INTL: String = "YOUR_AD_UNIT_ID_27"
    var INTERSTITIAL_QUIZ_INSTRUCTION_AD_UNIT_INTL: String = "YOUR_AD_UNIT_ID_01"
    var INTERSTITIAL_QUIZ_END_AD_UNIT_INTL: String = "YOUR_AD_UNIT_ID_07"
    var BANNER_AD_QUIZ_END_INTL: String = "YOUR_AD_UNIT_ID_33"
    var INTERSTITIAL_CHAPTER_VIEW_PERFORMANCE_INTL: String = "YOUR_AD_UNIT_ID_05"
    var BANNER_AD_QUIZ_HISTORY_SCREEN_INTL: String = "YOUR_AD_UNIT_ID_34"
    var MIX_N_INFO_REGISTER_INTL: String = "YOUR_AD_UNIT_ID_25"
    var INTERSTITIAL_MIXNMATCH_QUIZ_INSTRUCTION_AD_UNIT_INTL: String = "YOUR_AD_UNIT_ID_02"
    var INTERSTITIAL_MIXNMATCH_QUIZ_END_AD_UNIT_INTL: String = "YOUR_AD_UNIT_ID_08"
    var INTERSTITIAL_SETTING_BUTTON_INTL: String = "YOUR_AD_UNIT_ID_04"
    var DIALOG_AVATAR_INTL: String = "YOUR_AD_UNIT_ID_26"
    /**
     * Like its counterpart, this field only shares an initial value with
     * REWARDED_VIDEO_UPDATE_AVATAR, so reassigning either one leaves the other unchanged.
     */
    var REWARDED_VIDEO_UPDATE_AVATAR_INTL: String = "YOUR_AD_UNIT_ID_10"

}
