package com.quaderel.domain.booking.summary

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * One page of the events of an event group; nextPageEventId (second) is null for the first page.
 */
class BookingSummary(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<Pair<Int, Int?>, List<EventDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Pair<Int, Int?>): Single<List<EventDomainModel>> =
        _restDomainRepository.getEvents(argument.first, argument.second).subscribeOnIO()
}
