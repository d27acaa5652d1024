/*
 * Builds RatingUseCase instances through Dagger's Factory contract. The constructor and the static
 * create() only store the two providers. Each get() asks both providers for a value and passes
 * them to a new RatingUseCase, so this factory caches no instance.
 */
package com.quaderel.domain.agenda.rating.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveRatingUseCase_Factory implements Factory<RatingUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;

  public SaveRatingUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.agendaSessionRatingRepositoryProvider = agendaSessionRatingRepositoryProvider;
  }

  @Override
  public RatingUseCase get() {
    // RatingUseCase takes the repository first and the schedulers second. That is the reverse of
    // the order this factory's constructor and create() receive them in.
    return new RatingUseCase(this.agendaSessionRatingRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static SaveRatingUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider) {
    return new SaveRatingUseCase_Factory(schedulersFacadeProvider, agendaSessionRatingRepositoryProvider);
  }
}
