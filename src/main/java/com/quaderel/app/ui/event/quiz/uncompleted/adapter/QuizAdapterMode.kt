package com.quaderel.app.ui.event.quiz.uncompleted.adapter

/**
 * Which list a quiz adapter shows: the quizzes still open, or the completed ones.
 */
enum class QuizAdapterMode {
    UNCOMPLETED,
    COMPLETED
}
