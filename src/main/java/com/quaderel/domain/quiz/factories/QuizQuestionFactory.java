/*
 * Builds DeleteQuizzesFromComponentUseCase instances for dependency injection. It keeps a
 * SchedulersFacade provider and a QuizRepository provider, and each get or newInstance call
 * fetches one value from each and passes them to a new use case.
 */
package com.quaderel.domain.quiz.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizQuestionFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;

    public QuizQuestionFactory(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.quizRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static QuizQuestionFactory create(Provider<SchedulersFacade> provider, Provider<QuizRepository> provider2) {
        return new QuizQuestionFactory(provider, provider2);
    }

    /**
     * Creates a fresh DeleteQuizzesFromComponentUseCase per call, querying the scheduler provider
     * before the repository provider because of left-to-right argument evaluation.
     */
    public DeleteQuizzesFromComponentUseCase newInstance() {
        return new DeleteQuizzesFromComponentUseCase(this.schedulersFacadeProvider.get(), this.quizRepositoryProvider.get());
    }
}
