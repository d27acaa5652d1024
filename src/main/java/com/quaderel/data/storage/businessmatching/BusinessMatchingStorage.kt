/*
 * Keeps a component's business-matching sessions and meetings in step with the server and serves
 * them from the database. Accept, create and reschedule each store the meetings and users the
 * server returns, through storeMeetings, before the result reaches the subscriber. Reject and
 * delete remove the stored meeting. loadMeetings also compares the accepted meetings before and
 * after it stores. Accepted meetings and sessions are grouped into event days, using each
 * session's day.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao
import com.quaderel.data.database.component.EventDao
import com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingWithUsersDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.CreateBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.DeleteBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingComponentForMeetingDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingSessionsDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingSessionsDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveEventDaysWithBMSessionsDomainBody
import com.quaderel.domain.businessmatching.body.RejectBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.RescheduleBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithMeetingsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithSessionsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingReminderDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingSessionDomainModel
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.StorageRepository

class BusinessMatchingStorage(
    private val roomDB: RoomDB,
    private val userDao: UserDao,
    private val meetingSessionDao: BusinessMatchingMeetingSessionDao,
    private val businessMatchingMeetingDao: BusinessMatchingMeetingDao,
    private val eventDao: EventDao,
    private val eventDayDao: EventDayDao,
    private val restDataRepository: RestDataRepository,
    private val storageRepository: StorageRepository
) : BusinessMatchingRepository {

    /**
     * fromCallable defers the query until subscription and runs it on the subscriber's thread.
     */
    override fun getSessions(domainBody: GetBusinessMatchingSessionsDomainBody): Single<List<BusinessMatchingSessionDomainModel>> =
        Single.fromCallable { meetingSessionDao.getSessionsFromComponent(domainBody.componentId) }
            .map(DataModelMapper::toDomainBusinessMatchingSessions)

    /**
     * Only the first row of the DAO's list is used. An empty list makes first() throw, so the
     * Single fails with NoSuchElementException.
     */
    override fun getComponentForMeeting(domainBody: GetBusinessMatchingComponentForMeetingDomainBody): Single<ComponentDomainModel> =
        roomDB.componentDao().observeComponentById(domainBody.componentId).map { DataModelMapper.toDomainComponent(it.first()) }

    /**
     * The server's meetings are stored before mapping, so the returned meeting is already in the
     * database.
     */
    override fun acceptMeeting(domainBody: AcceptBusinessMatchingMeetingDomainBody): Single<BusinessMatchingMeetingDomainModel> =
        restDataRepository.acceptMeeting(domainBody)
            .doOnSuccess(::storeMeetings)
            .map(BusinessMatchingMeetingMapper)

    /**
     * The stored meeting is removed once the request succeeds, and the server's Boolean is passed
     * on unchanged. A failed request leaves the database untouched.
     */
    override fun rejectMeeting(domainBody: RejectBusinessMatchingMeetingDomainBody): Single<Boolean> =
        restDataRepository.rejectMeeting(domainBody)
            .doOnSuccess { businessMatchingMeetingDao.deleteByIds(listOf(domainBody.meetingId)) }

    override fun deleteMeeting(domainBody: DeleteBusinessMatchingMeetingDomainBody): Single<Boolean> =
        restDataRepository.deleteMeeting(domainBody)
            .doOnSuccess { businessMatchingMeetingDao.deleteByIds(listOf(domainBody.meetingId)) }

    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        Single.fromCallable { meetingSessionDao.getSessionsFromComponent(domainBody.component.id).isNotEmpty() }

    override fun loadSessions(domainBody: LoadBusinessMatchingMeetingSessionsDomainBody): Single<Boolean> =
        restDataRepository.getMeetingSessions(domainBody)
            .doOnSuccess { sessions ->
                roomDB.runInTransaction {
                    // Every stored session of the component is dropped before the server's are
                    // written, in one transaction. Sessions the server no longer lists disappear,
                    // and a failure keeps the old ones.
                    meetingSessionDao.deleteByComponentId(domainBody.componentId)
                    meetingSessionDao.upsertAll(sessions)
                }
            }
            .map { true }

    /**
     * Whatever the server returns is stored before the Boolean is produced by
     * AlwaysTrueMeetingsWithUsersMapper.
     */
    override fun createMeeting(domainBody: CreateBusinessMatchingMeetingDomainBody): Single<Boolean> =
        restDataRepository.createMeeting(domainBody)
            .doOnSuccess(::storeMeetings)
            .map(AlwaysTrueMeetingsWithUsersMapper)

    override fun rescheduleMeeting(domainBody: RescheduleBusinessMatchingMeetingDomainBody): Single<Boolean> =
        restDataRepository.rescheduleMeeting(domainBody)
            .doOnSuccess(::storeMeetings)
            .map(AlwaysTrueMeetingsWithUsersMapper)

    /**
     * Stores the component's meetings as the server has them (those gone from it drop out) and
     * returns the reminder changes: each accepted meeting, and each one accepted before and no more.
     */
    override fun loadMeetings(domainBody: LoadBusinessMatchingMeetingsDomainBody): Single<List<BusinessMatchingMeetingReminderDomainModel>> =
        restDataRepository.getMeetings(domainBody).map { loaded ->
            roomDB.runInTransaction(Callable {
                // The accepted set is read before anything changes, so it can be compared with the
                // set after storing. Example: meetings 1 and 2 were accepted, and the server now
                // has 2 and 3 accepted and 1 pending. The result is 2 and 3 marked true and 1
                // marked false. A meeting the server dropped altogether is deleted below but still
                // comes out false, because it is in this earlier list.
                val acceptedBefore = businessMatchingMeetingDao.getAcceptedMeetingsByComponentId(domainBody.componentId)
                // A set difference: the component's stored ids minus the ids the server sent. For
                // example, stored 1, 2, 4 and loaded 1, 2 deletes 4.
                businessMatchingMeetingDao.deleteByIds(
                    businessMatchingMeetingDao.getMeetingIdsByComponentId(domainBody.componentId) - loaded.meetings.map { it.meetingId }
                )
                // storeMeetings opens its own transaction, which nests inside this one, so all of
                // loadMeetings commits or rolls back together.
                storeMeetings(loaded)
                val accepted = businessMatchingMeetingDao.getAcceptedMeetingsByComponentId(domainBody.componentId)
                val acceptedIds = accepted.map { it.meeting.meetingId }
                // Every meeting accepted now is listed with true, even if it was accepted before.
                // Only meetings no longer accepted get false.
                accepted.map { BusinessMatchingMeetingReminderDomainModel(DataModelMapper.toDomainBusinessMatchingMeeting(it), true) } +
                    acceptedBefore.filter { it.meeting.meetingId !in acceptedIds }
                        .map { BusinessMatchingMeetingReminderDomainModel(DataModelMapper.toDomainBusinessMatchingMeeting(it), false) }
            })
        }

    /**
     * A null componentId is queried as 0.
     */
    override fun observePendingMeetings(domainBody: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingMeetingDomainModel>> =
        businessMatchingMeetingDao.observeNotAcceptedMeetingsByComponentId(domainBody.componentId ?: 0)
            .map(DataModelMapper::toDomainBusinessMatchingMeetings)

    /**
     * With a componentId, only that component's accepted meetings are used; without one, all
     * accepted meetings of the event.
     */
    override fun observeAcceptedMeetings(domainBody: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingDayWithMeetingsDomainModel>> =
        domainBody.componentId?.let { componentId ->
            businessMatchingMeetingDao.observeAcceptedMeetingsByComponentId(componentId).map { byDay(domainBody.eventId, it) }
        } ?: observeAcceptedMeetingsFromEvent(domainBody)

    override fun observeAcceptedMeetingsFromEvent(domainBody: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingDayWithMeetingsDomainModel>> =
        businessMatchingMeetingDao.observeAcceptedMeetingsByEventId(domainBody.eventId).map { byDay(domainBody.eventId, it) }

    /**
     * Same grouping as observeEventDaysWithSessions, read once at subscription.
     */
    override fun getEventDaysWithSessions(domainBody: ObserveEventDaysWithBMSessionsDomainBody): Single<List<BusinessMatchingDayWithSessionsDomainModel>> =
        Single.fromCallable { sessionsByDay(meetingSessionDao.getSessionsFromComponent(domainBody.componentId)) }

    override fun observeEventDaysWithSessions(domainBody: ObserveEventDaysWithBMSessionsDomainBody): Observable<List<BusinessMatchingDayWithSessionsDomainModel>> =
        meetingSessionDao.observeSessionsFromComponent(domainBody.componentId).map(::sessionsByDay)

    /** Days in date order, each with its sessions in start-time order. */
    private fun sessionsByDay(sessions: List<BusinessMatchingMeetingSessionDB>) =
        DataModelMapper.toDomainBusinessMatchingSessions(sessions).groupBy { it.day }
            .map { (day, daySessions) -> BusinessMatchingDayWithSessionsDomainModel(day, daySessions.sortedBy { it.startTimestamp }) }
            .sortedBy { it.day.date }

    /** A meeting falls on the day of its meeting session; days in date order, meetings by start time. */
    private fun byDay(eventId: Int, meetings: List<BusinessMatchingMeetingWithUsersDB>): List<BusinessMatchingDayWithMeetingsDomainModel> {
        // A synchronous session query runs on every emission, on the thread the meetings arrive
        // on. Sessions map to their day by id. A meeting whose sessionId is not among the event's
        // sessions is put in a day built as EventDayDomainModel(0, ""). groupBy keeps
        // first-appearance order, which the final sort by date replaces.
        val days = meetingSessionDao.getSessionsFromEvent(eventId).associate { it.meetingSessionId to it.day }
        return DataModelMapper.toDomainBusinessMatchingMeetings(meetings)
            .groupBy { meeting -> days[meeting.sessionId]?.let(DataModelMapper::toDomainEventDay) ?: EventDayDomainModel(0, "") }
            .map { (day, dayMeetings) -> BusinessMatchingDayWithMeetingsDomainModel(day, dayMeetings.sortedBy { it.startTimestamp }) }
            .sortedBy { it.day.date }
    }

    /**
     * Users are upserted before meetings, in one transaction. A database error thrown here inside
     * doOnSuccess turns the caller's Single into an error. It is also called from inside
     * loadMeetings' transaction.
     */
    private fun storeMeetings(meetingsWithUsers: BusinessMatchingMeetingsWithUsersDB) = roomDB.runInTransaction {
        userDao.upsertUsers(meetingsWithUsers.users)
        businessMatchingMeetingDao.upsertAll(meetingsWithUsers.meetings)
    }
}
