package com.quaderel.domain.quiz.usecase

import com.quaderel.domain.quiz.factories.QuizProgress
import com.quaderel.domain.quiz.factories.QuizResultUseCase

/** The quiz list's names for the submit and reset use cases. */
typealias SubmitQuizUseCase = QuizProgress

typealias ResetQuizProgressUseCase = QuizResultUseCase
