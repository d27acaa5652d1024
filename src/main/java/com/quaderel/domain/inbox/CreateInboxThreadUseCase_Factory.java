package com.quaderel.domain.inbox;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateInboxThreadUseCase_Factory implements Factory<GetInboxThreadIfExistsUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CreateInboxThreadUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetInboxThreadIfExistsUseCase get() {
    return new GetInboxThreadIfExistsUseCase(this.inboxRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static CreateInboxThreadUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CreateInboxThreadUseCase_Factory(inboxRepositoryProvider, schedulersFacadeProvider);
  }
}
