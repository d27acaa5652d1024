/*
 * Assembles an AvailabilityViewModel from six dependencies: four use cases (loading and observing
 * unavailability, and converting availability to unavailability and back), a RoomRepository and a
 * StorageRepository. Each dependency is held as a Provider and resolved only inside get(), so
 * building the factory never touches the dependencies themselves. As a Dagger Factory it is itself
 * a Provider, so whoever holds it can call get() each time a new view model is required.
 */
package com.quaderel.app.ui.event.availability;

import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.ObserveDaysWithUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.RoomRepository;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AvailabilityViewModelFactory implements Factory<AvailabilityViewModel> {

    /**
     * The Provider fields are final and set only in the constructor, so the set of sources never
     * changes after creation.
     */
    private final Provider<LoadUnavailabilityUseCase> loadUnavailabilityUseCase;

    private final Provider<ObserveDaysWithUnavailabilityUseCase> observeDaysWithUnavailabilityUseCase;

    private final Provider<RoomRepository> roomRepository;

    private final Provider<TransformAvailabilityToUnavailabilityUseCase> transformAvailabilityToUnavailabilityUseCase;

    private final Provider<TransformUnavailabilityToAvailabilityUseCase> transformUnavailabilityToAvailabilityUseCase;

    private final Provider<StorageRepository> storageRepository;

    public AvailabilityViewModelFactory(
            Provider<LoadUnavailabilityUseCase> loadUnavailabilityUseCase,
            Provider<ObserveDaysWithUnavailabilityUseCase> observeDaysWithUnavailabilityUseCase,
            Provider<RoomRepository> roomRepository,
            Provider<TransformAvailabilityToUnavailabilityUseCase> transformAvailabilityToUnavailabilityUseCase,
            Provider<TransformUnavailabilityToAvailabilityUseCase> transformUnavailabilityToAvailabilityUseCase,
            Provider<StorageRepository> storageRepository
    ) {
        // No argument is checked here, so a null Provider shows up only when get() dereferences
        // it.
        this.loadUnavailabilityUseCase = loadUnavailabilityUseCase;
        this.observeDaysWithUnavailabilityUseCase = observeDaysWithUnavailabilityUseCase;
        this.roomRepository = roomRepository;
        this.transformAvailabilityToUnavailabilityUseCase = transformAvailabilityToUnavailabilityUseCase;
        this.transformUnavailabilityToAvailabilityUseCase = transformUnavailabilityToAvailabilityUseCase;
        this.storageRepository = storageRepository;
    }

    @Override
    public AvailabilityViewModel get() {
        // The Providers are queried left to right, in the order the AvailabilityViewModel
        // constructor takes them. The two transform use cases are distinct types, so passing one
        // in the other's slot would not compile.
        return new AvailabilityViewModel(
                loadUnavailabilityUseCase.get(),
                observeDaysWithUnavailabilityUseCase.get(),
                roomRepository.get(),
                transformAvailabilityToUnavailabilityUseCase.get(),
                transformUnavailabilityToAvailabilityUseCase.get(),
                storageRepository.get());
    }

    /**
     * Static counterpart of the constructor, with the same six parameters in the same order. It
     * caches nothing, so two calls give two independent factories.
     */
    public static AvailabilityViewModelFactory create(
            Provider<LoadUnavailabilityUseCase> loadUnavailabilityUseCase,
            Provider<ObserveDaysWithUnavailabilityUseCase> observeDaysWithUnavailabilityUseCase,
            Provider<RoomRepository> roomRepository,
            Provider<TransformAvailabilityToUnavailabilityUseCase> transformAvailabilityToUnavailabilityUseCase,
            Provider<TransformUnavailabilityToAvailabilityUseCase> transformUnavailabilityToAvailabilityUseCase,
            Provider<StorageRepository> storageRepository
    ) {
        return new AvailabilityViewModelFactory(
                loadUnavailabilityUseCase,
                observeDaysWithUnavailabilityUseCase,
                roomRepository,
                transformAvailabilityToUnavailabilityUseCase,
                transformUnavailabilityToAvailabilityUseCase,
                storageRepository);
    }
}
