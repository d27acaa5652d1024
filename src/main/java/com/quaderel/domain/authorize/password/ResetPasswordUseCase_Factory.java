/*
 * Builds RemindPasswordUseCase instances for Dagger from providers of SchedulersFacade and
 * RestDomainRepository. The constructor and create() only store the providers. Every get() builds
 * a fresh use case from whatever the providers return at that moment.
 */
package com.quaderel.domain.authorize.password;

import com.quaderel.domain.authorization.forgot.RemindPasswordUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPasswordUseCase_Factory implements Factory<RemindPasswordUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public ResetPasswordUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public RemindPasswordUseCase get() {
    // RemindPasswordUseCase wants the repository first, so the providers are read in the opposite
    // order from how this factory receives them.
    return new RemindPasswordUseCase(this.restDomainRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    return new ResetPasswordUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
