/*
 * Builds a SaveAgendaFiltersUseCase that receives an agenda shared-preferences repository and a
 * schedulers facade, pulled from providers each time a use case is requested.
 */
package com.quaderel.domain.agenda;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaDetailFactory implements Factory {
  private final Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider;

  /**
   * Holds the same kind of provider that the other factories name schedulersFacadeProvider; only
   * the field name differs.
   */
  private final Provider<SchedulersFacade> facadeProvider;

  public AgendaDetailFactory(Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider,
      Provider<SchedulersFacade> facadeProvider) {
    this.agendaSharedPreferencesRepositoryProvider = agendaSharedPreferencesRepositoryProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * The preferences repository is passed first and the facade second; each call constructs a new
   * use case.
   */
  public SaveAgendaFiltersUseCase provideUseCase() {
    return new SaveAgendaFiltersUseCase(agendaSharedPreferencesRepositoryProvider.get(), facadeProvider.get());
  }

  public static AgendaDetailFactory create(
      Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider,
      Provider<SchedulersFacade> facadeProvider) {
    return new AgendaDetailFactory(agendaSharedPreferencesRepositoryProvider, facadeProvider);
  }
}
