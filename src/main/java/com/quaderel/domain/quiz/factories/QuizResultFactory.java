/*
 * Builds LoadQuizzesUseCase instances for dependency injection. A SchedulersFacade provider and a
 * QuizRepository provider are stored once, and each get or newInstance call reads a value from
 * each and constructs a new LoadQuizzesUseCase.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizResultFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizResultFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    /**
     * Meets the Provider contract with an Object return type and only delegates. newInstance gives
     * the typed LoadQuizzesUseCase.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizResultFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizResultFactory(provider, provider2);
    }

    public LoadQuizzesUseCase newInstance() {
        return new LoadQuizzesUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
