/*
 * Supplies EventTagPickerViewModel instances by holding three providers and, on each get call,
 * building a new view model from their current values. The repository comes first, followed by the
 * load-tags and update-tags use cases.
 */
package com.quaderel.app.ui.event.tag;

import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase;
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTagPresenterFactory implements Factory<EventTagPickerViewModel> {
    private final Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCase;
    /**
     * Named tagRepository but holds the StorageRepository provider, which get passes as the view
     * model's first argument.
     */
    private final Provider<StorageRepository> tagRepository;
    private final Provider<UpdateUserEventTagsUseCase> updateUserEventTagsUseCase;

    public EventTagPresenterFactory(Provider<StorageRepository> provider, Provider<LoadEventUserTagsUseCase> provider2, Provider<UpdateUserEventTagsUseCase> provider3) {
        this.tagRepository = provider;
        this.loadEventUserTagsUseCase = provider2;
        this.updateUserEventTagsUseCase = provider3;
    }

    /**
     * Each call yields a distinct view model. Whether the repository and use cases themselves are
     * shared depends on the providers.
     */
    @Override // javax.inject.Provider
    public EventTagPickerViewModel get() {
        StorageRepository storageRepository = this.tagRepository.get();
        LoadEventUserTagsUseCase loadEventUserTagsUseCase = this.loadEventUserTagsUseCase.get();
        UpdateUserEventTagsUseCase updateUserEventTagsUseCase = this.updateUserEventTagsUseCase.get();
        return new EventTagPickerViewModel(storageRepository, loadEventUserTagsUseCase, updateUserEventTagsUseCase);
    }

    public static EventTagPresenterFactory create(Provider<StorageRepository> provider, Provider<LoadEventUserTagsUseCase> provider2, Provider<UpdateUserEventTagsUseCase> provider3) {
        return new EventTagPresenterFactory(provider, provider2, provider3);
    }
}
