/*
 * Holds the string names under which analytics events are recorded, as compile-time constants in a
 * companion object, so callers use Event.NAME without an instance. Only the string values leave
 * this object. A constant can be renamed freely, but changing a value splits that event's records
 * across two names. Values follow no single style: most are upper snake case, some are lower case,
 * and the Kotlin name often differs from its value.
 */
package com.belmevik.skool.utils

class Event {
    companion object {

        /**
         * The three launch-of-day values share the LAUNCH_OF_DAY suffix and differ only in their
         * first word, so the code that sends them must choose by count itself.
         */
        const val first_App_launch_of_the_day_on_dashboard="FIRST_LAUNCH_OF_DAY"
        const val second_App_launch_of_the_day_on_dashboard="SND_LAUNCH_OF_DAY"
        const val third_App_launch_of_the_day_on_dashboard="THIRD_LAUNCH_OF_DAY"
        /**
         * This value repeats the constant name exactly, in lower case, unlike most entries here.
         */
        const val landing_on_leaderboard_section="landing_on_leaderboard_section"

        // New User fire base Event
        const val EXISTING_USER_LOGIN_BY_FACEBOOK = "REGISTER_FB_SIGNIN"
        /**
         * The EXISTING_USER names map to values ending in SIGNIN, and the NEW_USER names below map
         * to values ending in SIGNUP, so the recorded value, not the Kotlin name, separates the
         * two cases.
         */
        const val EXISTING_USER_LOGIN_BY_GOOGLE = "REGISTER_GOOGLE_SIGNIN"
        const val EXISTING_USER_LOGIN_BY_TRUE_CALLER = "REGISTER_TRUECALLER_SIGNIN"

        const val NEW_USER_LOGIN_BY_FACEBOOK = "REGISTER_FB_SIGNUP"
        const val NEW_USER_LOGIN_BY_GOOGLE = "REGISTER_GOOGLE_SIGNUP"
        const val NEW_USER_LOGIN_BY_TRUE_CALLER = "REGISTER_TRUECALLER_SIGNUP"


        const val CLICK_FACEBOOK_BUTTON = "REGISTER_CLICK_ON_FB"
        const val CLICK_GOOGLE_BUTTON = "REGISTER_CLICK_ON_GOOGLE"
        const val CLICK_TRUECALLER_BUTTON = "REGISTER_CLICK_ON_TRUECALLER"
        const val CLICK_EMAIL_BUTTON = "REGISTER_CLICK_ON_EMAIL"
        const val COUNT_OF_USER_WHO_SHARED_THERE_STAT = "their_stats"
        const val SHARE_TOTAL_QUESTION = "share_questions"

        //pp,tou ,faq
        const val TOTAL_USER_VIEWD_PRIVECY_POLICY = "SETTINGS_PP"
        const val TOTAL_USER_VIEWD_TERM_CONDITION = "SETTINGS_TOU"
        const val TOTAL_USER_VIEWD_FAQ = "SETTINGS_FAQ"


        /**
         * Constants with the APP1_ prefix drop it in their values, so APP1_FIRST_OPEN is recorded
         * as FIRST_OPEN.
         */
        const val APP1_FIRST_OPEN = "FIRST_OPEN"
        const val APP1_FIRST_GAMEPLAY = "FIRST_GAMEPLAY"
        const val APP1_MXMTCH_START_QUIZ = "MXMTCH_START_QUIZ"
        const val APP1_MXMTCH_NEXT_BUTTON = "MXMTCH_NEXT_BUTTON"
        const val APP1_MXMTCH_UNLOCK_HINT = "MXMTCH_UNLOCK_HINT"
        const val APP1_MXMTCH_PLAY_AS_GUEST = "MXMTCH_PLAY_AS_GUEST"
        const val APP1_MXMTCH_EDIT_CH = "MXMTCH_EDIT_CH"
        const val APP1_MXMTCH_GO_TO_INSTRUCTION = "MXMTCH_GO_TO_INSTRUCTION"

        const val APP1_LEADERBOARD_GO_TO_CH = "LEADERBOARD_GO_TO_CH"
        const val APP1_LEADERBOARD_GO_TO_DASHBOARD = "LEADERBOARD_GO_TO_DASHBOARD"
        const val APP1_LEADERBOARD_SHARE = "LEADERBOARD_SHARE"
        const val APP1_GO_TO_LEADERBOARD = "GO_TO_LEADERBOARD"

        const val APP1_SETTINGS_ADD_SCHOOL = "SETTINGS_ADD_SCHOOL"
        const val APP1_SETTINGS_EDIT_AVATAR = "SETTINGS_EDIT_AVATAR"
        const val APP1_SETTINGS_SUPPORTUS = "SETTINGS_SUPPORTUS"
        const val APP1_SETTINGS_INVITE_FRIENDS = "SETTINGS_INVITE_FRIENDS"
        const val APP1_SETTINGS_SAVE_AVATAR = "SETTINGS_SAVE_AVATAR"
        /**
         * This name lacks the 1 in its prefix, but its value follows the same SETTINGS_ pattern as
         * its neighbours.
         */
        const val APP_SETTINGS_GO_TO_MYSTATS = "SETTINGS_GO_TO_MYSTATS"

        const val APP1_STATS_RIGHT_ANSWERS = "STATS_RIGHT_ANSWERS"
        const val APP1_STATS_QUESTION_PLAYED = "STATS_QUESTION_PLAYED"
        const val APP1_STATS_SHARE_WITH_FRIENDS = "STATS_SHARE_WITH_FRIENDS"

        const val APP1_CONTINUE_SCREEN_LETS_START = "CONTINUE_SCREEN_LETS_START"

        const val APP1_REGITER_RESEND_OTP="REGITER_RESEND_OTP"
        const val APP1_REGISTER_JOIN_VIA_EMAIL="REGISTER_JOIN_VIA_EMAIL"
        const val APP1_REGISTER_SIGNUP_VIA_EMAIL="REGISTER_SIGNUP_VIA_EMAIL"
        const val APP1_REGISTER_SIGNIN_VIA_EMAIL="REGISTER_SIGNIN_VIA_EMAIL"

        const val APP1_ATTEMPTED_Q1 = "ATTEMPTED_Q1"
        const val APP1_ATTEMPTED_Q2 ="ATTEMPTED_Q2"
        const val APP1_CH_QUIZ_START = "CH_QUIZ_START"
        const val APP1_CH_QUIZ_PLAY_AS_GUEST = "CH_QUIZ_PLAY_AS_GUEST"
        const val APP1_CH_QUIZ_SHARE_PERFORMANCE = "CH_QUIZ_SHARE_PERFORMANCE"
        const val APP1_CH_QUIZ_UNLOCK_HINT = "CH_QUIZ_UNLOCK_HINT"
        const val APP1_CH_QUIZ_VIEW_PERFORMANCE = "CH_QUIZ_VIEW_PERFORMANCE"
        const val APP1_CH_GO_TO_QUIZ_INSTRUCTION = "CH_GO_TO_QUIZ_INSTRUCTION"
        const val APP1_CH_QUIZ_QUESTIONS_PLAYED = "CH_QUIZ_QUESTIONS_PLAYED"
        const val APP1_CH_QUIZ_VIEW_CH_RANK = "CH_QUIZ_VIEW_CH_RANK"
        const val APP1_CH_QUIZ_SHARE_QUESTIONS = "CH_QUIZ_SHARE_QUESTIONS"
        const val APP1_REGISTER_FRM_CH_QUIZ_STRT_SCRN = "REGISTER_FRM_CH_QUIZ_STRT_SCRN"
        const val APP1_CH_QUIZ_RIGHT_ANSWERS = "CH_QUIZ_RIGHT_ANSWERS"

        const val APP1_CH_QUIZ_OVER = "CH_QUIZ_OVER"

        const val APP1_REGISTER_PP = "REGISTER_PP"
        const val APP1_REGISTER_TOU = "REGISTER_TOU"

        const val APP1_REGISTER_FROM_CH_QUIZ_ENDSCRN = "REGISTER_FROM_CH_QUIZ_ENDSCRN"
        const val APP1_REGISTER_FROM_MXMTCH = "REGISTER_FROM_MXMTCH"
        const val APP1_REGISTER_FROM_LEADERBOARD = "REGISTER_FROM_LEADERBOARD"
        const val APP1_REGISTER_FROM_STATS = "REGISTER_FROM_STATS"
        const val APP1_REGISTER_FRM_MXMTCH_QUIZENDSCR = "REGISTER_FRM_MXMTCH_QUIZENDSCR"

        /**
         * APP1_GO_TO_MXMTCH and TOTAL_USER_GOING_TO_MIXMATCH both hold GO_TO_MXMTCH, so events
         * sent through either constant are recorded under one name and cannot be told apart.
         */
        const val APP1_GO_TO_MXMTCH = "GO_TO_MXMTCH"
        const val APP1_GO_TO_MYSTATS = "GO_TO_MYSTATS"
        const val APP1_GO_TO_SETTINGS = "GO_TO_SETTINGS"

        /**
         * The values of QUIZEND_PLAY_ONE and QUIZEND_PLAY_TWO end in digits, not the words used in
         * their names.
         */
        const val QUIZEND_PLAY_ONE = "QUIZEND_PLAY1"
        const val QUIZEND_PLAY_TWO = "QUIZEND_PLAY2"
        const val QUIZEND_PLAY_CANCEL = "QUIZEND_PLAY_CANCEL"

        const val APP1_LEADERBOARD_WEEKLY_REPORT = "LEADERBOARD_WEEKLY_REPORT"
        const val APP1_LEADERBOARD_MONTHLY_REPORT = "LEADERBOARD_MONTHLY_REPORT"
        const val TOTAL_USER_VIEWD_TUTORIAL_FROM_INFO_BUTTON =
            "mix_and_match_tutorials_from_info_button"



        const val DASHBOARD_TUTORIAL_WATCHNOW="DASHBOARD_TUTORIAL_WATCHNOW"
        const val DASHBOARD_TUTORIAL_SKIP="DASHBOARD_TUTORIAL_SKIP"

        const val TOTAL_USER_TAP_MY_STATS_D = "total_users_stats_d"

        /**
         * These lower-case names hold upper-case MXMTCH_ values, which match the APP1_MXMTCH group
         * above by value though not by name.
         */
        const val mix_and_match_quiz_over = "MXMTCH_QUIZ_OVER"
        const val mix_and_match_questions_played = "MXMTCH_QUESTIONS_PLAYED"
        const val mix_and_match_right_answer = "MXMTCH_RIGHT_ANSWERS"

        /**
         * The _M suffix marks the MXMTCH variants; the unsuffixed pair below has lower-case values
         * with no screen prefix.
         */
        const val TOTAL_SCORE_SHARED_M = "MXMTCH_SHARE_PERFORMANCE"
        const val TOTAL_QUESTION_SHARE_M = "MXMTCH_QUESTIONS_SHARED"

        const val TOTAL_SCORE_SHARED = "share_total_score"
        const val TOTAL_QUESTION_SHARED = "share_total_question"


        /**
         * Both values differ fully from their names, so recorded data must be searched by
         * view_performance and CH_QUIZ_PERFORMANCE, not by the constant names.
         */
        const val TOTAL_PERFORMANCE_EXPLANATION_VIEWD = "view_performance"
        const val TOTAL_PERFORMANCE_VIEWED = "CH_QUIZ_PERFORMANCE"


        const val TOTAL_USER_GOING_TO_MIXMATCH = "GO_TO_MXMTCH"
        const val TOTAL_MIXNMATCH_VIEW = "MXMTCH_VIEW_PERFORMANCE"

        /**
         * In this pair and the lifeline pair below, name and value are identical.
         */
        const val VIEW_ITR_SCREEN="VIEW_ITR_SCREEN"
        const val TAPS_WATCHNOW_ITR_SCREEN ="TAPS_WATCHNOW_ITR_SCREEN"

        const val LIFELINE_SKIP = "LIFELINE_SKIP"
        const val LIFELINE_5050= "LIFELINE_5050"

        const val VIEWED_PERFORMANCE_HISTORY = "VIEW_DETAILS_AND_PERFORMANCE"

        const val RELATEDQUIZ_START ="RELATEDQUIZ_START"
    }
}
