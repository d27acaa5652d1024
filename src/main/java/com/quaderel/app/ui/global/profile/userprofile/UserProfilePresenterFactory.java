/*
 * Builds UserProfileViewModel instances for dependency injection from thirteen providers. They
 * cover the Android Context, user preferences, contextual and inbox repositories, event and
 * component use cases, the video-call use case, exhibitor and storage repositories, and the
 * friends live-data provider. Construction only keeps the providers; values are fetched when get()
 * or createPresenter() runs, and each call yields a new view model.
 */
package com.quaderel.app.ui.global.profile.userprofile;

import android.content.Context;

import com.quaderel.data.storage.friends.FriendsLiveDataProvider;
import com.quaderel.domain.component.usecase.ComponentUseCase;
import com.quaderel.domain.component.usecase.LoadBusinessMatchingComponentsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.exhibitors.factories.ExhibitorRepository;
import com.quaderel.domain.friends.invitations.ContextualRepository;
import com.quaderel.domain.friends.invitations.ContextualRepositoryProvider;
import com.quaderel.domain.inbox.InboxRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.user.UserPreferences;
import com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase;
import com.quaderel.domain.user.factory.UserBundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenterFactory implements Factory {
    /**
     * Only providers are held, never the values they supply, so each createPresenter call asks
     * every provider again instead of reusing an earlier result.
     */
    private final Provider<Context> context;
    private final Provider<LoadBusinessMatchingComponentsUseCase> componentUseCaseProvider;
    private final Provider<ComponentUseCase> componentUseCase;
    /**
     * A ContextualRepository and a ContextualRepositoryProvider are two separate inputs; both
     * reach the view model, as third and fourth arguments.
     */
    private final Provider<ContextualRepository> contextualRepository;
    private final Provider<ContextualRepositoryProvider> contextualRepositoryProvider;
    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;
    private final Provider<ExhibitorRepository> exhibitorRepository;
    private final Provider<FriendsLiveDataProvider> friendsStorage;
    private final Provider<InboxRepository> inboxRepository;
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<UserBundle> getCommonComponentListUseCase;
    private final Provider<UserPreferences> loadUserUseCase;
    private final Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase;

    /**
     * Satisfies the raw Factory contract with an Object result by delegating to createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Arguments are stored one-to-one in fields declared in a different order. Only this parameter
     * order matters: create passes its arguments in it and createPresenter rebuilds it, so
     * reordering here needs matching changes in both.
     */
    public UserProfilePresenterFactory(Provider<Context> context, Provider<UserPreferences> loadUserUseCase, Provider<ContextualRepository> contextualRepository, Provider<ContextualRepositoryProvider> contextualRepositoryProvider, Provider<InboxRepository> inboxRepository, Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<LoadBusinessMatchingComponentsUseCase> componentUseCaseProvider, Provider<UserBundle> getCommonComponentListUseCase, Provider<ComponentUseCase> componentUseCase, Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase, Provider<ExhibitorRepository> exhibitorRepository, Provider<StorageRepository> storageRepositoryProvider, Provider<FriendsLiveDataProvider> friendsStorage) {
        this.context = context;
        this.loadUserUseCase = loadUserUseCase;
        this.contextualRepository = contextualRepository;
        this.contextualRepositoryProvider = contextualRepositoryProvider;
        this.inboxRepository = inboxRepository;
        this.getCurrentEventUseCase = getCurrentEventUseCase;
        this.componentUseCaseProvider = componentUseCaseProvider;
        this.getCommonComponentListUseCase = getCommonComponentListUseCase;
        this.componentUseCase = componentUseCase;
        this.joinVideoCallWithUserUseCase = joinVideoCallWithUserUseCase;
        this.exhibitorRepository = exhibitorRepository;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.friendsStorage = friendsStorage;
    }

    /**
     * Resolves all thirteen providers in constructor-parameter order, so any provider with side
     * effects runs in that sequence. For example, Context is fetched first, the video-call use
     * case tenth and the friends live-data provider last. A provider that throws aborts creation,
     * and no view model is returned.
     */
    public UserProfileViewModel createPresenter() {
        return new UserProfileViewModel(this.context.get(), this.loadUserUseCase.get(), this.contextualRepository.get(), this.contextualRepositoryProvider.get(), this.inboxRepository.get(), this.getCurrentEventUseCase.get(), this.componentUseCaseProvider.get(), this.getCommonComponentListUseCase.get(), this.componentUseCase.get(), this.joinVideoCallWithUserUseCase.get(), this.exhibitorRepository.get(), this.storageRepositoryProvider.get(), this.friendsStorage.get());
    }

    /**
     * Static entry point equivalent to the constructor; it keeps the providers without calling any
     * of them, so creating the factory resolves no dependencies.
     */
    public static UserProfilePresenterFactory create(Provider<Context> context, Provider<UserPreferences> loadUserUseCase, Provider<ContextualRepository> contextualRepository, Provider<ContextualRepositoryProvider> contextualRepositoryProvider, Provider<InboxRepository> inboxRepository, Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<LoadBusinessMatchingComponentsUseCase> componentUseCaseProvider, Provider<UserBundle> getCommonComponentListUseCase, Provider<ComponentUseCase> componentUseCase, Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase, Provider<ExhibitorRepository> exhibitorRepository, Provider<StorageRepository> storageRepositoryProvider, Provider<FriendsLiveDataProvider> friendsStorage) {
        return new UserProfilePresenterFactory(context, loadUserUseCase, contextualRepository, contextualRepositoryProvider, inboxRepository, getCurrentEventUseCase, componentUseCaseProvider, getCommonComponentListUseCase, componentUseCase, joinVideoCallWithUserUseCase, exhibitorRepository, storageRepositoryProvider, friendsStorage);
    }
}
