/*
 * Wires nine providers into a Dagger Factory for PhotoBoothViewModel: the event, session, photo,
 * upload-photo and upload-attachment use cases, the storage repository, the photo booth live-data
 * provider, the photo booth preferences repository and the component-loaded check. create() and
 * the constructor take them in one fixed order and only store them. Nothing is resolved until
 * get(), which delegates to createPresenter. That method asks every provider once per call and
 * passes the results to the view model's constructor in the same order.
 */
package com.quaderel.app.ui.event.photobooth;

import com.quaderel.data.storage.photobooth.PhotoBoothLiveDataProvider;
import com.quaderel.domain.attachment.UploadAttachmentUseCase;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.photobooth.usecase.EventUseCase;
import com.quaderel.domain.photobooth.usecase.PhotoUseCase;
import com.quaderel.domain.photobooth.usecase.SessionUseCase;
import com.quaderel.domain.photobooth.usecase.UploadPhotoUseCase;
import com.quaderel.domain.repository.pref.PhotoBoothSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * There are nine providers, several named loosely: userUseCaseProvider yields a StorageRepository,
 * storageProvider a PhotoBoothLiveDataProvider, and shareUseCaseProvider a PhotoBoothSharedPreferencesRepository. Read each
 * field by its type argument.
 */
public final class PhotoBoothPresenterFactory implements Factory<PhotoBoothViewModel> {

    public static PhotoBoothPresenterFactory create(Provider<EventUseCase> eventUseCaseProvider,
                                                    Provider<SessionUseCase> sessionUseCaseProvider,
                                                    Provider<PhotoUseCase> photoUseCaseProvider,
                                                    Provider<UploadPhotoUseCase> uploadUseCaseProvider,
                                                    Provider<UploadAttachmentUseCase> attachmentUseCaseProvider,
                                                    Provider<StorageRepository> storageRepositoryProvider,
                                                    Provider<PhotoBoothLiveDataProvider> photoBoothLiveDataProviderProvider, Provider<PhotoBoothSharedPreferencesRepository> preferencesProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        // The nine arguments are forwarded unchanged in parameter order. Every type argument
        // differs, so a reordering fails to compile instead of wiring the wrong dependency.
        return new PhotoBoothPresenterFactory(eventUseCaseProvider,
                sessionUseCaseProvider,
                photoUseCaseProvider,
                uploadUseCaseProvider,
                attachmentUseCaseProvider,
                storageRepositoryProvider,
                photoBoothLiveDataProviderProvider, preferencesProvider, componentUseCaseProvider);
    }

    private final Provider<EventUseCase> eventUseCaseProvider;
    private final Provider<SessionUseCase> sessionUseCaseProvider;
    private final Provider<PhotoUseCase> photoUseCaseProvider;
    /**
     * Yields an UploadPhotoUseCase, passed fourth. It is separate from attachmentUseCaseProvider,
     * which yields an UploadAttachmentUseCase passed fifth.
     */
    private final Provider<UploadPhotoUseCase> uploadUseCaseProvider;
    private final Provider<UploadAttachmentUseCase> attachmentUseCaseProvider;
    /**
     * Yields the StorageRepository, passed sixth to the view model.
     */
    private final Provider<StorageRepository> storageRepositoryProvider;
    /**
     * Yields a PhotoBoothLiveDataProvider, passed seventh to the view model.
     */
    private final Provider<PhotoBoothLiveDataProvider> photoBoothLiveDataProviderProvider;
    /**
     * Yields the PhotoBoothSharedPreferencesRepository, passed eighth to the view model.
     */
    private final Provider<PhotoBoothSharedPreferencesRepository> preferencesProvider;
    /**
     * Yields the CheckIfComponentDataIsLoadedUseCase, passed ninth and last.
     */
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    public PhotoBoothPresenterFactory(Provider<EventUseCase> eventUseCaseProvider,
                                      Provider<SessionUseCase> sessionUseCaseProvider,
                                      Provider<PhotoUseCase> photoUseCaseProvider,
                                      Provider<UploadPhotoUseCase> uploadUseCaseProvider,
                                      Provider<UploadAttachmentUseCase> attachmentUseCaseProvider,
                                      Provider<StorageRepository> storageRepositoryProvider,
                                      Provider<PhotoBoothLiveDataProvider> photoBoothLiveDataProviderProvider, Provider<PhotoBoothSharedPreferencesRepository> preferencesProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.photoUseCaseProvider = photoUseCaseProvider;
        this.uploadUseCaseProvider = uploadUseCaseProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.photoBoothLiveDataProviderProvider = photoBoothLiveDataProviderProvider;
        this.preferencesProvider = preferencesProvider;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }

    @Override
    public PhotoBoothViewModel get() {
        return createPresenter();
    }

    public PhotoBoothViewModel createPresenter() {
        // Each call builds a new view model and asks all nine providers again. Providers are
        // resolved left to right, so if one throws, the earlier results are dropped and no view
        // model is made. Whether instances are shared across view models depends on each
        // provider's scoping, not on this factory.
        return new PhotoBoothViewModel(eventUseCaseProvider.get(),
                sessionUseCaseProvider.get(),
                photoUseCaseProvider.get(),
                uploadUseCaseProvider.get(),
                attachmentUseCaseProvider.get(),
                storageRepositoryProvider.get(),
                photoBoothLiveDataProviderProvider.get(), preferencesProvider.get(), componentUseCaseProvider.get());
    }

}
