package com.quaderel.domain.quiz

import com.quaderel.domain.quiz.model.QuizDomainModel

/**
 * One row of a quiz list: the quiz and the user's progress through it.
 */
data class QuizListItem(
    val quiz: QuizDomainModel,
    val answeredQuestionsCount: Int
) {
    /** A row read from the stored counters, without the quiz's questions. */
    constructor(
        id: Int,
        name: String,
        mode: String,
        questionsCount: Int,
        answeredQuestionsCount: Int,
        isCompleted: Boolean,
        isLoginRequired: Boolean
    ) : this(QuizDomainModel(id, 0, name, 0, mode, questionsCount, isCompleted, isLoginRequired, emptyList()), answeredQuestionsCount)

    val id: Int get() = quiz.id
    val name: String get() = quiz.name
    val mode: String get() = quiz.mode
    val questionsCount: Int get() = quiz.questionsCount
    val isCompleted: Boolean get() = quiz.isCompletedByMe
    val isLoginRequired: Boolean get() = quiz.isLoginRequired
}
