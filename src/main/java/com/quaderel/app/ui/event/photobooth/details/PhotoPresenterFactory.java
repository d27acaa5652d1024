/*
 * Builds PhotoPresenter objects for Dagger from five providers: the photo detail, attachment,
 * session and photo use cases plus the storage repository. create() and the constructor store the
 * providers in one order. get() delegates to createPresenter, which resolves each provider on
 * every call and passes the values to PhotoPresenter's constructor in that same order.
 */
package com.quaderel.app.ui.event.photobooth.details;

import com.quaderel.domain.photobooth.usecase.AttachmentUseCase;
import com.quaderel.domain.photobooth.usecase.PhotoDetailUseCase;
import com.quaderel.domain.photobooth.usecase.PhotoUseCase;
import com.quaderel.domain.photobooth.usecase.SessionUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPresenterFactory implements Factory<PhotoPresenter> {

    public static PhotoPresenterFactory create(Provider<PhotoDetailUseCase> photoUseCaseProvider,
                                               Provider<AttachmentUseCase> attachmentUseCaseProvider,
                                               Provider<SessionUseCase> loadPhotosUseCaseProvider,
                                               Provider<PhotoUseCase> likePhotoUseCaseProvider,
                                               Provider<StorageRepository> storageRepositoryProvider) {
        // Forwards the five providers unchanged and in parameter order.
        return new PhotoPresenterFactory(photoUseCaseProvider,
                attachmentUseCaseProvider, loadPhotosUseCaseProvider, likePhotoUseCaseProvider, storageRepositoryProvider);
    }

    /**
     * Yields a PhotoDetailUseCase, passed first.
     */
    private final Provider<PhotoDetailUseCase> photoUseCaseProvider;
    private final Provider<AttachmentUseCase> attachmentUseCaseProvider;
    /**
     * Yields a SessionUseCase, passed third.
     */
    private final Provider<SessionUseCase> loadPhotosUseCaseProvider;
    /**
     * Yields a PhotoUseCase, passed fourth.
     */
    private final Provider<PhotoUseCase> likePhotoUseCaseProvider;
    private final Provider<StorageRepository> storageRepositoryProvider;

    public PhotoPresenterFactory(Provider<PhotoDetailUseCase> photoUseCaseProvider,
                                 Provider<AttachmentUseCase> attachmentUseCaseProvider,
                                 Provider<SessionUseCase> loadPhotosUseCaseProvider, Provider<PhotoUseCase> likePhotoUseCaseProvider, Provider<StorageRepository> storageRepositoryProvider) {
        this.photoUseCaseProvider = photoUseCaseProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.loadPhotosUseCaseProvider = loadPhotosUseCaseProvider;
        this.likePhotoUseCaseProvider = likePhotoUseCaseProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
    }

    @Override
    public PhotoPresenter get() {
        return createPresenter();
    }

    public PhotoPresenter createPresenter() {
        // Builds a fresh presenter on each call. A provider that is null or throws fails here
        // rather than at construction, and the providers after it are then not asked.
        return new PhotoPresenter(photoUseCaseProvider.get(),
                attachmentUseCaseProvider.get(), loadPhotosUseCaseProvider.get(), likePhotoUseCaseProvider.get(), storageRepositoryProvider.get());
    }

}
