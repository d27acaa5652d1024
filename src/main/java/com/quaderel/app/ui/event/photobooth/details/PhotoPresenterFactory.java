package com.quaderel.app.ui.event.photobooth.details;

import com.quaderel.domain.photobooth.usecase.AttachmentUseCase;
import com.quaderel.domain.photobooth.usecase.PhotoDetailUseCase;
import com.quaderel.domain.photobooth.usecase.PhotoUseCase;
import com.quaderel.domain.photobooth.usecase.SessionUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field names differ from their types: likeUseCaseProvider yields SessionUseCase,
 * commentUseCaseProvider yields PhotoUseCase, and userUseCaseProvider yields StorageRepository.
 */
public final class PhotoPresenterFactory implements Factory<PhotoPresenter> {

    /**
     * The parameter order is photo detail, attachment, session, photo, storage, matching
     * PhotoPresenter's constructor.
     */
    public static PhotoPresenterFactory create(Provider<PhotoDetailUseCase> photoUseCaseProvider,
                                               Provider<AttachmentUseCase> attachmentUseCaseProvider,
                                               Provider<SessionUseCase> likeUseCaseProvider,
                                               Provider<PhotoUseCase> commentUseCaseProvider,
                                               Provider<StorageRepository> userUseCaseProvider) {
        return new PhotoPresenterFactory(photoUseCaseProvider,
                attachmentUseCaseProvider, likeUseCaseProvider, commentUseCaseProvider, userUseCaseProvider);
    }

    private final Provider<PhotoDetailUseCase> photoUseCaseProvider;
    private final Provider<AttachmentUseCase> attachmentUseCaseProvider;
    private final Provider<SessionUseCase> likeUseCaseProvider;
    private final Provider<PhotoUseCase> commentUseCaseProvider;
    private final Provider<StorageRepository> userUseCaseProvider;

    public PhotoPresenterFactory(Provider<PhotoDetailUseCase> photoUseCaseProvider,
                                 Provider<AttachmentUseCase> attachmentUseCaseProvider,
                                 Provider<SessionUseCase> likeUseCaseProvider, Provider<PhotoUseCase> commentUseCaseProvider, Provider<StorageRepository> userUseCaseProvider) {
        this.photoUseCaseProvider = photoUseCaseProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.likeUseCaseProvider = likeUseCaseProvider;
        this.commentUseCaseProvider = commentUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
    }

    @Override
    public PhotoPresenter get() {
        return createPresenter();
    }

    /**
     * Builds a new presenter on each call, with every dependency fetched again.
     */
    public PhotoPresenter createPresenter() {
        return new PhotoPresenter(photoUseCaseProvider.get(),
                attachmentUseCaseProvider.get(), likeUseCaseProvider.get(), commentUseCaseProvider.get(), userUseCaseProvider.get());
    }

}
