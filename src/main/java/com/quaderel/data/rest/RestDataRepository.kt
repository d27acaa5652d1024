/*
 * Connects the app's domain and storage layers to the REST client: each public method builds one
 * RestService request from a domain body or plain arguments and converts the Single it gets back
 * with an RxJava map step. The one exception is getBusinessMatchingMeetingSuggestions, which zips
 * two requests. Most map steps use small mapping classes built on the shared RestResponseMapper,
 * and some receive request values such as threadId, channelId, event days or the whole domain body
 * instead. The class holds no mutable state, since the RestService and the mapper are its only
 * fields, so nothing is cached between calls. Paging works through cursors such as lastId, cursor,
 * searchAfter or lastUserId, which callers keep between calls. Call order matters only where a
 * caller must supply data first, as with the event days passed to the unavailability calls.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB
import com.quaderel.data.database.model.audiovisuals.AudioVisualsCategoriesWithAudioVisualsDB
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.checkin.PagedCheckInUsersDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDay
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.database.model.exhibitors.ExhibitorsDBInsertModel
import com.quaderel.data.database.model.feedwall.FeedWallChannelDB
import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.database.model.feedwall.FeedWallInsertModelWithMeta
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers
import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.database.model.inbox.InboxMessageWithUserDB
import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.database.model.inbox.PagedInboxMessagesDB
import com.quaderel.data.database.model.inbox.PagedInboxThreadsDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapDBModelsPackage
import com.quaderel.data.database.model.notification.PagedNotificationsDB
import com.quaderel.data.database.model.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotoWithUserDB
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotosWithUsersDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.database.model.quiz.QuizWithQuestionsDB
import com.quaderel.data.database.model.resources.ResourceCategoriesWithResourcesDB
import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import com.quaderel.data.database.model.session.SessionRatingDB
import com.quaderel.data.database.model.socialmedia.PagedSocialMediaNewsDB
import com.quaderel.data.database.model.socialmedia.SocialMediaChannel
import com.quaderel.data.database.model.speaker.SpeakerWithDetails
import com.quaderel.data.database.model.ticket.AgendaSessionTicketWithReservationDB
import com.quaderel.data.database.model.ticket.UserTicketReservationsDB
import com.quaderel.data.database.model.user.FullUserWithIsFriendDB
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.database.model.user.UserTag
import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import com.quaderel.data.database.model.venues.VenuesCategoriesWithVenuesDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionRatingRequestBody
import com.quaderel.data.rest.model.agenda.SessionAttendanceRequestBody
import com.quaderel.data.rest.model.agenda.SessionAttendanceResponse
import com.quaderel.data.rest.model.agenda.SessionAttendancesRequestBody
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRequestBody
import com.quaderel.data.rest.model.agenda.SessionRatingRequestBody
import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody
import com.quaderel.data.rest.model.auth.DeviceTokenRequestBody
import com.quaderel.data.rest.model.auth.LoginRequestBody
import com.quaderel.data.rest.model.auth.RegisterRequestBody
import com.quaderel.data.rest.model.auth.RemindPasswordRequestBody
import com.quaderel.data.rest.model.auth.SocialLoginRequestBody
import com.quaderel.data.rest.model.businessmatching.MeetingRequestBody
import com.quaderel.data.rest.model.checkin.CheckInRequestBody
import com.quaderel.data.rest.model.event.EventIdsRequestBody
import com.quaderel.data.rest.model.event.LeaveEventResponse
import com.quaderel.data.rest.model.feedwall.FeedWallPostRequestBody
import com.quaderel.data.rest.model.inbox.CreateInboxThreadRequestBody
import com.quaderel.data.rest.model.inbox.InboxMessageRequestBody
import com.quaderel.data.rest.model.photobooth.PhotoBoothPhotoRequestBody
import com.quaderel.data.rest.service.RestService
import com.quaderel.domain.admin.checkin.model.CheckInUserDomainBody
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.admin.checkin.model.CheckOutUserDomainBody
import com.quaderel.domain.admin.checkin.model.LoadCheckInUsersDomainBody
import com.quaderel.domain.admin.checkin.model.SearchCheckInUsersDomainBody
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.discussion.body.DeleteAgendaSessionQuestionDomainBody
import com.quaderel.domain.agenda.discussion.body.LoadSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.body.SendSessionDiscussionPostDomainBody
import com.quaderel.domain.agenda.discussion.body.UpdateSessionDiscussionPostLikeStatusDomainBody
import com.quaderel.domain.agenda.rating.body.LoadMyAgendaSessionRatingDomainBody
import com.quaderel.domain.agenda.rating.body.SendAgendaSessionRatingDomainBody
import com.quaderel.domain.agenda.ticket.BuyAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.DeleteAgendaSessionTicketDomainBody
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.attachment.AttachmentIdDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.body.SearchAttendeesDomainBody
import com.quaderel.domain.attendees.body.SearchComponentAttendeesDomainBody
import com.quaderel.domain.authorization.forgot.RemindPasswordDomainBody
import com.quaderel.domain.authorization.login.LoginDomainModel
import com.quaderel.domain.authorization.login.LoginWithEmailDomainBody
import com.quaderel.domain.authorization.login.LoginWithFacebookDomainBody
import com.quaderel.domain.authorization.login.LoginWithLinkedInDomainBody
import com.quaderel.domain.authorization.register.RegisterDomainModel
import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.CreateBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.DeleteBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingFreeRideSuggestionsDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingMeetingSemiRideSuggestionDomainBody
import com.quaderel.domain.businessmatching.body.JoinBusinessMatchingVideoCallDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingSessionsDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.RejectBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.RescheduleBusinessMatchingMeetingDomainBody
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
import com.quaderel.domain.exhibitors.body.LoadExhibitorsDomainBody
import com.quaderel.domain.friends.myfriends.GetMyFriendsParams
import com.quaderel.domain.friends.myfriends.MyFriendsDomainBody
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import com.quaderel.domain.inbox.CreateInboxThreadDomainBody
import com.quaderel.domain.inbox.GetInboxMessagesDomainBody
import com.quaderel.domain.inbox.GetInboxThreadsDomainBody
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody
import com.quaderel.domain.photobooth.model.DeletePhotoDomainBody
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.photobooth.model.UpdatePhotoIsLikedStatusDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.resources.body.LoadResourcesDomainBody
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.treasurehunt.body.GetMyTreasureHuntTreasuresDomainBody
import com.quaderel.domain.treasurehunt.body.GetTreasureHuntLeaderBoardDomainBody
import com.quaderel.domain.treasurehunt.body.ValidateTreasureHuntQrCodeDomainBody
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.unavailability.body.SendUnavailabilityDomainBody
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetCommonComponentListDomainBody
import com.quaderel.domain.user.body.JoinVideoCallWithUserDomainBody
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The app server over RestService. Calls for the storage layer answer with the database models
 * the storages write; the RestDomainRepository calls answer with domain models. Errors come from
 * ErrorInterceptor as RestApiException.
 */
