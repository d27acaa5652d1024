package com.quaderel.domain.quiz

/**
 * The two kinds of quiz components' forms: quizzes (scored, results shown) and surveys.
 */
enum class QuizModeDomainModel(val mode: String) {
    QUIZZES("quiz"),
    SURVEYS("survey")
}
