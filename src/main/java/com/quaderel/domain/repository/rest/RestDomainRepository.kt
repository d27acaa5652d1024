/*
 * Declares the operations this repository offers to the domain layer, and every one returns an
 * RxJava Single, which emits exactly one value or one error when subscribed. Inputs arrive either
 * as dedicated domain body objects or as plain parameters. Results come back as domain models,
 * lists of them, or a Boolean outcome. The interface keeps no state and imposes no call order, so
 * how each request is carried out, and what a false Boolean means, is left to implementations.
 */
package com.quaderel.domain.repository.rest

import com.quaderel.domain.attendees.body.SearchAttendeesDomainBody
import com.quaderel.domain.attendees.body.SearchComponentAttendeesDomainBody
import com.quaderel.domain.admin.checkin.model.SearchCheckInUsersDomainBody
import com.quaderel.domain.agenda.rating.body.SendAgendaSessionRatingDomainBody
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.attachment.AttachmentIdDomainBody
import com.quaderel.domain.authorization.forgot.RemindPasswordDomainBody
import com.quaderel.domain.authorization.login.LoginDomainModel
import com.quaderel.domain.authorization.login.LoginWithEmailDomainBody
import com.quaderel.domain.authorization.login.LoginWithFacebookDomainBody
import com.quaderel.domain.authorization.login.LoginWithLinkedInDomainBody
import com.quaderel.domain.authorization.register.RegisterDomainModel
import com.quaderel.domain.user.body.JoinVideoCallWithUserDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingMeetingSemiRideSuggestionDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingFreeRideSuggestionsDomainBody
import com.quaderel.domain.businessmatching.body.JoinBusinessMatchingVideoCallDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventListDomainModel
import com.quaderel.domain.event.model.EventSearchDomainModel
import com.quaderel.domain.event.model.GetEventsByLocationDomainBody
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import com.quaderel.domain.event.model.SearchForEventsDomainBody
import com.quaderel.domain.event.model.ValidateAccessCodeDomainBody
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.treasurehunt.body.GetTreasureHuntLeaderBoardDomainBody
import com.quaderel.domain.treasurehunt.body.GetMyTreasureHuntTreasuresDomainBody
import com.quaderel.domain.treasurehunt.body.ValidateTreasureHuntQrCodeDomainBody
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetCommonComponentListDomainBody
import io.reactivex.Single

interface RestDomainRepository {

    /**
     * Takes no arguments, so which user is logged out must come from the implementation's own
     * state.
     */
    fun logOutUser(): Single<Boolean>

    /**
     * nextPageEventId is nullable, so a caller may leave out the paging marker; here pages are
     * keyed by an Int event id.
     */
    fun getEvents(eventGroupId: Int, nextPageEventId: Int?): Single<List<EventDomainModel>>

    /**
     * Pages with a count plus a nullable lastId; unlike getEvents, the marker here is a String.
     */
    fun getPeopleYouMayKnow(limit: Int, lastId: String?): Single<List<UserDomainModel>>

    /**
     * Shares its body type with searchAttendeesFromEvent and its result type with the other person
     * searches, so callers can handle these results alike.
     */
    fun searchAttendeesFromAgendaSession(argument: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel>

    fun searchAttendeesFromComponent(argument: SearchComponentAttendeesDomainBody): Single<PersonsSearchResultDomainModel>

    /**
     * Returns a plain user list rather than the PersonsSearchResultDomainModel wrapper the other
     * person searches use.
     */
    fun searchEventCheckInUsers(domainBody: SearchCheckInUsersDomainBody): Single<List<UserDomainModel>>

    fun sendSessionRating(argument: SendAgendaSessionRatingDomainBody): Single<Boolean>

    /**
     * Takes an id wrapped in a body, while uploadAttachment takes raw bytes instead.
     */
    fun deleteAttachment(domainBody: AttachmentIdDomainBody): Single<Boolean>

    fun joinVideoCallWithUser(argument: JoinVideoCallWithUserDomainBody): Single<Boolean>

    /**
     * All three login methods emit the same LoginDomainModel, so code after sign-in need not know
     * which provider was used.
     */
    fun loginUserWithEmail(domainBody: LoginWithEmailDomainBody): Single<LoginDomainModel>

    fun loginUserWithFacebook(domainBody: LoginWithFacebookDomainBody): Single<LoginDomainModel>

    fun loginUserWithLinkedIn(domainBody: LoginWithLinkedInDomainBody): Single<LoginDomainModel>

    /**
     * Both suggestion calls emit days with their timeslots in the same model type and differ only
     * in the body they take.
     */
    fun getBusinessMatchingFreeRideMeetingSuggestion(argument: GetBusinessMatchingFreeRideSuggestionsDomainBody): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>>

    fun getBusinessMatchingMeetingSuggestions(argument: GetBusinessMatchingMeetingSemiRideSuggestionDomainBody): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>>

    fun joinBusinessMatchingVideoCall(argument: JoinBusinessMatchingVideoCallDomainBody): Single<Boolean>

    fun sendRequestForWhiteList(domainBody: EventIdDomainBody): Single<Boolean>

    fun getEventsByLocation(argument: GetEventsByLocationDomainBody): Single<List<EventDomainModel>>

    fun searchForEvents(argument: SearchForEventsDomainBody): Single<EventSearchDomainModel>

    fun validateAccessCode(domainBody: ValidateAccessCodeDomainBody): Single<Boolean>

    fun searchFriends(argument: SearchFriendsDomainBody): Single<PersonsSearchResultDomainModel>

    fun getTreasureHuntMyPoints(domainBody: GetMyTreasureHuntTreasuresDomainBody): Single<List<TreasureHuntTreasureDomainModel>>

    fun getTreasureHuntLeaderBoard(domainBody: GetTreasureHuntLeaderBoardDomainBody): Single<List<TreasureHuntLeaderBoardEntryDomainModel>>

    fun validateTreasureHuntQrCode(domainBody: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel>

    fun getCommonComponentList(domainBody: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>>

    fun sendFCMRegistrationToken(registrationToken: String): Single<Boolean>

    /**
     * Takes the confirmation as a separate String; nothing in this signature requires it to equal
     * newPassword.
     */
    fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String): Single<Boolean>

    fun remindPassword(argument: RemindPasswordDomainBody): Single<Boolean>

    /**
     * All four parameters are Strings, so swapped arguments still compile; named arguments guard
     * the order.
     */
    fun registerUser(email: String, firstName: String, lastName: String, password: String): Single<RegisterDomainModel>

    fun uploadAttachment(byteArray: ByteArray): Single<AttachmentDomainModel>

    fun getDomainEvent(eventId: Int): Single<EventDomainModel>

    fun searchAttendeesFromEvent(argument: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel>

    /**
     * Takes events the caller already holds and emits tags paired with an event.
     */
    fun getAvailableEventUserTags(localEvents: List<EventDomainModel>): Single<List<ProfileTagWithEventDomainModel>>

    fun initialize(): Single<List<EventListDomainModel>>

    /**
     * Takes several event ids in one call rather than one request per event.
     */
    fun attendEvent(eventIds: List<Int>): Single<DeleteEventsDomainBody>

    /**
     * Like logOutUser, takes no arguments, so the target user must come from implementation state.
     */
    fun deleteUser(): Single<Boolean>
}
