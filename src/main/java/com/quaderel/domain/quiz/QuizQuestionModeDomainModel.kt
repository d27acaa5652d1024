package com.quaderel.domain.quiz

/** How a quiz question is answered: one choice, several choices or free text. */
enum class QuizQuestionModeDomainModel {
    RADIO,
    CHECKBOX,
    TEXT
}
