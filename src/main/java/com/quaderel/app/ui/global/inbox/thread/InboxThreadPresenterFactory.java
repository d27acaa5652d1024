/*
 * Supplies InboxThreadViewModel instances to Dagger from eleven providers. The constructor and the
 * static create method only store the providers. Each call to get delegates to
 * newInboxThreadPresenter, which pulls one value from every provider and hands them to a new view
 * model. Several fields carry use-case names while their providers deliver other domain types, so
 * trust each field's declared type when wiring or reordering arguments.
 */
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

public final class InboxThreadPresenterFactory implements Factory<InboxThreadViewModel> {
    /**
     * Supplies an InboxFilter, passed as the view model's first constructor argument.
     */
    private final Provider<InboxFilter> createInboxThreadUseCase;
    private final Provider<InboxLiveDataProvider> inboxLiveDataProvider;
    private final Provider<GetMyProfileUseCase> getMyProfileUseCase;
    /**
     * Supplies UserPreferences, not a use case; its value is the fourth constructor argument.
     */
    private final Provider<UserPreferences> getUserUseCase;
    /**
     * Supplies an InboxSink, the fifth constructor argument.
     */
    private final Provider<InboxSink> sendInboxMessageUseCase;
    /**
     * Supplies an InboxSource, the sixth constructor argument.
     */
    private final Provider<InboxSource> loadInboxMessagesUseCase;
    /**
     * Supplies an InboxCache, the seventh constructor argument.
     */
    private final Provider<InboxCache> resendInboxMessageUseCase;
    private final Provider<MarkInboxThreadAsReadUseCase> markInboxThreadAsReadUseCase;
    private final Provider<GetInboxThreadUseCase> getInboxThreadUseCase;
    private final Provider<AnalyticsUseCase> analyticsUseCase;
    private final Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase;

    /**
     * Keeps each provider as given without calling get, so nothing is resolved until a presenter
     * is requested. The parameter order here mirrors create and the field list.
     */
    public InboxThreadPresenterFactory(Provider<InboxFilter> createInboxThreadUseCase, Provider<InboxLiveDataProvider> inboxLiveDataProvider, Provider<GetMyProfileUseCase> getMyProfileUseCase, Provider<UserPreferences> getUserUseCase, Provider<InboxSink> sendInboxMessageUseCase, Provider<InboxSource> loadInboxMessagesUseCase, Provider<InboxCache> resendInboxMessageUseCase, Provider<MarkInboxThreadAsReadUseCase> markInboxThreadAsReadUseCase, Provider<GetInboxThreadUseCase> getInboxThreadUseCase, Provider<AnalyticsUseCase> analyticsUseCase, Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase) {
        this.createInboxThreadUseCase = createInboxThreadUseCase;
        this.inboxLiveDataProvider = inboxLiveDataProvider;
        this.getMyProfileUseCase = getMyProfileUseCase;
        this.getUserUseCase = getUserUseCase;
        this.sendInboxMessageUseCase = sendInboxMessageUseCase;
        this.loadInboxMessagesUseCase = loadInboxMessagesUseCase;
        this.resendInboxMessageUseCase = resendInboxMessageUseCase;
        this.markInboxThreadAsReadUseCase = markInboxThreadAsReadUseCase;
        this.getInboxThreadUseCase = getInboxThreadUseCase;
        this.analyticsUseCase = analyticsUseCase;
        this.joinVideoCallWithUserUseCase = joinVideoCallWithUserUseCase;
    }

    @Override
    public InboxThreadViewModel get() {
        // Dagger reaches this through the Provider interface; no instance is cached here, so every
        // call yields a separate presenter.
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
            createInboxThreadUseCase.get(),
            inboxLiveDataProvider.get(),
            getMyProfileUseCase.get(),
            getUserUseCase.get(),
            sendInboxMessageUseCase.get(),
            loadInboxMessagesUseCase.get(),
            resendInboxMessageUseCase.get(),
            markInboxThreadAsReadUseCase.get(),
            getInboxThreadUseCase.get(),
            analyticsUseCase.get(),
            joinVideoCallWithUserUseCase.get()
        );
    }

    /**
     * Static counterpart of the constructor, taking the same eleven providers in the same order.
     * All eleven provider types differ, so passing them out of order fails to compile rather than
     * wiring a value to the wrong parameter.
     */
    public static InboxThreadPresenterFactory create(Provider<InboxFilter> createInboxThreadUseCase, Provider<InboxLiveDataProvider> inboxLiveDataProvider, Provider<GetMyProfileUseCase> getMyProfileUseCase, Provider<UserPreferences> getUserUseCase, Provider<InboxSink> sendInboxMessageUseCase, Provider<InboxSource> loadInboxMessagesUseCase, Provider<InboxCache> resendInboxMessageUseCase, Provider<MarkInboxThreadAsReadUseCase> markInboxThreadAsReadUseCase, Provider<GetInboxThreadUseCase> getInboxThreadUseCase, Provider<AnalyticsUseCase> analyticsUseCase, Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase) {
        return new InboxThreadPresenterFactory(createInboxThreadUseCase, inboxLiveDataProvider, getMyProfileUseCase, getUserUseCase, sendInboxMessageUseCase, loadInboxMessagesUseCase, resendInboxMessageUseCase, markInboxThreadAsReadUseCase, getInboxThreadUseCase, analyticsUseCase, joinVideoCallWithUserUseCase);
    }
}