class RestDataRepository(
    private val _restService: RestService
) : RestDomainRepository {

    /**
     * RestResponseMapper is assigned as a value with no constructor call, so it is a single object
     * shared by every repository instance. Most mapping classes below take it as a constructor
     * argument, and a few lambdas call its methods directly.
     */
    private val _mapper = RestResponseMapper

    // Account

    override fun loginUserWithEmail(domainBody: LoginWithEmailDomainBody): Single<LoginDomainModel> =
        _restService.loginUserWithEmail(LoginRequestBody(domainBody.email, domainBody.password))
            .map(LoginDomainMapperRef(_mapper))

    /**
     * Facebook and LinkedIn both wrap their token in SocialLoginRequestBody, so the server can
     * tell the providers apart only by the endpoint. Each login route still maps its response
     * through its own mapping class into the same LoginDomainModel.
     */
    override fun loginUserWithFacebook(domainBody: LoginWithFacebookDomainBody): Single<LoginDomainModel> =
        _restService.loginUserWithFacebook(SocialLoginRequestBody(domainBody.facebookToken))
            .map(LoginDomainMapperRefAlt(_mapper))

    override fun loginUserWithLinkedIn(domainBody: LoginWithLinkedInDomainBody): Single<LoginDomainModel> =
        _restService.loginUserWithLinkedIn(SocialLoginRequestBody(domainBody.linkedInToken))
            .map(LoginDomainMapperRefAltTwo(_mapper))

    /**
     * The Boolean-returning calls use several response filters, such as ResponseFilterA,
     * IsSuccessExtractor, ResponseSuccessFilter and ResponseAlwaysTrueFilter. A map function must
     * accept the endpoint's response type, so swapping one filter for another compiles only when
     * the response types match.
     */
    override fun logOutUser(): Single<Boolean> = _restService.logOutUser().map(ResponseFilterA.instance)

    /**
     * The four strings go into RegisterRequestBody by position, in the order email, first name,
     * last name and password. Swapping two String arguments here would still compile and would
     * send the wrong fields.
     */
    override fun registerUser(email: String, firstName: String, lastName: String, password: String): Single<RegisterDomainModel> =
        _restService.registerUser(RegisterRequestBody(email, firstName, lastName, password))
            .map(RegisterDomainMapperRef(_mapper))

    override fun remindPassword(argument: RemindPasswordDomainBody): Single<Boolean> =
        _restService.remindPassword(RemindPasswordRequestBody(argument.email)).map(IsSuccessExtractor)

    /**
     * All three password strings are forwarded exactly as given. This method does not check
     * whether the new password matches its confirmation.
     */
    override fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String): Single<Boolean> =
        _restService.changePassword(ChangePasswordRequestBody(currentPassword, newPassword, newPasswordConfirmation))
            .map(IsSuccessFlagMapper)

    override fun sendFCMRegistrationToken(registrationToken: String): Single<Boolean> =
        _restService.sendFCMRegistrationToken(DeviceTokenRequestBody(registrationToken)).map(ResponseAlwaysTrueFilter)

    override fun deleteUser(): Single<Boolean> = _restService.deleteUser().map(DeleteUserMapper)

    /**
     * getCurrentUser and updateCurrentlyLoggedInUser both map through ToUserWithDetailsRef, so a
     * profile update answers with the same UserWithUserDetailsDB shape as a fresh fetch.
     */
    fun getCurrentUser(): Single<UserWithUserDetailsDB> =
        _restService.getCurrentUser().map(ToUserWithDetailsRef(_mapper))

    /**
     * The mapper builds the request from the edited user model and the selected tag ids. The tag
     * ids are a separate argument to toUpdateUserBody, not part of userDomain.
     */
    fun updateCurrentlyLoggedInUser(domainBody: UpdateMyProfileDomainBody): Single<UserWithUserDetailsDB> =
        _restService.updateCurrentUser(_mapper.toUpdateUserBody(domainBody.userDomain, domainBody.userTagIds))
            .map(ToUserWithDetailsRef(_mapper))

    fun getUserById(userId: String): Single<FullUserWithIsFriendDB> =
        _restService.getUserById(userId).map(FullUserWithIsFriendMapping(_mapper))

    override fun joinVideoCallWithUser(argument: JoinVideoCallWithUserDomainBody): Single<Boolean> =
        _restService.joinVideoCallWithUser(argument.eventId, argument.userId).map(ResponseSuccessFilter)

    /**
     * Sent as a multipart file; the server keeps it and answers with its URLs.
     */
    override fun uploadAttachment(byteArray: ByteArray): Single<AttachmentDomainModel> {
        // OkHttp's RequestBody.create wraps the whole array in memory under the image/jpeg content
        // type. The bytes are not inspected, so anything the caller passes is sent labelled as
        // JPEG.
        val file = RequestBody.create(MediaType.parse("image/jpeg"), byteArray)
        // Every upload uses the form field "file" and the fixed file name "attachment.jpg". The
        // response becomes a domain model through the toAttachmentDomain extension, which is given
        // _mapper.
        return _restService.uploadAttachment(MultipartBody.Part.createFormData("file", "attachment.jpg", file))
            .map { it.toAttachmentDomain(_mapper) }
    }

    override fun deleteAttachment(domainBody: AttachmentIdDomainBody): Single<Boolean> =
        _restService.deleteAttachment(domainBody.attachmentId).map(ResponseAlwaysTrueFilter)

    fun getUserTicketReservations(): Single<UserTicketReservationsDB> =
        _restService.getUserTicketReservations().map(UserTicketReservationsDbMapping(_mapper))

    // Friends

    override fun getPeopleYouMayKnow(limit: Int, lastId: String?): Single<List<UserDomainModel>> =
        _restService.getPeopleYouMayKnow(limit, lastId).map(PaginatedUsersMapper.instance)

    /**
     * Friend search pages with both a page number and a key from the domain body, whereas
     * getMyFriends pages with limit and lastId.
     */
    override fun searchFriends(argument: SearchFriendsDomainBody): Single<PersonsSearchResultDomainModel> =
        _restService.searchFriends(argument.phrase, argument.page, argument.key).map { it.toPersonSearchResultDomain(_mapper) }

    /**
     * getMyFriends and updateMyFriends call the same endpoint with complementary arguments. This
     * method sends limit and lastId with a null timestamp, and updateMyFriends sends only the
     * timestamp with limit and lastId null. Both results go through ToPagedUsersDBFunction, so the
     * two calls yield the same PagedUsersDB shape.
     */
    fun getMyFriends(params: GetMyFriendsParams): Single<PagedUsersDB> =
        _restService.getMyFriends(params.limit, params.lastId, null).map(ToPagedUsersDBFunction(_mapper))

    /**
     * The friends changed since the given time; all of them without one.
     */
    fun updateMyFriends(domainBody: MyFriendsDomainBody): Single<PagedUsersDB> =
        _restService.getMyFriends(null, null, domainBody.lastUpdateTimestamp).map(ToPagedUsersDBFunction(_mapper))

    fun getFriendInvitations(): Single<FriendInvitationsInsertModel> =
        _restService.getFriendInvitations().map(FriendInvitationsFunction(_mapper))

    /**
     * Fetching, sending, accepting and cancelling invitations each use a different mapping class,
     * yet all four produce FriendInvitationsInsertModel. A caller can therefore handle the result
     * of any of them the same way.
     */
    fun sendFriendInvitation(userId: String): Single<FriendInvitationsInsertModel> =
        _restService.sendFriendInvitation(userId).map(ToFriendInvitationInsertModelRef(_mapper))

    fun acceptFriendInvitation(userId: String): Single<FriendInvitationsInsertModel> =
        _restService.acceptFriendInvitation(userId).map(ToFriendInvitationInsertModelAltRef(_mapper))

    fun cancelFriendInvitation(userId: String): Single<FriendInvitationsInsertModel> =
        _restService.cancelFriendInvitation(userId).map(FriendInvitationInsertModelMapping(_mapper))

    fun removeFriend(userId: String): Single<Boolean> = _restService.deleteFriend(userId).map(ResponseSuccessFilter)

    // Inbox

    fun getInboxThreads(argument: GetInboxThreadsDomainBody): Single<PagedInboxThreadsDB> =
        _restService.getInboxThreads(argument.cursor).map(ToPagedInboxThreadsDBRef(_mapper))

    /**
     * getInboxThread and createInboxThread share InboxThreadFunction, while findInboxThread uses
     * its own mapping class. All three answer with InboxThreadWithUsersAndMessageDB.
     */
    fun getInboxThread(threadId: Int): Single<InboxThreadWithUsersAndMessageDB> =
        _restService.getInboxThread(threadId).map(InboxThreadFunction(_mapper))

    /**
     * The thread with exactly these users; fails with NotFoundException when there is none.
     */
    fun findInboxThread(recipientsIds: List<String>): Single<InboxThreadWithUsersAndMessageDB> =
        _restService.findInboxThread(recipientsIds).map(ToInboxThreadWithMessageAndUsersDBRef(_mapper))

    /**
     * A thread is created together with its first message, because the recipient ids and the text
     * travel in one CreateInboxThreadRequestBody.
     */
    fun createInboxThread(argument: CreateInboxThreadDomainBody): Single<InboxThreadWithUsersAndMessageDB> =
        _restService.createInboxThread(CreateInboxThreadRequestBody(argument.recipientsIds, argument.message))
            .map(InboxThreadFunction(_mapper))

    /**
     * InboxMessagesPageMapper is built from the requested threadId rather than from _mapper, so
     * the mapped page carries the id the caller asked for. The cursor is forwarded unchanged.
     */
    fun getInboxMessages(argument: GetInboxMessagesDomainBody): Single<PagedInboxMessagesDB> =
        _restService.getInboxMessages(argument.threadId, argument.cursor).map(InboxMessagesPageMapper(argument.threadId))

    /**
     * tempId ties the answer to the message stored locally before sending.
     */
    fun sendInboxMessage(threadId: Int, message: String, tempId: String?): Single<InboxMessageWithUserDB> =
        _restService.sendInboxMessage(threadId, InboxMessageRequestBody(message, tempId)).map(InboxMessageMapper(threadId))

    fun markInboxThreadAsRead(threadId: Int): Single<Boolean> =
        _restService.markInboxThreadAsRead(threadId).map(ResponseFilterB.instance)

    // Notifications

    fun getNotifications(lastId: Int?): Single<PagedNotificationsDB> =
        _restService.getNotifications(lastId).map(ToPagedNotificationsDBFunction(_mapper))

    /**
     * No notification ids are sent. The single request covers whatever markNotificationsAsRead
     * applies to on the server, not a subset chosen here.
     */
    fun updateNotificationsIsReadStatus(): Single<Boolean> =
        _restService.markNotificationsAsRead().map(PatchNotificationSuccessFilter)

    fun deleteNotification(notificationId: Int): Single<Boolean> =
        _restService.deleteNotification(notificationId).map(DeleteNotificationMapper)

    // Events

    override fun initialize(): Single<List<EventListDomainModel>> =
        _restService.initialize().map(EventsDomainMapping(_mapper))

    /**
     * Events are paged within one event group, and the nullable nextPageEventId is forwarded as
     * given. getEventsByLocation produces the same result type but uses ToEventDomainListAltRef
     * instead of ToEventDomainListRef.
     */
    override fun getEvents(eventGroupId: Int, nextPageEventId: Int?): Single<List<EventDomainModel>> =
        _restService.getEvents(eventGroupId, nextPageEventId).map(ToEventDomainListRef(_mapper))

    /**
     * Latitude and longitude are sent exactly as the domain body holds them, with no rounding or
     * range check here.
     */
    override fun getEventsByLocation(argument: GetEventsByLocationDomainBody): Single<List<EventDomainModel>> =
        _restService.getEventsByLocation(argument.latitude, argument.longitude, argument.nextPageEventId)
            .map(ToEventDomainListAltRef(_mapper))

    override fun searchForEvents(argument: SearchForEventsDomainBody): Single<EventSearchDomainModel> =
        _restService.searchForEvents(argument.phrase).map { it.toSearchEventDomain(_mapper) }

    /**
     * getDomainEvent and getEvent call the same RestService.getEvent endpoint but map it
     * differently. This method yields an EventDomainModel for the domain layer, and getEvent
     * yields an EventDB for storage. getBusinessMatchingMeetingSuggestions also relies on this
     * method for its second request.
     */
    override fun getDomainEvent(eventId: Int): Single<EventDomainModel> =
        _restService.getEvent(eventId).map(ToDomainEventRef(_mapper))

    /**
     * All ids travel in one EventIdsRequestBody, the same body type leaveEvent uses, so joining
     * several events takes one request. The response is mapped into a DeleteEventsDomainBody.
     */
    override fun attendEvent(eventIds: List<Int>): Single<DeleteEventsDomainBody> =
        _restService.attendEvents(EventIdsRequestBody(eventIds)).map(ToDeleteEventsDomainBodyFunction(_mapper))

    override fun validateAccessCode(domainBody: ValidateAccessCodeDomainBody): Single<Boolean> =
        _restService.validateAccessCode(domainBody.eventId, domainBody.accessCode).map(ResponseSuccessFilter)

    override fun sendRequestForWhiteList(domainBody: EventIdDomainBody): Single<Boolean> =
        _restService.sendRequestForWhiteList(domainBody.eventId).map(ResponseSuccessFilter)

    override fun getAvailableEventUserTags(localEvents: List<EventDomainModel>): Single<List<ProfileTagWithEventDomainModel>> =
        _restService.getUserTags(localEvents.map { it.id })
            .map(UserTagsFunction(_mapper))
            .map { _mapper.toDomainTagWithEvent(it, localEvents) }

    override fun getCommonComponentList(domainBody: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>> =
        _restService.getCommonComponents(domainBody.eventId, domainBody.userUuid).map(ComponentsFunction(_mapper))

    fun getMyEvents(): Single<List<EventDB>> = _restService.getMyEvents().map(ToDBEventListRef(_mapper))

    fun getEvent(eventId: Int): Single<EventDB> = _restService.getEvent(eventId).map(ToDBEventRef(_mapper))

    fun getComponents(eventId: Int): Single<List<ComponentDB>> =
        _restService.getComponents(eventId).map(DbComponentsFunction(_mapper))

    fun getEventDays(eventId: Int): Single<List<EventDay>> =
        _restService.getEventDays(eventId).map { _mapper.toEventDaysDB(it, eventId) }

    /**
     * The RestService Single is returned unmapped, so callers receive the LeaveEventResponse list
     * itself. getSessionAttendances and sendSessionAttendances return their REST responses the
     * same way.
     */
    fun leaveEvent(eventIds: List<Int>): Single<List<LeaveEventResponse>> =
        _restService.leaveEvents(EventIdsRequestBody(eventIds))

    fun getEventUserTags(eventId: Int): Single<List<UserTag>> =
        _restService.getEventUserTags(eventId).map(UserTagsDbMapping(_mapper))

    /**
     * The event days and timezone are not fetched here; callers supply them, for example days from
     * getEventDays. Those values reach only the mapping class, never the request.
     */
    fun getUnavailability(eventId: Int, days: List<EventDay>, timezone: String): Single<List<UnavailabilityDB>> =
        _restService.getUnavailability(eventId).map(UnavailabilityListMapper(days, timezone))

    /**
     * The mapper turns the domain unavailabilities into the request body. The answer is then
     * mapped with the caller's days and timezone, as in getUnavailability, but through
     * UnavailabilityListMapper2.
     */
    fun sendUnavailability(domainBody: SendUnavailabilityDomainBody, days: List<EventDay>, timezone: String): Single<List<UnavailabilityDB>> =
        _restService.sendUnavailability(domainBody.eventId, _mapper.toUnavailabilityListRequestBody(domainBody.unavailabilities))
            .map(UnavailabilityListMapper2(days, timezone))

    // Attendees and check-in

    override fun searchAttendeesFromEvent(argument: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel> =
        _restService.getEventAttendees(argument.eventId, argument.phrase, ATTENDEES_PAGE_SIZE, argument.searchAfter)
            .map { it.toPersonSearchResultDomain2(_mapper) }

    /**
     * agendaSessionId is nullable on the shared SearchAttendeesDomainBody, and when it is null the
     * request carries 0. Every attendee search and load asks for ATTENDEES_PAGE_SIZE users per
     * page.
     */
    override fun searchAttendeesFromAgendaSession(argument: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel> =
        _restService.getAgendaSessionAttendees(
            argument.eventId, argument.agendaSessionId ?: 0, argument.phrase, ATTENDEES_PAGE_SIZE, argument.searchAfter
        ).map(PersonSearchResultDomainMapperRef(_mapper))

    /**
     * Component search pages with pageKey, while event and session searches page with searchAfter.
     * Each of the three searches uses its own mapping class into PersonsSearchResultDomainModel.
     */
    override fun searchAttendeesFromComponent(argument: SearchComponentAttendeesDomainBody): Single<PersonsSearchResultDomainModel> =
        _restService.getComponentAttendees(
            argument.eventId, argument.componentId, argument.phrase, ATTENDEES_PAGE_SIZE, argument.pageKey
        ).map(PersonSearchResultDomainMapperRefAlt(_mapper))

    /**
     * The load variants reuse the search endpoints with the phrase set to null and page by
     * lastUserId. The result is a PagedUsersDB for storage, not a domain search result.
     */
    fun loadAttendeesFromEvent(domainBody: LoadAttendeesFromEventDomainBody): Single<PagedUsersDB> =
        _restService.getEventAttendees(domainBody.eventId, null, ATTENDEES_PAGE_SIZE, domainBody.lastUserId)
            .map(PagedUsersFunction(_mapper))

    fun loadAttendeesFromAgendaSession(domainBody: LoadAttendeesFromAgendaSessionDomainBody): Single<PagedUsersDB> =
        _restService.getAgendaSessionAttendees(
            domainBody.eventId, domainBody.agendaSessionId, null, ATTENDEES_PAGE_SIZE, domainBody.lastUserId
        ).map(PagedUsersFunction2(_mapper))

    fun loadAttendeesFromComponent(domainBody: LoadAttendeesFromComponentDomainBody): Single<PagedUsersDB> =
        _restService.getComponentAttendees(
            domainBody.eventId, domainBody.componentId, null, ATTENDEES_PAGE_SIZE, domainBody.lastUserId
        ).map(PagedUsersFunction3(_mapper))

    /**
     * This when has no else branch, so it must cover every CheckInUserSourceDomainModel subtype.
     * Adding a subtype stops this and the other check-in expressions from compiling until each
     * gets a branch. Search sends the phrase with a null limit and pages by lastUserId.
     */
    override fun searchEventCheckInUsers(domainBody: SearchCheckInUsersDomainBody): Single<List<UserDomainModel>> =
        when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event ->
                _restService.getEventCheckInUsers(source.eventId, domainBody.phrase, null, domainBody.lastUserId)
                    .map(PaginatedUsersListMapper)
            is CheckInUserSourceDomainModel.AgendaSession ->
                _restService.getAgendaSessionCheckInUsers(source.componentId, source.agendaSessionId, domainBody.phrase, null, domainBody.lastUserId)
                    .map(PaginatedUsersMapper2)
        }

    /**
     * Page loads mirror searchEventCheckInUsers: the phrase is null, the limit comes from the
     * domain body, and the lastUserId cursor is the same. Event sources need only eventId, while
     * session sources need componentId and agendaSessionId.
     */
    fun loadCheckInUsersPage(domainBody: LoadCheckInUsersDomainBody): Single<PagedCheckInUsersDB> =
        when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event ->
                _restService.getEventCheckInUsers(source.eventId, null, domainBody.limit, domainBody.lastUserId)
                    .map(PagedCheckInUsersDBMapperRef(_mapper))
            is CheckInUserSourceDomainModel.AgendaSession ->
                _restService.getAgendaSessionCheckInUsers(source.componentId, source.agendaSessionId, null, domainBody.limit, domainBody.lastUserId)
                    .map(PagedCheckInUsersDBMapperRefAlt(_mapper))
        }

    /**
     * Only the reservation id and UUID of CheckInRequestBody are set, by name, so the user fields
     * keep the body's defaults. Both check-in methods share checkIn for choosing the endpoint but
     * map through different mapping classes.
     */
    fun checkInUserWithReservationToken(domainBody: CheckInUserDomainBody.CheckInTicketReservation): Single<CheckInUserDB> =
        checkIn(domainBody.source, CheckInRequestBody(ticketReservationId = domainBody.ticketReservationId, ticketReservationUuid = domainBody.ticketReservationUUID))
            .map(CheckInUserFunction(_mapper))

    /**
     * This variant sets userId and userHash and leaves the reservation fields at their defaults.
     * Either way, the source decides which check-in endpoint receives the body.
     */
    fun checkInUserWithUuid(domainBody: CheckInUserDomainBody.CheckIn): Single<CheckInUserDB> =
        checkIn(domainBody.source, CheckInRequestBody(userId = domainBody.userId, userHash = domainBody.userHash))
            .map(CheckInUserDbMapperRefA(_mapper))

    fun checkOutUserWithUuid(domainBody: CheckOutUserDomainBody): Single<CheckInUserDB> {
        // The body is built once, before the endpoint is chosen, so event and agenda-session
        // check-out send identical bodies.
        val body = CheckInRequestBody(userId = domainBody.userId, userHash = domainBody.userHash)
        // The when is used as an expression, so one map step after it serves whichever endpoint
        // was chosen.
        return when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event -> _restService.checkOutEventUser(source.eventId, body)
            is CheckInUserSourceDomainModel.AgendaSession ->
                _restService.checkOutAgendaSessionUser(source.componentId, source.agendaSessionId, body)
        }.map(CheckInUserDbMapperRefB(_mapper))
    }

    /**
     * Keeps the choice of check-in endpoint in one place for both check-in methods. Event sources
     * use eventId alone, and agenda-session sources use componentId and agendaSessionId. The body
     * is forwarded without reading its fields.
     */
    private fun checkIn(source: CheckInUserSourceDomainModel, body: CheckInRequestBody) = when (source) {
        is CheckInUserSourceDomainModel.Event -> _restService.checkInEventUser(source.eventId, body)
        is CheckInUserSourceDomainModel.AgendaSession ->
            _restService.checkInAgendaSessionUser(source.componentId, source.agendaSessionId, body)
    }

    // Agenda

    fun getAgendaSessions(eventId: Int, agendaComponentId: Int): Single<AgendaSessionInsertModel> =
        _restService.getAgendaSessions(eventId, agendaComponentId).map(AgendaSessionsFunction(_mapper))

    /**
     * A single session maps through the shared AgendaSessionMapper.instance, while the list call
     * builds AgendaSessionsFunction from _mapper. Both produce AgendaSessionInsertModel, so one
     * session and a whole list have the same result type.
     */
    fun getAgendaSession(eventId: Int, agendaComponentId: Int, sessionId: Int): Single<AgendaSessionInsertModel> =
        _restService.getAgendaSession(eventId, agendaComponentId, sessionId).map(AgendaSessionMapper.instance)

    /**
     * sessionId goes into the request and is also given to SessionRatingMapper, so the mapped
     * rating is built with the requested session id.
     */
    fun getRatingForSession(eventId: Int, agendaComponentId: Int, sessionId: Int): Single<SessionRatingDB> =
        _restService.getSessionRating(eventId, sessionId).map(SessionRatingMapper(sessionId))

    fun loadMyAgendaSessionRating(domainBody: LoadMyAgendaSessionRatingDomainBody): Single<List<AgendaSessionRatingResponseDB>> =
        _restService.getMyAgendaSessionRatings(domainBody.eventId, domainBody.agendaSessionId)
            .map(AgendaSessionRatingDBMapperRef(_mapper))

    /**
     * The eventId and agendaSessionId address the session, and the answers travel in one
     * SessionRatingRequestBody.
     */
    override fun sendSessionRating(argument: SendAgendaSessionRatingDomainBody): Single<Boolean> =
        _restService.sendSessionRating(
            argument.eventId,
            argument.agendaSessionId,
            SessionRatingRequestBody(argument.responses.map {
                // Each domain response becomes one request entry holding the question id, the
                // chosen answer ids and the open text. The caller's order is kept, and an empty
                // list sends an empty list.
                AgendaSessionRatingRequestBody(it.questionId, it.answerIds, it.openResponse)
            })
        ).map(ResponseSuccessFilter)

    /**
     * The purchase response is mapped directly by _mapper into a ticket with its reservation, with
     * no separate mapping class.
     */
    fun buySessionTicket(domainBody: BuyAgendaSessionTicketDomainBody): Single<AgendaSessionTicketWithReservationDB> =
        _restService.buySessionTicket(domainBody.eventId, domainBody.agendaSessionId, domainBody.ticketId)
            .map { _mapper.toAgendaSessionTicketWithReservationDB(it) }

    fun deleteSessionTicket(domainBody: DeleteAgendaSessionTicketDomainBody): Single<Boolean> =
        _restService.deleteSessionTicket(domainBody.eventId, domainBody.agendaSessionId, domainBody.ticketId)
            .map(ResponseSuccessFilter)

    fun getSessionAttendances(eventId: Int): Single<List<SessionAttendanceResponse>> =
        _restService.getSessionAttendances(eventId)

    /**
     * Each attendance becomes a SessionAttendanceRequestBody of command, session id and timestamp
     * string, in the caller's order. The timestamp is sent as the ISO string the domain model
     * already holds, with no reformatting here.
     */
    fun sendSessionAttendances(eventId: Int, attendances: List<SessionAttendanceDomainModel>): Single<List<SessionAttendanceResponse>> =
        _restService.sendSessionAttendances(
            eventId,
            SessionAttendancesRequestBody(attendances.map { SessionAttendanceRequestBody(it.command, it.sessionId, it.timestampIsoString) })
        )

    fun loadSessionDiscussionPosts(domainBody: LoadSessionDiscussionPostsDomainBody): Single<List<SessionDiscussionPostWithUserDB>> =
        _restService.getSessionDiscussionPosts(domainBody.eventId, domainBody.agendaSessionId)
            .map(ToSessionDiscussionPostWithUserListDBFunction(_mapper))

    /**
     * The request body carries only the question text, and eventId and agendaSessionId address the
     * session. The answer is mapped through the toSessionDiscussionPostWithUserDB extension.
     */
    fun sendSessionDiscussionPost(domainBody: SendSessionDiscussionPostDomainBody): Single<SessionDiscussionPostWithUserDB> =
        _restService.sendSessionDiscussionPost(domainBody.eventId, domainBody.agendaSessionId, SessionDiscussionPostRequestBody(domainBody.question))
            .map { it.toSessionDiscussionPostWithUserDB(_mapper) }

    fun deleteSessionDiscussionPost(domainBody: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> =
        _restService.deleteSessionDiscussionPost(domainBody.eventId, domainBody.agendaSessionId, domainBody.questionId)
            .map(ResponseSuccessFilter)

    /**
     * Answers with the post's new number of likes.
     */
    fun updateSessionDiscussionPostIsLikedStatus(domainBody: UpdateSessionDiscussionPostLikeStatusDomainBody): Single<Int> =
        if (domainBody.isLiked) {
            // isLiked is the state the caller wants: true calls the like endpoint and false calls
            // the unlike one. Both branches yield the same response type, so a single map reads
            // rating from either.
            _restService.likeSessionDiscussionPost(domainBody.eventId, domainBody.agendaSessionId, domainBody.postId)
        } else {
            _restService.unlikeSessionDiscussionPost(domainBody.eventId, domainBody.agendaSessionId, domainBody.postId)
        }.map { it.rating }

    // Speakers

    fun getSpeakers(eventId: Int, componentId: Int): Single<List<SpeakerWithDetails>> =
        _restService.getSpeakers(eventId, componentId).map(SpeakersWithDetailsMapping(_mapper))

    fun getSpeaker(eventId: Int, speakerId: Int): Single<SpeakerWithDetails> =
        _restService.getSpeaker(eventId, speakerId).map(ToSpeakerWithDetailsDBFunction(_mapper))

    // Photo booth

    fun addPhoto(domainBody: AddPhotoDomainBody): Single<PhotoBoothPhotoWithUserDB> =
        _restService.addPhoto(domainBody.eventId, domainBody.componentId, PhotoBoothPhotoRequestBody(domainBody.attachmentId))
            .map(PhotoBoothMapper(domainBody))

    fun deletePhoto(domainBody: DeletePhotoDomainBody): Single<Boolean> =
        _restService.deletePhoto(domainBody.eventId, domainBody.componentId, domainBody.photoId).map(ResponseSuccessFilter)

    /**
     * Each page asks for PHOTOS_PAGE_SIZE photos after pageId. PhotoBoothPhotosMapper receives the
     * whole domain body rather than _mapper, and addPhoto does the same with PhotoBoothMapper.
     */
    fun loadPhotoPage(domainBody: LoadPhotoBoothPhotosDomainBody): Single<PhotoBoothPhotosWithUsersDB> =
        _restService.getPhotos(domainBody.eventId, domainBody.componentId, PHOTOS_PAGE_SIZE, domainBody.pageId)
            .map(PhotoBoothPhotosMapper(domainBody))

    fun reportPhoto(domainBody: ReportPhotoDomainBody): Single<Boolean> =
        _restService.reportPhoto(domainBody.eventId, domainBody.componentId, domainBody.photoId).map(ResponseSuccessFilter)

    /**
     * Answers with the photo's new number of likes.
     */
    fun updatePhotoIsLikedStatus(domainBody: UpdatePhotoIsLikedStatusDomainBody): Single<Int> =
        if (domainBody.isLiked) {
            // The like or unlike choice works as it does for discussion posts. Here the count is
            // read by PhotoBoothLikesCountMapper instead of a lambda.
            _restService.likePhoto(domainBody.eventId, domainBody.componentId, domainBody.photoId)
        } else {
            _restService.unlikePhoto(domainBody.eventId, domainBody.componentId, domainBody.photoId)
        }.map(PhotoBoothLikesCountMapper)

    // Component contents

    fun loadInteractiveMaps(domainBody: LoadInteractiveMapsDomainBody): Single<InteractiveMapDBModelsPackage> =
        _restService.getInteractiveMaps(domainBody.eventId, domainBody.componentId)
            .map(InteractiveMapDBModelsPackageMapperRef(_mapper))

    /**
     * The component content loads around here share one shape. eventId and componentId address the
     * component, and one mapping class built on _mapper converts the whole response into a single
     * storage model.
     */
    fun getResources(argument: LoadResourcesDomainBody): Single<ResourceCategoriesWithResourcesDB> =
        _restService.getResources(argument.eventId, argument.componentId).map(ToResourceCategoriesWithResourcesDBFunction(_mapper))

    fun getExhibitors(argument: LoadExhibitorsDomainBody): Single<ExhibitorsDBInsertModel> =
        _restService.getExhibitors(argument.eventId, argument.componentId).map(ToExhibitorsDBInsertModelRef(_mapper))

    fun getVenues(argument: GetVenuesDomainBody): Single<VenuesCategoriesWithVenuesDB> =
        _restService.getVenues(argument.eventId, argument.componentId).map(VenuesCategoriesWithVenuesMapping(_mapper))

    fun loadBanners(domainBody: LoadBannersDomainBody): Single<List<BannerDB>> =
        _restService.getBanners(domainBody.eventId, domainBody.componentId).map(DbBannersMapping(_mapper))

    fun getAudioVisuals(eventId: Int, componentId: Int): Single<AudioVisualsCategoriesWithAudioVisualsDB> =
        _restService.getAudioVisuals(eventId, componentId).map(AudioVisualsCategoriesFunction(_mapper))

    fun getPartners(eventId: Int, componentId: Int): Single<PartnersCategoriesWithPartnersAndContactPersonsDB> =
        _restService.getPartners(eventId, componentId).map(ToPartnersCategoriesWithPartnersDBFunction(_mapper))

    fun getSocialMediaChannels(eventId: Int, socialMediaComponentId: Int): Single<List<SocialMediaChannel>> =
        _restService.getSocialMediaChannels(eventId, socialMediaComponentId).map(ToSocialMediaChannelListDBFunction(_mapper))

    /**
     * News is paged by limit and a nullable lastDate of type Long, not by an item id as the other
     * feeds are.
     */
    fun getSocialMediaNews(eventId: Int, socialMediaComponentId: Int, limit: Int, lastDate: Long?): Single<PagedSocialMediaNewsDB> =
        _restService.getSocialMediaNews(eventId, socialMediaComponentId, limit, lastDate).map(ToPagedSocialMediaNewsDBFunction(_mapper))

    // Quizzes

    fun getQuizzes(eventId: Int, componentId: Int): Single<List<QuizWithQuestionsDB>> =
        _restService.getQuizzes(eventId, componentId).map(ToQuizWithQuestionsDBFunction(_mapper))

    /**
     * The mapper converts the stored responses into the submit body, and the answer is reduced to
     * a Boolean by ResponseSuccessFilter.
     */
    fun submitQuiz(quizId: Int, responses: List<QuizResponseDB>): Single<Boolean> =
        _restService.submitQuiz(quizId, _mapper.toSubmitQuizRequestBody(responses)).map(ResponseSuccessFilter)

    /**
     * numberOfCorrectAnswers and visibleResults are not sent to the server. Only
     * QuizResultListMapper receives them, together with the result list.
     */
    fun getQuizResult(quizId: Int, numberOfCorrectAnswers: Int, visibleResults: Boolean): Single<QuizResultDB> =
        _restService.getQuizResults(quizId).map(QuizResultListMapper(numberOfCorrectAnswers, visibleResults))

    // Treasure hunt

    override fun getTreasureHuntMyPoints(domainBody: GetMyTreasureHuntTreasuresDomainBody): Single<List<TreasureHuntTreasureDomainModel>> =
        _restService.getTreasureHuntTreasures(domainBody.eventId, domainBody.componentId).map(TreasureHuntTreasuresMapping(_mapper))

    override fun getTreasureHuntLeaderBoard(domainBody: GetTreasureHuntLeaderBoardDomainBody): Single<List<TreasureHuntLeaderBoardEntryDomainModel>> =
        _restService.getTreasureHuntLeaderBoard(domainBody.eventId, domainBody.componentId).map(TreasureHuntLeaderBoardMapping(_mapper))

    override fun validateTreasureHuntQrCode(domainBody: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel> =
        _restService.validateTreasureHuntQrCode(domainBody.eventId, domainBody.treasureId).map { it.toDomainTresureHuntTreasure(_mapper) }

    // Business matching

    fun getMeetingSessions(domainBody: LoadBusinessMatchingMeetingSessionsDomainBody): Single<List<BusinessMatchingMeetingSessionDB>> =
        _restService.getMeetingSessions(domainBody.eventId, domainBody.componentId).map(MeetingSessionListMapper(domainBody))

    fun getMeetings(domainBody: LoadBusinessMatchingMeetingsDomainBody): Single<BusinessMatchingMeetingsWithUsersDB> =
        _restService.getMeetings(domainBody.eventId, domainBody.componentId).map(BusinessMatchingInvitationsMapper(domainBody))

    /**
     * MeetingRequestBody is filled by position in the order recipient, session id, start, end,
     * message, place id and custom place name. Only creation names a recipient, through toUserId.
     */
    fun createMeeting(domainBody: CreateBusinessMatchingMeetingDomainBody): Single<BusinessMatchingMeetingsWithUsersDB> =
        _restService.createMeeting(
            domainBody.eventId,
            domainBody.componentId,
            MeetingRequestBody(domainBody.toUserId, domainBody.sessionId, domainBody.timeStart, domainBody.timeEnd, domainBody.message, domainBody.placeId, domainBody.customPlaceName)
        ).map(BusinessMatchingMeetingMapper(domainBody))

    /**
     * Rescheduling passes null as the recipient and identifies the existing meeting through the
     * separate meetingId argument.
     */
    fun rescheduleMeeting(domainBody: RescheduleBusinessMatchingMeetingDomainBody): Single<BusinessMatchingMeetingsWithUsersDB> =
        _restService.rescheduleMeeting(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.meetingId,
            MeetingRequestBody(null, domainBody.sessionId, domainBody.timeStart, domainBody.timeEnd, domainBody.message, domainBody.placeId, domainBody.customPlaceName)
        ).map(BusinessMatchingMeetingWithUsersMapper(domainBody))

    /**
     * Accepting sends null for both the recipient and the message, and keeps the session, times
     * and place from the domain body.
     */
    fun acceptMeeting(domainBody: AcceptBusinessMatchingMeetingDomainBody): Single<BusinessMatchingMeetingsWithUsersDB> =
        _restService.acceptMeeting(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.meetingId,
            MeetingRequestBody(null, domainBody.sessionId, domainBody.timeStart, domainBody.timeEnd, null, domainBody.placeId, domainBody.customPlaceName)
        ).map(BusinessMatchingMeetingDbMapper(domainBody))

    fun rejectMeeting(domainBody: RejectBusinessMatchingMeetingDomainBody): Single<Boolean> =
        _restService.rejectMeeting(domainBody.eventId, domainBody.componentId, domainBody.meetingId).map(ResponseSuccessFilter)

    fun deleteMeeting(domainBody: DeleteBusinessMatchingMeetingDomainBody): Single<Boolean> =
        _restService.deleteMeeting(domainBody.eventId, domainBody.componentId, domainBody.meetingId).map(ResponseSuccessFilter)

    override fun joinBusinessMatchingVideoCall(argument: JoinBusinessMatchingVideoCallDomainBody): Single<Boolean> =
        _restService.joinMeetingVideoCall(argument.eventId, argument.componentId, argument.meetingId).map(ResponseSuccessFilter)

    /**
     * Free-ride suggestions are mapped from this single response. By contrast,
     * getBusinessMatchingMeetingSuggestions zips its request with getDomainEvent, and Single.zip
     * there fails as soon as either of its two requests fails.
     */
    override fun getBusinessMatchingFreeRideMeetingSuggestion(
        argument: GetBusinessMatchingFreeRideSuggestionsDomainBody
    ): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>> =
        _restService.getMeetingSuggestions(argument.eventId, argument.componentId, argument.userId)
            .map { _mapper.toDomainBusinessMatchingFreeRideSuggestions(it) }

    /**
     * The suggestions are laid out on the event's days, so the event is fetched with them.
     */
    override fun getBusinessMatchingMeetingSuggestions(
        argument: GetBusinessMatchingMeetingSemiRideSuggestionDomainBody
    ): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>> =
        Single.zip(
            _restService.getMeetingSuggestionsForMeeting(argument.eventId, argument.componentId, argument.meetingId),
            getDomainEvent(argument.eventId),
            BiFunction { suggestions, event -> _mapper.toDomainBusinessMatchingSemiRideSuggestions(suggestions, event) }
        )

    // Feed wall

    fun getFeedWallChannels(eventId: Int, componentId: Int): Single<List<FeedWallChannelDB>> =
        _restService.getFeedWallChannels(eventId, componentId).map { _mapper.toFeedWallChannelDB(it, componentId) }

    /**
     * Threads are paged by the nullable lastThreadId. channelId is sent in the request and is also
     * given to toFeedWallInsertModelWithMeta.
     */
    fun getFeedWallThreads(eventId: Int, componentId: Int, channelId: Int, lastThreadId: Int?): Single<FeedWallInsertModelWithMeta> =
        _restService.getFeedWallThreads(eventId, componentId, channelId, lastThreadId)
            .map { _mapper.toFeedWallInsertModelWithMeta(it, channelId) }

    /**
     * Here channelId is not part of the request and reaches only FeedWallThreadMapper, just as in
     * editFeedWallThread. createFeedWallThread sends channelId and maps with
     * FeedWallThreadMapper2.
     */
    fun getFeedWallThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<FeedWallThreadWithLastCommentAndUsers> =
        _restService.getFeedWallThread(eventId, componentId, threadId).map(FeedWallThreadMapper(channelId))

    fun createFeedWallThread(eventId: Int, componentId: Int, channelId: Int, message: String, attachmentId: Int?): Single<FeedWallThreadWithLastCommentAndUsers> =
        _restService.createFeedWallThread(eventId, componentId, channelId, FeedWallPostRequestBody(message, attachmentId))
            .map(FeedWallThreadMapper2(channelId))

    fun editFeedWallThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String, attachmentId: Int?): Single<FeedWallThreadWithLastCommentAndUsers> =
        _restService.editFeedWallThread(eventId, componentId, threadId, FeedWallPostRequestBody(message, attachmentId))
            .map(FeedWallThreadMapper(channelId))

    /**
     * Deleting a thread or a comment uses its own delete mapper, whereas reporting uses
     * ResponseSuccessFilter.
     */
    fun deleteFeedWallThread(eventId: Int, componentId: Int, threadId: Int): Single<Boolean> =
        _restService.deleteFeedWallThread(eventId, componentId, threadId).map(FeedWallDeletePostMapper)

    /**
     * Answers with the thread's new number of likes.
     */
    fun updateFeedWallThreadIsLikedStatus(eventId: Int, componentId: Int, threadId: Int, isLiked: Boolean): Single<Int> =
        if (isLiked) {
            // The like or unlike choice works as it does for photos and discussion posts. Here
            // likesCount is read from the response.
            _restService.likeFeedWallThread(eventId, componentId, threadId)
        } else {
            _restService.unlikeFeedWallThread(eventId, componentId, threadId)
        }.map { it.likesCount }

    fun reportFeedWallThread(eventId: Int, componentId: Int, threadId: Int): Single<Boolean> =
        _restService.reportFeedWallThread(eventId, componentId, threadId).map(ResponseSuccessFilter)

    /**
     * Comments are paged by the nullable lastCommentId, and FeedWallCommentsMapper is built from
     * the requested threadId.
     */
    fun getFeedWallComments(eventId: Int, componentId: Int, threadId: Int, lastCommentId: Int?): Single<List<FeedWallCommentWithUserDB>> =
        _restService.getFeedWallComments(eventId, componentId, threadId, lastCommentId).map(FeedWallCommentsMapper(threadId))

    /**
     * FeedWallPostRequestBody gets only the message, so its attachment argument keeps its default
     * and comments created here carry no attachment.
     */
    fun createFeedWallComment(eventId: Int, componentId: Int, threadId: Int, message: String): Single<FeedWallCommentWithUserDB> =
        _restService.createFeedWallComment(eventId, componentId, threadId, FeedWallPostRequestBody(message))
            .map(FeedWallCommentMapper(threadId))

    fun deleteFeedWallComment(eventId: Int, componentId: Int, commentId: Int): Single<Boolean> =
        _restService.deleteFeedWallComment(eventId, componentId, commentId).map(FeedWallDeleteCommentMapper)

    fun reportFeedWallComment(eventId: Int, componentId: Int, commentId: Int): Single<Boolean> =
        _restService.reportFeedWallComment(eventId, componentId, commentId).map(ResponseSuccessFilter)

    /**
     * The constants are private to this class and shared by all of its instances.
     */
    private companion object {
        // This is sent as the page size on every attendee search and load, for every source. The
        // check-in lists do not use it; they take their limit from the domain body or send null.
        const val ATTENDEES_PAGE_SIZE = 40
        // Only loadPhotoPage uses this as the number of photos per page.
        const val PHOTOS_PAGE_SIZE = 60
    }
}
