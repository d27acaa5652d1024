/*
 * Merges two storage streams for the current event into one flat list ordered by start time: the
 * user's sessions from SessionsRepository and accepted meetings from BusinessMatchingRepository.
 * The list is rebuilt whenever either stream emits.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainItem
import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithMeetingsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Streams the user's schedule in the current event: the sessions they chose and their accepted
 * meetings that have a time, ordered by start. Throws when no event is current.
 */
class SessionDetail(
    schedulersFacade: SchedulersFacade,
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    private val _businessMatchingRepository: BusinessMatchingRepository
) : ObservableUseCaseArgumentless<List<MyScheduleDomainItem>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Builds a new combined stream on each call. The event id is captured at that moment, so a
     * later change of current event does not reach a stream that already exists.
     */
    override fun execute(): Observable<List<MyScheduleDomainItem>> {
        // The throw happens synchronously inside execute, before any Observable exists. Callers
        // therefore get an exception rather than an onError signal.
        val eventId = _storageRepository.getCurrentEventId()
            ?: throw IllegalStateException("Current event is not available!")
        // combineLatest emits nothing until both sources have emitted once. Sessions are
        // concatenated before meetings, and sortedBy is stable, so items with equal start times
        // keep that order. Example: a session at 900 and a meeting at 800 give [meeting, session].
        return Observable.combineLatest(
            _sessionsRepository.observeMySessions(eventId),
            _businessMatchingRepository.observeAcceptedMeetingsFromEvent(
                ObserveBusinessMatchingMeetingsDomainBody(eventId, null)
            ),
            BiFunction<List<AgendaSessionDomainModel>, List<BusinessMatchingDayWithMeetingsDomainModel>,
                    List<MyScheduleDomainItem>> { sessions, days ->
                val meetings = days.flatMap { it.meetings }.filter { it.startTimestamp != null }
                (sessions.map { MyScheduleDomainItem.AgendaSession(it) } +
                        meetings.map { MyScheduleDomainItem.BusinessMatchingMeeting(it) })
                    .sortedBy { it.startTimestamp }
            }
        ).subscribeOnIO()
    }
}
