package com.quaderel.app.ui.event.quiz;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.quiz.factories.DeleteLocalQuizUseCase;
import com.quaderel.domain.quiz.factories.DeleteQuizzesFromComponentUseCase;
import com.quaderel.domain.quiz.factories.GetQuizResultUseCase;
import com.quaderel.domain.quiz.factories.LoadQuizzesUseCase;
import com.quaderel.domain.quiz.factories.ObserveQuizzesUseCase;
import com.quaderel.domain.quiz.factories.QuizProgress;
import com.quaderel.domain.quiz.factories.QuizResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a QuizViewModel from nine providers. Every call to get() creates a new view model and
 * pulls a fresh value from each provider, so whether dependencies are shared depends only on how
 * each provider is bound.
 */
public final class QuizPresenterFactory implements Factory<QuizViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadQuizzesUseCase> quizListUseCaseProvider;

  private final Provider<ObserveQuizzesUseCase> quizQuestionUseCaseProvider;

  private final Provider<QuizProgress> quizProgressUseCaseProvider;

  private final Provider<GetQuizResultUseCase> quizAnswerUseCaseProvider;

  private final Provider<QuizResultUseCase> quizResultUseCaseProvider;

  private final Provider<DeleteLocalQuizUseCase> quizRepositoryProvider;

  private final Provider<DeleteQuizzesFromComponentUseCase> quizAnswerRepositoryProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseExecutorProvider;

  /**
   * Only stores the providers and calls none of them. Nothing is resolved until get() runs, so a
   * failing provider shows up only at that point.
   */
  public QuizPresenterFactory(Provider<Context> contextProvider,
      Provider<LoadQuizzesUseCase> quizListUseCaseProvider,
      Provider<ObserveQuizzesUseCase> quizQuestionUseCaseProvider,
      Provider<QuizProgress> quizProgressUseCaseProvider,
      Provider<GetQuizResultUseCase> quizAnswerUseCaseProvider,
      Provider<QuizResultUseCase> quizResultUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> quizRepositoryProvider,
      Provider<DeleteQuizzesFromComponentUseCase> quizAnswerRepositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseExecutorProvider) {
    this.contextProvider = contextProvider;
    this.quizListUseCaseProvider = quizListUseCaseProvider;
    this.quizQuestionUseCaseProvider = quizQuestionUseCaseProvider;
    this.quizProgressUseCaseProvider = quizProgressUseCaseProvider;
    this.quizAnswerUseCaseProvider = quizAnswerUseCaseProvider;
    this.quizResultUseCaseProvider = quizResultUseCaseProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.quizAnswerRepositoryProvider = quizAnswerRepositoryProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
  }

  @Override
  public QuizViewModel get() {
    return createPresenter();
  }

  public QuizViewModel createPresenter() {
    // Arguments follow the constructor's parameter order. The field names do not match the types
    // they hold, so go by the declared Provider type when reordering or adding one.
    return new QuizViewModel(contextProvider.get(), quizListUseCaseProvider.get(), quizQuestionUseCaseProvider.get(), quizProgressUseCaseProvider.get(), quizAnswerUseCaseProvider.get(), quizResultUseCaseProvider.get(), quizRepositoryProvider.get(), quizAnswerRepositoryProvider.get(), useCaseExecutorProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static QuizPresenterFactory create(Provider<Context> contextProvider,
      Provider<LoadQuizzesUseCase> quizListUseCaseProvider,
      Provider<ObserveQuizzesUseCase> quizQuestionUseCaseProvider,
      Provider<QuizProgress> quizProgressUseCaseProvider,
      Provider<GetQuizResultUseCase> quizAnswerUseCaseProvider,
      Provider<QuizResultUseCase> quizResultUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> quizRepositoryProvider,
      Provider<DeleteQuizzesFromComponentUseCase> quizAnswerRepositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseExecutorProvider) {
    return new QuizPresenterFactory(contextProvider, quizListUseCaseProvider, quizQuestionUseCaseProvider, quizProgressUseCaseProvider, quizAnswerUseCaseProvider, quizResultUseCaseProvider, quizRepositoryProvider, quizAnswerRepositoryProvider, useCaseExecutorProvider);
  }
}
