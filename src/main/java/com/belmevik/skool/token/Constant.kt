/*
 * Collects app-wide constants in nested holder classes: client id and secret values with a grant
 * type and scope, string keys under AppPreference, list-type tags, and intent values under
 * IntentData. Most members are compile-time constants. A few companion `var`s (isTrue,
 * chapterList, the BoardSchoolAndClass flags, PARAM_SUBJECT_ID and PARAM_CHAPTER_ID) are mutable
 * static state. Each of these holds one value shared by every caller for the life of the process,
 * is never persisted here, and returns to its initial value when the process restarts.
 */
package com.belmevik.skool.token

import com.belmevik.skool.dashboard.subjectdata.Chapter

class Constant {
    companion object {
        /**
         * Two id and secret pairs are kept separate: the USER_-prefixed pair and the plain CLIENT_
         * pair.
         */
        const val USER_CLIENT_ID = "2"
        const val USER_TOKEN_CLIENT_SECRET = "YOUR_USER_TOKEN_CLIENT_SECRET"
        /**
         * "client_credentials" is the OAuth 2.0 grant in which a client authenticates with its own
         * id and secret and no user is involved; SCOPE "*" is sent as a literal string.
         */
        const val GRANT_TYPE = "client_credentials"
        const val SCOPE = "*"
        const val CLIENT_ID = "1"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        const val NOTIFICATION_DB = "notification_db"
        /**
         * A mutable flag rather than a constant, so any writer changes it for all readers in the
         * process.
         */
        var isTrue = false
    }

    class AppPreference {
        companion object {
                const val LOGIN_RESPONSE = "UPDATE_PROFILE_DATA"

            const val REFRESH_TOKEN = "refresh_token"
            const val TOKEN_TYPE = "token_type"
            const val PLAYED_QUIZ_ID = "palyed_quiz_id"
            /**
             * CASE_A to CASE_C are the ints 1, 2 and 3, not string keys, so they are compared by
             * value.
             */
            const val CASE_A = 1
            const val CASE_B = 2
            const val CASE_C = 3
            /**
             * Holds the chapter list in memory only; it stays null until something assigns it, so
             * readers must handle null.
             */
            var chapterList: List<Chapter>? = null
            /**
             * The key's value is the same text as its own name.
             */
            const val isHomeTutorialDisplayed = "isHomeTutorialDisplayed"
            const val PREVIOUS_MODE = "previous_mode"
            const val PREVIOUS_LEVEL = "previous_level"
            const val STUDENT_CASE = "student_case"
            const val NOTIFICATION_TOKEN = "firebase_token_value"
            const val AD_MODE = "ad_mode"
            const val ADS_LIST_RESPONSE = "ads_list_response"
            const val CDN_URL = "cdn_url"
            const val SCORE_SUBMIT_DATA = "scoresubmitdata"
            const val SOURCE = "source_tracking"
            const val GLOBAL_CONFIG_RESPONSE = "global_config_response"



            const val IS_GUEST_SESSION_LOGIN_REGISTER = "is_guest_login_register"



            const val IS_CONSENT_CLICK_ON_OK = "IS_CONSENT_CLICK_ON_OK"
            const val IS_CONSENT_ALLOW_DENY = "IS_CONSENT_ALLOW_DENY"

            const val USER_PERFORMANCE_RESPONSE = "performanceResponse"
        }


    }

    /**
     * Plain string tags that share the `class` and `board` values with nothing else in this file.
     */
    class ListType {
        companion object {
            const val CLASS = "class"
            const val BOARD = "board"
            const val COACHING = "coaching"
            const val SCHOOL = "school"
            const val SECTION = "section"
            const val CITY = "city"
            const val BOARD_CLASS_QUESTION = "board_class_question"
        }

    }

    class BoardSchoolAndClass {
        companion object {
            const val CLASS = "classData"
            const val BOARD = "boardData"
            const val SCHOOL = "schoolData"
            const val MixMatch = "mixAndMatchTutorial"
            /**
             * These flags start false and live only in memory, so any screen that sets one must
             * also clear it, or the next reader sees the old value.
             */
            var isButtonPlayClick = false
            var flage = ""
            var isPlayEndQuiz: Boolean = false
            var isHistoryQuiz: Boolean = false
            var isRelatedQuestion: Boolean = false
            var otherNavigationBack: Boolean = false
            var onBackPressedEnd: Boolean = false
        }

    }

    class IntentData {

        companion object {
            const val TRUE = "true"
            const val OLD_USER = "old_user"
            const val FACEBOOK = "facebook"
            const val GOOGLE = "google"
            const val PACKAGE_GMAIL = "com.google.android.gm"
            const val PACKAGE_WHATSAPP = "com.whatsapp"
            const val PACKAGE_TELEGRAM = "org.telegram.messenger"
            const val WEEKLY = "WEEKLY"
            const val MONTHLY = "MONTHLY"
            const val ALL_TIME = "ALL_TIME"
            const val FROM_SCHOOL = "FROM_SCHOOL"
            /**
             * These are `var`s, not `const`, holding the string "-1" until assigned; comparisons
             * must use the string, not the number.
             */
            var PARAM_SUBJECT_ID = "-1"
            var PARAM_CHAPTER_ID = "-1"
            const val POSITION = "position"
            const val DELETED = "DELETED"
            const val INACTIVE = "INACTIVE"
            const val ACTIVE = "ACTIVE"
            /**
             * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, typed Long by the `L` suffix so the
             * product stays a Long.
             */
            const val HOURS_24 = 24 * 60 * 60 * 1000L;
            const val GENERAL = "general"
            const val COMING_SOON = "coming soon"
            const val BOARD_CLASS_DATA_CHANGE = "BOARD_CLASS_DATA_CHANGE"
            const val QUIZ_MIXNMATCH = "quiz_mixnmatch"
            const val TRUE_CALLER = "truecaller"
            const val MESSAGE = "message"
            const val LOGIN = "login"
            const val QS_DOMAIN = "@qs.com"
            const val MY_STATS = "My_Stat"
            const val Object = "object"
            const val SPLASH = "splash"
            const val ComingFromLeaderBoard = "ComingFromLeaderBoard"
            const val QUIZ_HOME = "quiz_home"
            const val QUIZ_LEADERBOARD = "quiz_leaderboard"
            const val QUIZ_ST_RATEUS = "quiz_st_rate_us"
            const val RATE_US_SCREEN = "rateus_popup_screen"
            const val SETTINGS_DELETE_DIALOG_SCREEN = "settings_delete_account_popup_screen"
            const val SETTINGS_LOGOUT_POPUP = "settings_logout_popup_screen"
            /**
             * These ints mirror the WEEKLY, MONTHLY and ALL_TIME strings above as 1, 2 and 3.
             */
            const val FILTER_TYPE_WEEKLY = 1
            const val FILTER_TYPE_MONTHLY = 2
            const val FILTER_TYPE_ALL_TIME = 3
            /**
             * IMAGE has the same value, 3, as FILTER_TYPE_ALL_TIME, so an int alone cannot tell
             * the two apart.
             */
            const val IMAGE = 3
            const val PATH = "path"
            const val CHAPTER_ID = "chapter_id"
            const val SUBJECT_ID = "subject_id"
            const val MIGRATION_QUIZ_PLAY_COUNT = "MIGRATION_QUIZ_PLAY_COUNT"


        }

    }


}
