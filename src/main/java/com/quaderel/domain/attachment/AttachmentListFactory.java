package com.quaderel.domain.attachment;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a DeleteAttachmentUseCase from the REST domain repository and a scheduler. Both providers are
 * resolved anew on every get() call, and each call returns a new DeleteAttachmentUseCase.
 */
public final class AttachmentListFactory implements Factory<DeleteAttachmentUseCase> {
  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AttachmentListFactory(Provider<RestDomainRepository> restDomainRepository,
      Provider<SchedulersFacade> scheduler) {
    this.restDomainRepository = restDomainRepository;
    this.scheduler = scheduler;
  }

  @Override
  public DeleteAttachmentUseCase get() {
    return new DeleteAttachmentUseCase(restDomainRepository.get(), scheduler.get());
  }

  public static AttachmentListFactory create(
      Provider<RestDomainRepository> restDomainRepository, Provider<SchedulersFacade> scheduler) {
    return new AttachmentListFactory(restDomainRepository, scheduler);
  }
}
