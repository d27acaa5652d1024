/*
 * Builds a new QuizQuestionViewModel on each request from four providers that are fixed at
 * construction. get delegates to createPresenter. createPresenter reads every provider once per
 * call and passes the values directly to the view model constructor. Apart from the stored
 * providers, this factory keeps no state, and the static create method mirrors the constructor.
 */
package com.quaderel.app.ui.event.quiz.question;

import com.quaderel.domain.quiz.factories.DeleteLocalQuizUseCase;
import com.quaderel.domain.quiz.factories.QuizHistory;
import com.quaderel.domain.quiz.factories.QuizModeUseCase;
import com.quaderel.domain.quiz.factories.QuizProgress;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizQuestionPresenterFactory implements Factory<QuizQuestionViewModel> {
  private final Provider<QuizModeUseCase> quizModeUseCaseProvider;

  private final Provider<QuizHistory> quizHistoryProvider;

  /**
   * Supplies a QuizProgress, as its declared type says, and it fills the third constructor
   * argument.
   */
  private final Provider<QuizProgress> submitQuizUseCaseProvider;

  private final Provider<DeleteLocalQuizUseCase> deleteLocalQuizUseCaseProvider;

  public QuizQuestionPresenterFactory(Provider<QuizModeUseCase> quizModeUseCaseProvider,
      Provider<QuizHistory> quizHistoryProvider,
      Provider<QuizProgress> submitQuizUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> deleteLocalQuizUseCaseProvider) {
    this.quizModeUseCaseProvider = quizModeUseCaseProvider;
    this.quizHistoryProvider = quizHistoryProvider;
    this.submitQuizUseCaseProvider = submitQuizUseCaseProvider;
    this.deleteLocalQuizUseCaseProvider = deleteLocalQuizUseCaseProvider;
  }

  @Override
  public QuizQuestionViewModel get() {
    return createPresenter();
  }

  /**
   * The four get calls run left to right. An exception from any of them aborts construction with
   * no view model returned.
   */
  public QuizQuestionViewModel createPresenter() {
    // Arguments follow the constructor's parameter order.
    return new QuizQuestionViewModel(quizModeUseCaseProvider.get(), quizHistoryProvider.get(), submitQuizUseCaseProvider.get(), deleteLocalQuizUseCaseProvider.get());
  }

  public static QuizQuestionPresenterFactory create(
      Provider<QuizModeUseCase> quizModeUseCaseProvider,
      Provider<QuizHistory> quizHistoryProvider,
      Provider<QuizProgress> submitQuizUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> deleteLocalQuizUseCaseProvider) {
    return new QuizQuestionPresenterFactory(quizModeUseCaseProvider, quizHistoryProvider, submitQuizUseCaseProvider, deleteLocalQuizUseCaseProvider);
  }
}
