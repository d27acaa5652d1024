/*
 * Builds a new QuizViewModel on each request from nine providers that are fixed at construction.
 * get hands off to createPresenter. createPresenter reads each provider once per call and passes
 * the values straight to the QuizViewModel constructor, so nothing is cached here. The static
 * create method is an equivalent of the constructor with the same parameter order.
 */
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
 * Implements Dagger's Factory, which extends javax.inject.Provider, so this object can be used
 * wherever a Provider<QuizViewModel> is expected.
 */
public final class QuizPresenterFactory implements Factory<QuizViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadQuizzesUseCase> loadQuizzesUseCaseProvider;

  private final Provider<ObserveQuizzesUseCase> observeQuizzesUseCaseProvider;

  /**
   * Supplies a QuizProgress, as its declared type says, and its value becomes the fourth
   * QuizViewModel argument.
   */
  private final Provider<QuizProgress> submitQuizUseCaseProvider;

  private final Provider<GetQuizResultUseCase> getQuizResultUseCaseProvider;

  /**
   * Supplies a QuizResultUseCase, which is passed as the sixth argument.
   */
  private final Provider<QuizResultUseCase> resetQuizProgressUseCaseProvider;

  private final Provider<DeleteLocalQuizUseCase> deleteLocalQuizUseCaseProvider;

  private final Provider<DeleteQuizzesFromComponentUseCase> deleteQuizzesFromComponentUseCaseProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get runs. A null provider is not
   * rejected here and would surface later in createPresenter as a NullPointerException.
   */
  public QuizPresenterFactory(Provider<Context> contextProvider,
      Provider<LoadQuizzesUseCase> loadQuizzesUseCaseProvider,
      Provider<ObserveQuizzesUseCase> observeQuizzesUseCaseProvider,
      Provider<QuizProgress> submitQuizUseCaseProvider,
      Provider<GetQuizResultUseCase> getQuizResultUseCaseProvider,
      Provider<QuizResultUseCase> resetQuizProgressUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> deleteLocalQuizUseCaseProvider,
      Provider<DeleteQuizzesFromComponentUseCase> deleteQuizzesFromComponentUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loadQuizzesUseCaseProvider = loadQuizzesUseCaseProvider;
    this.observeQuizzesUseCaseProvider = observeQuizzesUseCaseProvider;
    this.submitQuizUseCaseProvider = submitQuizUseCaseProvider;
    this.getQuizResultUseCaseProvider = getQuizResultUseCaseProvider;
    this.resetQuizProgressUseCaseProvider = resetQuizProgressUseCaseProvider;
    this.deleteLocalQuizUseCaseProvider = deleteLocalQuizUseCaseProvider;
    this.deleteQuizzesFromComponentUseCaseProvider = deleteQuizzesFromComponentUseCaseProvider;
    this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
  }

  /**
   * Delegates to createPresenter, so every call returns a separate view model rather than a shared
   * one.
   */
  @Override
  public QuizViewModel get() {
    return createPresenter();
  }

  /**
   * Whether a dependency is fresh or shared is decided by its provider, not here. If any provider
   * throws, construction stops before a view model exists.
   */
  public QuizViewModel createPresenter() {
    // Arguments follow the constructor's parameter order.
    return new QuizViewModel(contextProvider.get(), loadQuizzesUseCaseProvider.get(), observeQuizzesUseCaseProvider.get(), submitQuizUseCaseProvider.get(), getQuizResultUseCaseProvider.get(), resetQuizProgressUseCaseProvider.get(), deleteLocalQuizUseCaseProvider.get(), deleteQuizzesFromComponentUseCaseProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get());
  }

  public static QuizPresenterFactory create(Provider<Context> contextProvider,
      Provider<LoadQuizzesUseCase> loadQuizzesUseCaseProvider,
      Provider<ObserveQuizzesUseCase> observeQuizzesUseCaseProvider,
      Provider<QuizProgress> submitQuizUseCaseProvider,
      Provider<GetQuizResultUseCase> getQuizResultUseCaseProvider,
      Provider<QuizResultUseCase> resetQuizProgressUseCaseProvider,
      Provider<DeleteLocalQuizUseCase> deleteLocalQuizUseCaseProvider,
      Provider<DeleteQuizzesFromComponentUseCase> deleteQuizzesFromComponentUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider) {
    return new QuizPresenterFactory(contextProvider, loadQuizzesUseCaseProvider, observeQuizzesUseCaseProvider, submitQuizUseCaseProvider, getQuizResultUseCaseProvider, resetQuizProgressUseCaseProvider, deleteLocalQuizUseCaseProvider, deleteQuizzesFromComponentUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
  }
}
