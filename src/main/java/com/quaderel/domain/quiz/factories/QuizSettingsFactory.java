/*
 * Builds DeleteLocalQuizUseCase instances for dependency injection. The factory keeps a
 * SchedulersFacade provider and a QuizRepository provider, and each get or newInstance call
 * fetches one value from each and constructs a new DeleteLocalQuizUseCase.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizSettingsFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizSettingsFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    /**
     * Meets the Provider contract with an Object result and only delegates. Callers holding this
     * factory can use newInstance for a typed DeleteLocalQuizUseCase.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizSettingsFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizSettingsFactory(provider, provider2);
    }

    public DeleteLocalQuizUseCase newInstance() {
        return new DeleteLocalQuizUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
