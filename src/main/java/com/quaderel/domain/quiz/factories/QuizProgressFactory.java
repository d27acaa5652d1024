/*
 * Supplies QuizProgress objects for dependency injection. The factory holds a SchedulersFacade
 * provider and a QuizRepository provider, and on every get or newInstance call takes one value
 * from each to build a new QuizProgress.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizProgressFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizProgressFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    /**
     * Static entry point equivalent to the constructor. It only stores the providers and fetches
     * nothing yet.
     */
    public static QuizProgressFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizProgressFactory(provider, provider2);
    }

    public QuizProgress newInstance() {
        return new QuizProgress(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
