package com.quaderel.app.ui.global.inbox.thread;

import com.quaderel.data.storage.inbox.InboxLiveDataProvider;
import com.quaderel.domain.inbox.InboxCache;
import com.quaderel.domain.inbox.InboxFilter;
import com.quaderel.domain.inbox.GetInboxThreadUseCase;
import com.quaderel.domain.inbox.InboxSink;
import com.quaderel.domain.inbox.InboxSource;
import com.quaderel.domain.inbox.MarkInboxThreadAsReadUseCase;
import com.quaderel.domain.user.GetMyProfileUseCase;
import com.quaderel.domain.user.UserPreferences;
import com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase;
import com.quaderel.domain.validation.usecase.AnalyticsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field's role is given by its Provider type, not its name. For example, markReadUseCase
 * supplies an InboxCache, threadUpdatesUseCase a MarkInboxThreadAsReadUseCase, and
 * userSettingsUseCase a JoinVideoCallWithUserUseCase.
 */
public final class InboxThreadPresenterFactory implements Factory<InboxThreadViewModel> {
    private final Provider<InboxFilter> inboxThreadUseCase;
    private final Provider<InboxLiveDataProvider> inboxStorage;
    private final Provider<GetMyProfileUseCase> userSessionUseCase;
    private final Provider<UserPreferences> currentUserUseCase;
    private final Provider<InboxSink> sendMessageUseCase;
    private final Provider<InboxSource> threadMessagesUseCase;
    private final Provider<InboxCache> markReadUseCase;
    private final Provider<MarkInboxThreadAsReadUseCase> threadUpdatesUseCase;
    private final Provider<GetInboxThreadUseCase> inboxMessagesUseCase;
    private final Provider<AnalyticsUseCase> analyticsUseCase;
    private final Provider<JoinVideoCallWithUserUseCase> userSettingsUseCase;

    /**
     * Only stores the eleven providers; nothing is resolved or built here.
     */
    public InboxThreadPresenterFactory(Provider<InboxFilter> inboxThreadUseCase, Provider<InboxLiveDataProvider> inboxStorage, Provider<GetMyProfileUseCase> userSessionUseCase, Provider<UserPreferences> currentUserUseCase, Provider<InboxSink> sendMessageUseCase, Provider<InboxSource> threadMessagesUseCase, Provider<InboxCache> markReadUseCase, Provider<MarkInboxThreadAsReadUseCase> threadUpdatesUseCase, Provider<GetInboxThreadUseCase> inboxMessagesUseCase, Provider<AnalyticsUseCase> analyticsUseCase, Provider<JoinVideoCallWithUserUseCase> userSettingsUseCase) {
        this.inboxThreadUseCase = inboxThreadUseCase;
        this.inboxStorage = inboxStorage;
        this.userSessionUseCase = userSessionUseCase;
        this.currentUserUseCase = currentUserUseCase;
        this.sendMessageUseCase = sendMessageUseCase;
        this.threadMessagesUseCase = threadMessagesUseCase;
        this.markReadUseCase = markReadUseCase;
        this.threadUpdatesUseCase = threadUpdatesUseCase;
        this.inboxMessagesUseCase = inboxMessagesUseCase;
        this.analyticsUseCase = analyticsUseCase;
        this.userSettingsUseCase = userSettingsUseCase;
    }

    @Override
    public InboxThreadViewModel get() {
        return newInboxThreadPresenter();
    }

    /**
     * Java evaluates arguments left to right, so the eleven providers are resolved in the listed
     * order on every call, and a new presenter is returned each time. Whether the dependencies
     * themselves are shared depends on how their providers are bound. The argument list must
     * follow the InboxThreadViewModel constructor's parameter order.
     */
    public InboxThreadViewModel newInboxThreadPresenter() {
        return new InboxThreadViewModel(
            inboxThreadUseCase.get(),
            inboxStorage.get(),
            userSessionUseCase.get(),
            currentUserUseCase.get(),
            sendMessageUseCase.get(),
            threadMessagesUseCase.get(),
            markReadUseCase.get(),
            threadUpdatesUseCase.get(),
            inboxMessagesUseCase.get(),
            analyticsUseCase.get(),
            userSettingsUseCase.get()
        );
    }

    /**
     * Static counterpart of the constructor; the parameter order is identical.
     */
    public static InboxThreadPresenterFactory create(Provider<InboxFilter> inboxThreadUseCase, Provider<InboxLiveDataProvider> inboxStorage, Provider<GetMyProfileUseCase> userSessionUseCase, Provider<UserPreferences> currentUserUseCase, Provider<InboxSink> sendMessageUseCase, Provider<InboxSource> threadMessagesUseCase, Provider<InboxCache> markReadUseCase, Provider<MarkInboxThreadAsReadUseCase> threadUpdatesUseCase, Provider<GetInboxThreadUseCase> inboxMessagesUseCase, Provider<AnalyticsUseCase> analyticsUseCase, Provider<JoinVideoCallWithUserUseCase> userSettingsUseCase) {
        return new InboxThreadPresenterFactory(inboxThreadUseCase, inboxStorage, userSessionUseCase, currentUserUseCase, sendMessageUseCase, threadMessagesUseCase, markReadUseCase, threadUpdatesUseCase, inboxMessagesUseCase, analyticsUseCase, userSettingsUseCase);
    }
}
