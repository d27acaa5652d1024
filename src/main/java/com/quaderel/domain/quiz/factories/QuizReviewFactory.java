/*
 * Builds QuizResultUseCase instances for dependency injection. The factory keeps a
 * SchedulersFacade provider and a QuizRepository provider, and every get or newInstance call takes
 * one value from each to create a new QuizResultUseCase.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizReviewFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizReviewFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizReviewFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizReviewFactory(provider, provider2);
    }

    /**
     * A new use case is made per call. Whether the scheduler and repository are shared across
     * calls depends on the providers' bindings.
     */
    public QuizResultUseCase newInstance() {
        return new QuizResultUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
