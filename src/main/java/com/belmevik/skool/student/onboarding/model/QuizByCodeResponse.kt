package com.belmevik.skool.student.onboarding.model

/**
 * The quiz-by-code reply. A 200 HTTP reply carries the lookup result in [status_code]: 200 with
 * the quiz, 404 with a [message] for an unknown code.
 */
data class QuizByCodeResponse(
    var status_code: Int? = null,
    var message: String? = null,
    var response: SharedQuiz? = null
)

/**
 * The quiz a share code points at.
 */
data class SharedQuiz(
    var id: Int? = null,
    var code: String? = null,
    var title: String? = null,
    var subject_id: Int? = null,
    var chapter_id: Int? = null,
    var total_questions: Int? = null
)
