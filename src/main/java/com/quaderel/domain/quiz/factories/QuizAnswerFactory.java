/*
 * Builds GetQuizResultUseCase instances for dependency injection. It keeps a SchedulersFacade
 * provider and a QuizRepository provider. Each get or newInstance call fetches one value from each
 * and constructs a new use case with them.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizAnswerFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizAnswerFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizAnswerFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizAnswerFactory(provider, provider2);
    }

    /**
     * Returns a new GetQuizResultUseCase per call, with the scheduler fetched before the
     * repository because arguments are evaluated left to right.
     */
    public GetQuizResultUseCase newInstance() {
        return new GetQuizResultUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
