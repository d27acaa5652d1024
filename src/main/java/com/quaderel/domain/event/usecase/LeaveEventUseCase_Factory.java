/*
 * Builds LeaveEventUseCase objects, which need four collaborators: a schedulers facade, the events
 * repository, the storage repository and a shared-preferences repository for event tag picking.
 * The constructor only records the four providers. On each get call the providers are resolved in
 * field order, and the four values are passed positionally to a new LeaveEventUseCase.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveEventUseCase_Factory implements Factory<LeaveEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  /**
   * Fourth and last dependency. Unlike the other providers here, it supplies a repository from the
   * preferences package rather than the storage or REST packages.
   */
  private final Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepositoryProvider;

  public LeaveEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.eventTagPickerSharedPreferencesRepositoryProvider = eventTagPickerSharedPreferencesRepositoryProvider;
  }

  @Override
  public LeaveEventUseCase get() {
    // All four providers are asked for a value on every call, so a new use case is made each time.
    // The argument order must match the LeaveEventUseCase constructor exactly: schedulers, events,
    // storage, tag-picker preferences.
    return new LeaveEventUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get(), this.storageRepositoryProvider.get(), this.eventTagPickerSharedPreferencesRepositoryProvider.get());
  }

  public static LeaveEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepositoryProvider) {
    // Static form of the constructor, taking the same four providers in the same order.
    return new LeaveEventUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider, storageRepositoryProvider, eventTagPickerSharedPreferencesRepositoryProvider);
  }
}
