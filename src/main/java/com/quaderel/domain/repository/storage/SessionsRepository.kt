/*
 * Declares agenda session storage for an event: reading sessions, tickets, the personal schedule,
 * attendances and discussion posts. Reads that can change over time return Observable streams,
 * one-shot work returns Single, and assignUnassignedSessionsAttendances returns a Completable that
 * carries no value. Most calls are keyed by an Int event id, while speakers and users are keyed by
 * String ids.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.discussion.body.DeleteAgendaSessionQuestionDomainBody
import com.quaderel.domain.agenda.discussion.body.LoadSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.body.SendSessionDiscussionPostDomainBody
import com.quaderel.domain.agenda.discussion.body.UpdateSessionDiscussionPostLikeStatusDomainBody
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.agenda.ticket.BuyAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.DeleteAgendaSessionTicketDomainBody
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SessionsRepository {
    /**
     * Needs all three ids, and returns an Observable rather than a Single, so a subscriber may
     * receive more than one session value.
     */
    fun getSession(eventId:Int, agendaComponentId:Int, sessionId:Int): Observable<AgendaSessionDomainModel>
    fun getSessionsFromEventFromDB(eventId:Int):Single<List<AgendaSessionDomainModel>>
    fun getSessionsForSpeakerFromDatabase(speakerId:String):Single<List<AgendaSessionDomainModel>>
    fun buySessionTicket(domainBody:BuyAgendaSessionTicketDomainBody):Single<Boolean>
    fun deleteSessionTicket(domainBody:DeleteAgendaSessionTicketDomainBody):Single<Boolean>
    /**
     * Shares ChangeMyScheduleDomainModel with saveAttendancesAndChangeMyScheduleLocally and
     * sendSessionsAttendances, so all three hand back the same schedule change shape.
     */
    fun loadMySchedule(eventId:Int):Single<List<ChangeMyScheduleDomainModel>>
    fun getMySessionsFromDB(eventId:Int):Single<List<AgendaSessionDomainModel>>
    fun isComponentDataLoaded(domainBody:CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
    fun saveAttendancesAndChangeMyScheduleLocally(argument:ChangeMyScheduleDomainBody):Single<List<ChangeMyScheduleDomainModel>>
    fun getSessionsAttendancesFromEvent(eventId:Int):Single<List<SessionAttendanceDomainModel>>
    /**
     * Takes attendance models of the type getSessionsAttendancesFromEvent returns, so that list
     * can be passed straight back here.
     */
    fun sendSessionsAttendances(eventId:Int, attendances:List<SessionAttendanceDomainModel>):Single<List<ChangeMyScheduleDomainModel>>
    fun updateSessionDiscussionPostIsLikedStatus(domainBody:UpdateSessionDiscussionPostLikeStatusDomainBody):Single<Boolean>
    fun loadSessionDiscussionPosts(domainBody:LoadSessionDiscussionPostsDomainBody):Single<Boolean>
    fun sendSessionDiscussionPost(domainBody:SendSessionDiscussionPostDomainBody):Single<Boolean>
    fun deleteSessionDiscussionPost(domainBody:DeleteAgendaSessionQuestionDomainBody):Single<Boolean>
    /**
     * A Completable signals only success or error; callers get no value back.
     */
    fun assignUnassignedSessionsAttendances(userId:String): Completable
    fun observeMySessions(eventId:Int):Observable<List<AgendaSessionDomainModel>>
    fun observeAttachmentsFromSession(agendaSessionId:Int):Observable<List<AgendaSessionAttachmentDomainModel>>
}
