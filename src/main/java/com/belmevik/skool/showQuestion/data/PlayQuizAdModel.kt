package com.belmevik.skool.showQuestion.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the quiz ad dialog shows about the question just played.
 */
@Parcelize
data class PlayQuizAdModel(
    var currentQuestion: Int? = null,
    var totalQuestion: Int? = null,
    var question: String? = null,
    var isCorrectAns: Boolean? = null
) : Parcelable
