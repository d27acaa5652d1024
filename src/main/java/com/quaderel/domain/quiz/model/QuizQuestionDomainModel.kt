package com.quaderel.domain.quiz.model

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * modeValue: 0 one answer, 1 several answers, 2 a written answer. responses are the user's
 * responses to its answers so far.
 */
data class QuizQuestionDomainModel(
    val id: Int,
    val quizId: Int,
    val modeValue: Int,
    val question: String,
    val order: Int,
    val answerList: List<QuizAnswerDomainModel>,
    val responses: List<QuizResponseDomainModel> = emptyList()
) {
    val title: String get() = question

    val mode: QuizQuestionModeDomainModel get() = QuizQuestionModeDomainModel.values()[modeValue]

    /** Each answer (a written one in a written question) with the user's response to it, if any. */
    val answers: List<Pair<QuizAnswerDomainModel, QuizResponseDomainModel?>>
        get() = answerList.map { answer ->
            val shown = if (mode == QuizQuestionModeDomainModel.TEXT) answer.copy(mode = mode) else answer
            shown to responses.firstOrNull { it.answerId == answer.id }
        }
}
