/*
 * Single use case that fetches a list of ComponentDomainModel from the REST repository for a
 * GetCommonComponentListDomainBody. It holds only the repository and hands the io and main
 * schedulers to SingleUseCase.
 */
package com.quaderel.domain.user.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.user.body.GetCommonComponentListDomainBody
import io.reactivex.Single

/**
 * The components of the event that the current user and another user share.
 */
class UserBundle(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetCommonComponentListDomainBody, List<ComponentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * No filtering or mapping happens here: the list arrives exactly as the repository emits it.
     */
    override fun execute(argument: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>> =
        _restDomainRepository.getCommonComponentList(argument).subscribeOnIO()
}
