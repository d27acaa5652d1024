package com.quaderel.app.ui.event.quiz.question;

import com.quaderel.domain.quiz.factories.DeleteLocalQuizUseCase;
import com.quaderel.domain.quiz.factories.QuizHistory;
import com.quaderel.domain.quiz.factories.QuizModeUseCase;
import com.quaderel.domain.quiz.factories.QuizProgress;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new QuizQuestionViewModel on every get(), calling each of the four providers once per
 * creation.
 */
public final class QuizQuestionPresenterFactory implements Factory<QuizQuestionViewModel> {
  private final Provider<QuizModeUseCase> quizUseCaseProvider;

  private final Provider<QuizHistory> quizModeUseCaseProvider;

  private final Provider<QuizProgress> quizProgressUseCaseProvider;

  private final Provider<DeleteLocalQuizUseCase> quizRepositoryProvider;

  public QuizQuestionPresenterFactory(Provider<QuizModeUseCase> quizUseCaseProvider,
      Provider<QuizHistory> quizModeUseCaseProvider,
      Provider<QuizProgress> quizProgressUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> quizRepositoryProvider) {
    this.quizUseCaseProvider = quizUseCaseProvider;
    this.quizModeUseCaseProvider = quizModeUseCaseProvider;
    this.quizProgressUseCaseProvider = quizProgressUseCaseProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizQuestionViewModel get() {
    return createPresenter();
  }

  public QuizQuestionViewModel createPresenter() {
    // Arguments follow the constructor's parameter order. Several field names do not match their
    // Provider types (the QuizHistory one is quizModeUseCaseProvider), so check the type, not the
    // name, before reordering.
    return new QuizQuestionViewModel(quizUseCaseProvider.get(), quizModeUseCaseProvider.get(), quizProgressUseCaseProvider.get(), quizRepositoryProvider.get());
  }

  public static QuizQuestionPresenterFactory create(
      Provider<QuizModeUseCase> quizUseCaseProvider,
      Provider<QuizHistory> quizModeUseCaseProvider,
      Provider<QuizProgress> quizProgressUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> quizRepositoryProvider) {
    return new QuizQuestionPresenterFactory(quizUseCaseProvider, quizModeUseCaseProvider, quizProgressUseCaseProvider, quizRepositoryProvider);
  }
}
