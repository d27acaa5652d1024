package com.quaderel.app.ui.event.availability;

import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.ObserveDaysWithUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.RoomRepository;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a fresh AvailabilityViewModel from six providers on each get() call.
 */
public final class AvailabilityViewModelFactory implements Factory<AvailabilityViewModel> {

    /**
     * Each field holds what its declared type says. This one provides LoadUnavailabilityUseCase,
     * and the next one provides the observe-days use case.
     */
    private final Provider<LoadUnavailabilityUseCase> availabilityRepository;

    private final Provider<ObserveDaysWithUnavailabilityUseCase> timeSlotRepository;

    private final Provider<RoomRepository> roomRepository;

    /**
     * This provider supplies the availability-to-unavailability transform, and the next one
     * supplies the reverse transform.
     */
    private final Provider<TransformAvailabilityToUnavailabilityUseCase> userRepository;

    private final Provider<TransformUnavailabilityToAvailabilityUseCase> preferenceRepository;

    private final Provider<StorageRepository> sessionRepository;

    public AvailabilityViewModelFactory(
            Provider<LoadUnavailabilityUseCase> availabilityRepository,
            Provider<ObserveDaysWithUnavailabilityUseCase> timeSlotRepository,
            Provider<RoomRepository> roomRepository,
            Provider<TransformAvailabilityToUnavailabilityUseCase> userRepository,
            Provider<TransformUnavailabilityToAvailabilityUseCase> preferenceRepository,
            Provider<StorageRepository> sessionRepository
    ) {
        this.availabilityRepository = availabilityRepository;
        this.timeSlotRepository = timeSlotRepository;
        this.roomRepository = roomRepository;
        this.userRepository = userRepository;
        this.preferenceRepository = preferenceRepository;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public AvailabilityViewModel get() {
        // The six arguments are positional and in field order: load, observe days, room
        // repository, both transforms, storage repository. Any reordering must also be made in the
        // view model constructor and create().
        return new AvailabilityViewModel(
                availabilityRepository.get(),
                timeSlotRepository.get(),
                roomRepository.get(),
                userRepository.get(),
                preferenceRepository.get(),
                sessionRepository.get());
    }

    /**
     * Takes the providers in the same order as the constructor and get().
     */
    public static AvailabilityViewModelFactory create(
            Provider<LoadUnavailabilityUseCase> availabilityRepository,
            Provider<ObserveDaysWithUnavailabilityUseCase> timeSlotRepository,
            Provider<RoomRepository> roomRepository,
            Provider<TransformAvailabilityToUnavailabilityUseCase> userRepository,
            Provider<TransformUnavailabilityToAvailabilityUseCase> preferenceRepository,
            Provider<StorageRepository> sessionRepository
    ) {
        return new AvailabilityViewModelFactory(
                availabilityRepository,
                timeSlotRepository,
                roomRepository,
                userRepository,
                preferenceRepository,
                sessionRepository);
    }
}
