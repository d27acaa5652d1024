/*
 * Supplies QuizHistory objects for dependency injection. A SchedulersFacade provider and a
 * QuizRepository provider are stored at construction, and each get or newInstance call pulls a
 * value from both and builds a new QuizHistory.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizHistoryFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizHistoryFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    /**
     * Meets the Provider contract with an Object result and simply delegates. Use newInstance for
     * a typed QuizHistory.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizHistoryFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizHistoryFactory(provider, provider2);
    }

    public QuizHistory newInstance() {
        return new QuizHistory(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
