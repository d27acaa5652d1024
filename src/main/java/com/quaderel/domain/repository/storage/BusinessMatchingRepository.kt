/*
 * Declares the operations on business-matching sessions and meetings: reading sessions and event
 * days, changing a meeting's state, and watching meeting lists. Most changing calls answer with a
 * Single<Boolean>, while acceptMeeting returns the meeting model itself. Observe methods return
 * Observable streams. Event days with sessions are offered both as a one-shot Single and as a
 * stream, and both take the same request body type.
 */
package com.quaderel.domain.repository.storage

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
import io.reactivex.Observable
import io.reactivex.Single

interface BusinessMatchingRepository {


    fun getSessions(domainBody: GetBusinessMatchingSessionsDomainBody): Single<List<BusinessMatchingSessionDomainModel>>
    fun getComponentForMeeting(domainBody: GetBusinessMatchingComponentForMeetingDomainBody): Single<ComponentDomainModel>

    /**
     * Unlike reject, delete, create and reschedule, which report only a Boolean, this emits the
     * resulting meeting model.
     */
    fun acceptMeeting(domainBody: AcceptBusinessMatchingMeetingDomainBody): Single<BusinessMatchingMeetingDomainModel>
    fun rejectMeeting(domainBody: RejectBusinessMatchingMeetingDomainBody): Single<Boolean>
    fun deleteMeeting(domainBody: DeleteBusinessMatchingMeetingDomainBody): Single<Boolean>
    /**
     * Emits true or false through a Single; BannerRepository.isComponentDataLoaded takes the same
     * CheckIfComponentDataIsLoadedDomainBody.
     */
    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
    fun loadSessions(domainBody: LoadBusinessMatchingMeetingSessionsDomainBody): Single<Boolean>
    fun createMeeting(domainBody: CreateBusinessMatchingMeetingDomainBody): Single<Boolean>
    fun rescheduleMeeting(domainBody: RescheduleBusinessMatchingMeetingDomainBody): Single<Boolean>
    /**
     * Returns reminder models rather than a Boolean, unlike loadSessions.
     */
    fun loadMeetings(domainBody: LoadBusinessMatchingMeetingsDomainBody): Single<List<BusinessMatchingMeetingReminderDomainModel>>

    /**
     * Pending meetings come as a flat list, while the two accepted variants below group their
     * meetings by day.
     */
    fun observePendingMeetings(domainBody: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingMeetingDomainModel>>
    fun observeAcceptedMeetings(domainBody: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingDayWithMeetingsDomainModel>>
    /**
     * Shares its body type and its day-grouped result type with observeAcceptedMeetings, so a
     * caller can switch between the two without mapping.
     */
    fun observeAcceptedMeetingsFromEvent(domainBody: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingDayWithMeetingsDomainModel>>

    /**
     * Emits the days once through a Single; observeEventDaysWithSessions below takes the same body
     * and returns the same list type as a stream.
     */
    fun getEventDaysWithSessions(domainBody: ObserveEventDaysWithBMSessionsDomainBody): Single<List<BusinessMatchingDayWithSessionsDomainModel>>
    fun observeEventDaysWithSessions(domainBody: ObserveEventDaysWithBMSessionsDomainBody): Observable<List<BusinessMatchingDayWithSessionsDomainModel>>

}
