/*
 * Builds the user's day-by-day schedule for the current event by combining two storage streams:
 * sessions from SessionsRepository and accepted meetings from BusinessMatchingRepository. Each
 * emission of either stream rebuilds the whole list of days.
 */
package com.quaderel.domain.agenda.myschedule.usecase

import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainItem
import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainModel
import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Streams the current event's schedule of the user, day by day (in date order): the sessions they
 * attend and their accepted meetings (those with a time). Empty without a current event.
 */
class ObserveMyScheduleUseCase(
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<MyScheduleDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The current event id is read once, when execute is called, and the returned stream keeps
     * using that id.
     */
    override fun execute(): Observable<List<MyScheduleDomainModel>> {
        // With no event, one empty list is emitted and the stream completes.
        val eventId = _storageRepository.getCurrentEventId() ?: return Observable.just(emptyList())
        return Observable.combineLatest(
            _sessionsRepository.observeMySessions(eventId),
            _businessMatchingRepository.observeAcceptedMeetingsFromEvent(
                ObserveBusinessMatchingMeetingsDomainBody(eventId, null)
            ),
            BiFunction { sessions, daysWithMeetings ->
                val sessionItems = sessions.map { it.day to MyScheduleDomainItem.AgendaSession(it) }
                // Sessions are keyed by their own day, while meetings are keyed by the day of the
                // group they arrived in. groupBy merges only days that are equal. Within a day,
                // sessions precede meetings and are not sorted by time. A day with only untimed
                // meetings and no sessions yields no group. Example: session A on day 1 and
                // meetings M (timed) and N (untimed) on day 1 give day 1: [A, M].
                val meetingItems = daysWithMeetings.flatMap { dayWithMeetings ->
                    dayWithMeetings.meetings
                        .filter { it.startTimestamp != null }
                        .map { dayWithMeetings.day to MyScheduleDomainItem.BusinessMatchingMeeting(it) }
                }
                (sessionItems + meetingItems)
                    .groupBy({ it.first }, { it.second })
                    .map { (day, items) -> MyScheduleDomainModel(day, items) }
                    .sortedBy { it.day.date }
            }
        ).subscribeOnIO().observeOnMain()
    }
}
