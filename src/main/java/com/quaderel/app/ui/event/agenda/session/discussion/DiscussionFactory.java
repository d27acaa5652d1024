/*
 * Supplies a SessionDiscussionViewModel from nine providers captured at construction. The
 * constructor and create only store them. Each call to get or discussionViewModel then resolves
 * all nine in field order, from Context through SessionsRepository, and builds a new view model
 * from the results. get exists for the raw Factory interface and delegates to the typed method.
 */
package com.quaderel.app.ui.event.agenda.session.discussion;

import android.content.Context;

import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.agenda.discussion.usecase.AnswerUseCase;
import com.quaderel.domain.agenda.discussion.usecase.DiscussionUseCase;
import com.quaderel.domain.agenda.discussion.usecase.QuestionUseCase;
import com.quaderel.domain.agenda.discussion.usecase.VoteUseCase;
import com.quaderel.domain.user.GetMyProfileUseCase;
import com.quaderel.domain.validation.usecase.NotificationUseCase;
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds {@link SessionDiscussionViewModel} with dependencies taken from the given providers.
 */
public final class DiscussionFactory implements Factory {
    /**
     * The nine providers are final and set once in the constructor. Four of them cover question,
     * answer, vote and discussion use cases, which are passed consecutively from fourth to
     * seventh.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AgendaLiveDataProvider> agendaLiveDataProviderProvider;
    private final Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;
    private final Provider<QuestionUseCase> questionUseCaseProvider;
    private final Provider<AnswerUseCase> answerUseCaseProvider;
    private final Provider<VoteUseCase> voteUseCaseProvider;
    private final Provider<DiscussionUseCase> discussionUseCaseProvider;
    private final Provider<NotificationUseCase> notificationUseCaseProvider;
    private final Provider<SessionsRepository> sessionsRepositoryProvider;

    /**
     * The untyped result comes from the raw Factory interface, so a caller needing a
     * SessionDiscussionViewModel should use discussionViewModel or cast.
     */
    @Override
    public Object get() {
        return discussionViewModel();
    }

    /**
     * There are no null checks here, so a null provider surfaces as a NullPointerException only
     * once discussionViewModel runs.
     */
    public DiscussionFactory(Provider<Context> contextProvider,
            Provider<AgendaLiveDataProvider> agendaLiveDataProviderProvider,
            Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider,
            Provider<QuestionUseCase> questionUseCaseProvider,
            Provider<AnswerUseCase> answerUseCaseProvider,
            Provider<VoteUseCase> voteUseCaseProvider,
            Provider<DiscussionUseCase> discussionUseCaseProvider,
            Provider<NotificationUseCase> notificationUseCaseProvider,
            Provider<SessionsRepository> sessionsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.agendaLiveDataProviderProvider = agendaLiveDataProviderProvider;
        this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
        this.questionUseCaseProvider = questionUseCaseProvider;
        this.answerUseCaseProvider = answerUseCaseProvider;
        this.voteUseCaseProvider = voteUseCaseProvider;
        this.discussionUseCaseProvider = discussionUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    }

    /**
     * Every call produces a new view model and asks each provider again, left to right. Whether
     * dependencies are shared depends on each provider's binding. If one provider throws, the
     * later ones are skipped and nothing is built.
     */
    public SessionDiscussionViewModel discussionViewModel() {
        // The arguments are positional and must mirror the view model constructor: Context first,
        // AgendaLiveDataProvider second, SessionsRepository ninth.
        return new SessionDiscussionViewModel(contextProvider.get(), agendaLiveDataProviderProvider.get(),
            getMyProfileUseCaseProvider.get(), questionUseCaseProvider.get(), answerUseCaseProvider.get(),
            voteUseCaseProvider.get(), discussionUseCaseProvider.get(), notificationUseCaseProvider.get(),
            sessionsRepositoryProvider.get());
    }

    /**
     * This takes the same nine providers in the same order as the constructor and adds no
     * behaviour.
     */
    public static DiscussionFactory create(Provider<Context> contextProvider,
            Provider<AgendaLiveDataProvider> agendaLiveDataProviderProvider,
            Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider,
            Provider<QuestionUseCase> questionUseCaseProvider,
            Provider<AnswerUseCase> answerUseCaseProvider,
            Provider<VoteUseCase> voteUseCaseProvider,
            Provider<DiscussionUseCase> discussionUseCaseProvider,
            Provider<NotificationUseCase> notificationUseCaseProvider,
            Provider<SessionsRepository> sessionsRepositoryProvider) {
        // Each Provider type argument differs, so swapping two forwarded arguments would not
        // compile.
        return new DiscussionFactory(contextProvider, agendaLiveDataProviderProvider, getMyProfileUseCaseProvider,
            questionUseCaseProvider, answerUseCaseProvider, voteUseCaseProvider, discussionUseCaseProvider,
            notificationUseCaseProvider, sessionsRepositoryProvider);
    }
}
