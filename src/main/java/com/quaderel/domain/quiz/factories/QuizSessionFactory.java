/*
 * Builds QuizModeUseCase instances for dependency injection. A SchedulersFacade provider and a
 * QuizRepository provider are held in final fields, and each get or newInstance call pulls a value
 * from both to construct a new QuizModeUseCase.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizSessionFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizSessionFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizSessionFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizSessionFactory(provider, provider2);
    }

    /**
     * Returns a fresh QuizModeUseCase per call. The scheduler provider is queried first because
     * arguments are evaluated left to right.
     */
    public QuizModeUseCase newInstance() {
        return new QuizModeUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
