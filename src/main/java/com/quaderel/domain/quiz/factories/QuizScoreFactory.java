/*
 * Builds ObserveQuizzesUseCase instances for dependency injection. It stores a SchedulersFacade
 * provider and a QuizRepository provider, and each get or newInstance call fetches one value from
 * each and passes them to a new ObserveQuizzesUseCase.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizScoreFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    /**
     * Only stores the providers, so constructing the factory triggers no dependency lookups. Those
     * happen on each newInstance call.
     */
    public QuizScoreFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizScoreFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizScoreFactory(provider, provider2);
    }

    public ObserveQuizzesUseCase newInstance() {
        return new ObserveQuizzesUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
