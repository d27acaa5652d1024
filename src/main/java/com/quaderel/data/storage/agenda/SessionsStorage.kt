/*
 * Serves an agenda session's data: the session itself, tickets, the user's schedule, queued
 * attendances and discussion posts. Server responses are stored in Room, and readers observe Room,
 * so most write methods emit only true. Schedule changes flow in two steps.
 * saveAttendancesAndChangeMyScheduleLocally queues attendance rows and updates the schedule at
 * once. sendSessionsAttendances later sends the queued rows and keeps only those still unsent.
 * Session times are mapped in the current event's timezone, or UTC when none is stored.
 */
package com.quaderel.data.storage.agenda

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.component.ComponentDao
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao.session.SessionAttachmentDao
import com.quaderel.data.database.dao.session.SessionAttendanceDao
import com.quaderel.data.database.dao.session.SessionDao
import com.quaderel.data.database.dao.session.SessionTicketDao
import com.quaderel.data.database.dao.speaker.SpeakerDao
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.model.attendance.SessionAttendance
import com.quaderel.data.database.session.AbstractEntityDao
import com.quaderel.data.database.session.AbstractSpeakerJoinDao
import com.quaderel.data.database.session.MySessionDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.discussion.body.DeleteAgendaSessionQuestionDomainBody
import com.quaderel.domain.agenda.discussion.body.GetSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.body.LoadSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.body.SendSessionDiscussionPostDomainBody
import com.quaderel.domain.agenda.discussion.body.UpdateSessionDiscussionPostLikeStatusDomainBody
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionSortTypeDomainModel
import com.quaderel.domain.agenda.discussion.usecase.DiscussionPostLikeStatus
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.agenda.ticket.BuyAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.DeleteAgendaSessionTicketDomainBody
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class SessionsStorage(
    private val context: Context,
    private val componentDao: ComponentDao,
    private val storageRepository: StorageRepository,
    private val sessionDao: SessionDao,
    private val eventDayDao: EventDayDao,
    private val sessionAttachmentDao: SessionAttachmentDao,
    private val sessionAttendanceDao: SessionAttendanceDao,
    private val sessionTicketDao: SessionTicketDao,
    private val agendaSessionTicketReservationDao: AgendaSessionTicketReservationDao,
    private val sessionSpeakerJoinDao: AbstractSpeakerJoinDao,
    internal val discussionPostDao: AbstractEntityDao,
    private val mySessionDao: MySessionDao,
    private val speakerDao: SpeakerDao,
    private val userDao: UserDao,
    private val restDataRepository: RestDataRepository,
    private val roomDB: RoomDB
) : SessionsRepository, AgendaLiveDataProvider {

    /** The current event's timezone, which its sessions' times are shown in. */
    private val eventTimezone: String get() = storageRepository.getCurrentEventTimezone() ?: "UTC"

    /**
     * The stored session, emitted again when the server's copy has been stored over it. Without an
     * agenda component id (a negative one), the server is asked under the stored session's agenda.
     */
    override fun getSession(eventId: Int, agendaComponentId: Int, sessionId: Int): Observable<AgendaSessionDomainModel> {
        // Empty results are dropped, so nothing is emitted until the session has been stored; the
        // first row is taken.
        val stored = sessionDao.observeSession(sessionId)
            .filter { it.isNotEmpty() }
            .map { DataModelMapper.toDomainAgendaSession(it.first(), eventTimezone) }
        // A negative id makes the server request wait for the first stored emission to learn the
        // component. If the session is never stored, no request is made.
        val componentId = if (agendaComponentId >= 0) Single.just(agendaComponentId) else stored.firstOrError().map { it.componentId }
        // The fetched session is stored with a null component id, so only its own rows are
        // upserted. Room then re-emits through the stored stream. A failed request ends the merged
        // stream with an error.
        return stored.mergeWith(componentId.flatMap { restDataRepository.getAgendaSession(eventId, it, sessionId) }
                .doOnSuccess { roomDB.storeAgendaSessions(it, null) }
                .ignoreElement())
    }

    /**
     * Reads only the database; no server call.
     */
    override fun getSessionsFromEventFromDB(eventId: Int): Single<List<AgendaSessionDomainModel>> =
        sessionDao.getSessionsFromEvent(eventId).map { DataModelMapper.toDomainAgendaSessions(it, eventTimezone) }

    override fun getSessionsForSpeakerFromDatabase(speakerId: String): Single<List<AgendaSessionDomainModel>> =
        sessionDao.getSessionsForSpeaker(speakerId).map { DataModelMapper.toDomainAgendaSessions(it, eventTimezone) }

    /** The bought ticket and its reservation are stored before true is emitted. */
    override fun buySessionTicket(domainBody: BuyAgendaSessionTicketDomainBody): Single<Boolean> =
        restDataRepository.buySessionTicket(domainBody)
            .doOnSuccess {
                // The ticket and its reservation are written in one transaction, so observers
                // never see one without the other.
                roomDB.runInTransaction {
                    sessionTicketDao.upsertObject(it.agendaSessionTicketDB)
                    agendaSessionTicketReservationDao.upsert(it.agendaSessionTicketReservation)
                }
            }
            .map { true }

    /**
     * On success only the local reservation is deleted, by the session id. The server's Boolean
     * passes through unchanged.
     */
    override fun deleteSessionTicket(domainBody: DeleteAgendaSessionTicketDomainBody): Single<Boolean> =
        restDataRepository.deleteSessionTicket(domainBody)
            .doOnSuccess { agendaSessionTicketReservationDao.deleteById(domainBody.agendaSessionId) }

    /**
     * The server's attendance list is applied to the local schedule, then returned as added or
     * removed changes.
     */
    override fun loadMySchedule(eventId: Int): Single<List<ChangeMyScheduleDomainModel>> = restDataRepository.getSessionAttendances(eventId)
            .map { responses -> responses.map { SessionAttendanceDomainModel(it.command, it.sessionId, it.timestamp) } }
            .doOnSuccess { mySessionDao.changeMySchedule(it) }
            .map(::toScheduleChanges)

    override fun getMySessionsFromDB(eventId: Int): Single<List<AgendaSessionDomainModel>> =
        mySessionDao.getMySchedule(eventId).map { DataModelMapper.toDomainAgendaSessions(it, eventTimezone) }

    /**
     * The count query runs when subscribed, on the subscriber's scheduler. One stored session is
     * enough for true.
     */
    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        Single.fromCallable { sessionDao.countSessionsFromComponent(domainBody.component.id) > 0 }

    override fun saveAttendancesAndChangeMyScheduleLocally(argument: ChangeMyScheduleDomainBody): Single<List<ChangeMyScheduleDomainModel>> =
        Single.fromCallable {
            // A null list is treated as empty: nothing is queued or changed, and an empty list is
            // returned.
            val attendances = argument.attendances.orEmpty()
            // The queue rows and the schedule change are written together. The queue rows carry
            // the event and user so that sendSessionsAttendances can send them later.
            roomDB.runInTransaction {
                sessionAttendanceDao.upsertAll(attendances.map {
                    SessionAttendance(it.sessionId, it.command, argument.eventId, it.timestampIsoString, argument.userId)
                })
                mySessionDao.changeMySchedule(attendances)
            }
            toScheduleChanges(attendances)
        }

    /**
     * Reads the queued rows that sendSessionsAttendances sends.
     */
    override fun getSessionsAttendancesFromEvent(eventId: Int): Single<List<SessionAttendanceDomainModel>> =
        Single.fromCallable { sessionAttendanceDao.getAttendancesFromEvent(eventId) }
            .map(SessionAttendancesMapper(DataModelMapper))

    override fun sendSessionsAttendances(eventId: Int, attendances: List<SessionAttendanceDomainModel>): Single<List<ChangeMyScheduleDomainModel>> =
        restDataRepository.sendSessionAttendances(eventId, attendances)
            .map { responses -> responses.map { SessionAttendanceDomainModel(it.command, it.sessionId, it.timestamp) } }
            .doOnSuccess {
                roomDB.runInTransaction {
                    // Only what was sent leaves the queue: a session not sent, or changed again after the
                    // sent change (this device's ISO times compare as text), stays for the next sync.
                    val unsent = sessionAttendanceDao.getAttendancesFromEvent(eventId).filter { stored ->
                        attendances.none { it.sessionId == stored.agendaSessionId && it.timestampIsoString >= stored.updatedAt.orEmpty() }
                    }
                    // The event's queue is emptied and refilled with the unsent rows. For example,
                    // session 5 sent with time T1 and stored with T1 is dropped. Stored with a
                    // later T2, it stays. Session 9, not sent, stays. A null updatedAt reads as
                    // "", so any sent row covers it.
                    sessionAttendanceDao.deleteFromEvent(eventId)
                    sessionAttendanceDao.upsertAll(unsent)
                    // The server's answer, not the sent list, decides the local schedule.
                    mySessionDao.changeMySchedule(it)
                }
            }
            .map(::toScheduleChanges)

    /** The like is stored at subscription, reverted on error, and the server's count stored on success. */
    override fun updateSessionDiscussionPostIsLikedStatus(domainBody: UpdateSessionDiscussionPostLikeStatusDomainBody): Single<Boolean> {
        // One status object is shared by the subscribe, revert and success consumers, so all three
        // act on the same post and like value.
        val status = DiscussionPostLikeStatus(domainBody.postId, domainBody.isLiked)
        return restDataRepository.updateSessionDiscussionPostIsLikedStatus(domainBody)
            .doOnSubscribe(LikeSubscribeConsumer(status, this))
            .doOnError(LikeRevertConsumer(status, this))
            .doOnSuccess(RatingConsumer(status, this))
            .map { true }
    }

    /**
     * The first step deletes the session's stored posts, so the stored list is replaced by the
     * server's list, not merged with it.
     */
    override fun loadSessionDiscussionPosts(domainBody: LoadSessionDiscussionPostsDomainBody): Single<Boolean> =
        restDataRepository.loadSessionDiscussionPosts(domainBody)
            .doOnSuccess { posts ->
                roomDB.runInTransaction {
                    discussionPostDao.deleteSessionPosts(domainBody.agendaSessionId)
                    // Users go in before the posts, and responses without a user or a post are
                    // skipped.
                    userDao.upsertUsers(posts.mapNotNull { it.user })
                    discussionPostDao.insertOrUpdate(posts.mapNotNull { it.post })
                }
            }
            .map { true }

    /**
     * A single post is written without a transaction: its user first, then the post.
     */
    override fun sendSessionDiscussionPost(domainBody: SendSessionDiscussionPostDomainBody): Single<Boolean> =
        restDataRepository.sendSessionDiscussionPost(domainBody)
            .doOnSuccess { post ->
                post.user?.let { userDao.upsertUser(it) }
                post.post?.let { discussionPostDao.insertOrUpdate(it) }
            }
            .map { true }

    /**
     * The local post is deleted only after the server confirms; the server's Boolean passes
     * through unchanged.
     */
    override fun deleteSessionDiscussionPost(domainBody: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> =
        restDataRepository.deleteSessionDiscussionPost(domainBody)
            .doOnSuccess { discussionPostDao.deletePost(domainBody.questionId) }

    /**
     * Deferred until subscription, when the DAO update runs with the given userId.
     */
    override fun assignUnassignedSessionsAttendances(userId: String): Completable =
        Completable.fromAction { sessionAttendanceDao.assignUnassigned(userId) }

    override fun observeMySessions(eventId: Int): Observable<List<AgendaSessionDomainModel>> =
        mySessionDao.observeMySessions(eventId).map { DataModelMapper.toDomainAgendaSessions(it, eventTimezone) }

    override fun observeAttachmentsFromSession(agendaSessionId: Int): Observable<List<AgendaSessionAttachmentDomainModel>> =
        sessionAttachmentDao.observeAttachments(agendaSessionId).map(SessionAttachmentsMapper(DataModelMapper))

    /**
     * Any non-zero count means the session is in the schedule.
     */
    override fun isSessionInMySchedule(sessionId: Int): LiveData<Boolean> =
        Transformations.map(mySessionDao.getSessionInMyScheduleCount(sessionId)) { it > 0 }

    override fun getPaginatedSessionDiscussionPosts(
        domainBody: GetSessionDiscussionPostsDomainBody
    ): LiveData<PagedList<SessionDiscussionPostDomainModel>> {
        // Only MostLikes sorts by likes; every other sort type falls back to date order.
        val factory = when (domainBody.sortType) {
            SessionDiscussionSortTypeDomainModel.MostLikes ->
                discussionPostDao.getPostsSortedByLikes(domainBody.agendaSessionId)
            else -> discussionPostDao.getPostsSortedByDate(domainBody.agendaSessionId)
        }
        // Posts are mapped page by page as the list loads, PAGE_SIZE at a time.
        return LivePagedListBuilder(factory.map(SessionDiscussionPostMapper(DataModelMapper)), PAGE_SIZE).build()
    }

    /**
     * Only the command "insert" marks a session as added; any other command, such as "delete",
     * maps to removed.
     */
    private fun toScheduleChanges(attendances: List<SessionAttendanceDomainModel>) =
        attendances.map { ChangeMyScheduleDomainModel(it.sessionId, it.command == "insert") }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
