package com.quaderel.domain.user;

import com.quaderel.domain.attachment.DeleteAttachmentUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DeleteAvatarUseCase, which needs a DeleteAttachmentUseCase besides the repository and schedulers.
 * Each get() makes a new use case.
 */
public final class UserProfileFactory implements Factory<DeleteAvatarUseCase> {
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<DeleteAttachmentUseCase> attachmentProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public UserProfileFactory(Provider<UserRepository> repositoryProvider,
                              Provider<DeleteAttachmentUseCase> attachmentProvider,
                              Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.attachmentProvider = attachmentProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public DeleteAvatarUseCase get() {
        return newInstance();
    }

    /**
     * The order is repository, attachment, schedulers, and must match the use case constructor.
     * Each call asks attachmentProvider again, so instances need not share a DeleteAttachmentUseCase.
     */
    public DeleteAvatarUseCase newInstance() {
        return new DeleteAvatarUseCase(repositoryProvider.get(), attachmentProvider.get(), schedulersFacadeProvider.get());
    }

    public static UserProfileFactory create(
            Provider<UserRepository> repositoryProvider,
            Provider<DeleteAttachmentUseCase> attachmentProvider,
            Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new UserProfileFactory(repositoryProvider, attachmentProvider, schedulersFacadeProvider);
    }
}
