package com.quaderel.app.ui.event.quiz.question

/**
 * Where the quiz moves from the question shown: back to the previous one or on to the next.
 */
enum class QuizMoveDirection {
    PREVIOUS,
    NEXT
}
