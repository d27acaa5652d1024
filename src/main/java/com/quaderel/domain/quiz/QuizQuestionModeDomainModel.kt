package com.quaderel.domain.quiz

/**
 * How a question is answered, in the order of QuizQuestionDomainModel.mode: one answer (0),
 * several answers (1), a written answer (2).
 */
enum class QuizQuestionModeDomainModel {
    RADIO,
    CHECKBOX,
    TEXT
}
