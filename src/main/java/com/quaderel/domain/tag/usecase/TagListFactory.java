/*
 * Supplies ShouldShowEventTagPickerUseCase objects as a dagger Factory. Its inputs are four
 * providers: the current-event use case, a shared-preferences repository for the event tag picker,
 * the local current-user use case and the scheduler facade. The constructor only stores them. Each
 * get() call resolves all four in that order and builds a new use case, so it sees whatever those
 * providers return at that moment.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;

import javax.inject.Provider;

public final class TagListFactory implements dagger.internal.Factory<ShouldShowEventTagPickerUseCase> {
    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;

    private final Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepository;

    private final Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase;

    private final Provider<SchedulersFacade> schedulerProvider;

    public TagListFactory(Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepository, Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase, Provider<SchedulersFacade> schedulerProvider) {
        this.getCurrentEventUseCase = getCurrentEventUseCase;
        this.eventTagPickerSharedPreferencesRepository = eventTagPickerSharedPreferencesRepository;
        this.getLocalCurrentUserUseCase = getLocalCurrentUserUseCase;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ShouldShowEventTagPickerUseCase get() {
        // Argument order must follow the use case constructor: event use case, preferences
        // repository, user use case, then schedulers; Java evaluates these calls left to right.
        return new ShouldShowEventTagPickerUseCase(getCurrentEventUseCase.get(), eventTagPickerSharedPreferencesRepository.get(), getLocalCurrentUserUseCase.get(), schedulerProvider.get());
    }

    /**
     * Takes the same four providers as the constructor, in the same order, and resolves none of
     * them.
     */
    public static TagListFactory create(Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepository, Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase, Provider<SchedulersFacade> schedulerProvider) {
        return new TagListFactory(getCurrentEventUseCase, eventTagPickerSharedPreferencesRepository, getLocalCurrentUserUseCase, schedulerProvider);
    }
}
