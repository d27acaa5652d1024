/*
 * Builds an UploadAttachmentUseCase from a REST domain repository provider and a scheduler
 * provider, which are kept unread until get() runs.
 */
package com.quaderel.domain.attachment;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentDetailFactory implements Factory<UploadAttachmentUseCase> {
  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AttachmentDetailFactory(Provider<RestDomainRepository> restDomainRepository,
      Provider<SchedulersFacade> scheduler) {
    this.restDomainRepository = restDomainRepository;
    this.scheduler = scheduler;
  }

  @Override
  public UploadAttachmentUseCase get() {
    // Resolves the repository provider first and then the scheduler, and wraps both in a new use
    // case, so two calls never return the same object even when the providers hand back shared
    // instances.
    return new UploadAttachmentUseCase(restDomainRepository.get(), scheduler.get());
  }

  public static AttachmentDetailFactory create(
      Provider<RestDomainRepository> restDomainRepository, Provider<SchedulersFacade> scheduler) {
    return new AttachmentDetailFactory(restDomainRepository, scheduler);
  }
}
