/*
 * Retrofit turns each method into an HTTP request against the app server, grouped by feature:
 * account, friends, inbox, notifications, events, attendees and check-in, then one group per
 * component type. Every call returns an RxJava Single, which sends its request only when
 * subscribed and sends it again on each new subscription. Calls typed Single<Response<Unit>> emit
 * the response for any HTTP status, so callers must check isSuccessful. Calls typed with a body
 * model fail the Single with an HttpException on a non-2xx status. A null @Query argument is left
 * out of the URL, so passing null for a cursor sends the request without it.
 */
package com.quaderel.data.rest.service

import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRatingResponse
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRequestBody
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostResponse
import com.quaderel.data.rest.model.agenda.SessionAttendanceResponse
import com.quaderel.data.rest.model.agenda.SessionAttendancesRequestBody
import com.quaderel.data.rest.model.agenda.SessionRatingRequestBody
import com.quaderel.data.rest.model.agenda.SessionRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.AttendEventResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.audiovisuals.AudioVisualsCategoryResponse
import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody
import com.quaderel.data.rest.model.auth.DeviceTokenRequestBody
import com.quaderel.data.rest.model.auth.IsSuccessResponse
import com.quaderel.data.rest.model.auth.LoginRequestBody
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.auth.RegisterRequestBody
import com.quaderel.data.rest.model.auth.RegisterResponse
import com.quaderel.data.rest.model.auth.RemindPasswordRequestBody
import com.quaderel.data.rest.model.auth.SocialLoginRequestBody
import com.quaderel.data.rest.model.banner.BannerResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingInvitationsResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingSuggestionsResponse
import com.quaderel.data.rest.model.businessmatching.MeetingRequestBody
import com.quaderel.data.rest.model.businessmatching.MeetingSessionResponse
import com.quaderel.data.rest.model.checkin.CheckInRequestBody
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.event.EventIdsRequestBody
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.data.rest.model.event.LeaveEventResponse
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import com.quaderel.data.rest.model.feedwall.FeedWallChannelResponse
import com.quaderel.data.rest.model.feedwall.FeedWallCommentResponse
import com.quaderel.data.rest.model.feedwall.FeedWallCommentsWithMetaResponse
import com.quaderel.data.rest.model.feedwall.FeedWallDeleteCommentResponse
import com.quaderel.data.rest.model.feedwall.FeedWallDeletePostResponse
import com.quaderel.data.rest.model.feedwall.FeedWallPostRequestBody
import com.quaderel.data.rest.model.feedwall.FeedWallThreadLikeResponse
import com.quaderel.data.rest.model.feedwall.FeedWallThreadResponse
import com.quaderel.data.rest.model.feedwall.FeedWallThreadsWithMetaResponse
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.CreateInboxThreadRequestBody
import com.quaderel.data.rest.model.inbox.InboxMessageRequestBody
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import com.quaderel.data.rest.model.notification.DeleteNotificationResponse
import com.quaderel.data.rest.model.notification.NotificationsResponse
import com.quaderel.data.rest.model.notification.PatchNotificationsResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.photobooth.PhotoBoothLikeResponse
import com.quaderel.data.rest.model.photobooth.PhotoBoothPhotoRequestBody
import com.quaderel.data.rest.model.photobooth.PhotoBoothResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.DeleteUserResponse
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app server's API. Paths are relative to the base URL, which ends in /api/v1/. Everything
 * that belongs to an event lives under events/{eventId}/, where HeaderInterceptor adds the
 * event's AccessCode and ErrorInterceptor reads the event id. Paging cursors are optional queries.
 */
interface RestService {

    // Authorization and account

    @POST("tokens")
    fun loginUserWithEmail(@Body body: LoginRequestBody): Single<LoginResponse>

    /**
     * Returns the same LoginResponse as the email login; the Facebook and LinkedIn calls differ
     * only in path and share SocialLoginRequestBody.
     */
    @POST("tokens/facebook")
    fun loginUserWithFacebook(@Body body: SocialLoginRequestBody): Single<LoginResponse>

    /**
     * Identical in shape to loginUserWithFacebook; only the tokens/ subpath chooses the provider.
     */
    @POST("tokens/linkedin")
    fun loginUserWithLinkedIn(@Body body: SocialLoginRequestBody): Single<LoginResponse>

    /**
     * DELETE on the same tokens path the logins POST to. The Response<Unit> wrapper means a 401 or
     * 500 still arrives as a success emission, so a failed logout must be read from the status
     * code.
     */
    @DELETE("tokens")
    fun logOutUser(): Single<Response<Unit>>

    /**
     * Registration is a POST to the users collection; the user's own record is then read and
     * written through users/me.
     */
    @POST("users")
    fun registerUser(@Body body: RegisterRequestBody): Single<RegisterResponse>

    /**
     * The body carries a success flag, yet a non-2xx status still fails the Single before that
     * flag can be read.
     */
    @POST("password_reminders")
    fun remindPassword(@Body body: RemindPasswordRequestBody): Single<IsSuccessResponse>

    /**
     * Like the other users/me calls, the path holds no user id, and the answer uses the same
     * success-flag model as remindPassword.
     */
    @PUT("users/me/password")
    fun changePassword(@Body body: ChangePasswordRequestBody): Single<IsSuccessResponse>

    /**
     * Response<Unit> lets the caller see any HTTP status for the token upload without the Single
     * failing.
     */
    @POST("devices")
    fun sendFCMRegistrationToken(@Body body: DeviceTokenRequestBody): Single<Response<Unit>>

    /**
     * Returns the same UserResponse model as updateCurrentUser and getUserById.
     */
    @GET("users/me")
    fun getCurrentUser(): Single<UserResponse>

    /**
     * PUT with UpdateUserBody; the reply is a full UserResponse rather than only a status.
     */
    @PUT("users/me")
    fun updateCurrentUser(@Body body: UpdateUserBody): Single<UserResponse>

    /**
     * DELETE on users/me; the reply is a DeleteUserResponse model, so an HTTP error fails the
     * Single.
     */
    @DELETE("users/me")
    fun deleteUser(): Single<DeleteUserResponse>

    /**
     * userId is a String, like the ids in the friends and invitation calls, and Retrofit
     * URL-encodes it into the path segment.
     */
    @GET("users/{userId}")
    fun getUserById(@Path("userId") userId: String): Single<UserResponse>

    /**
     * Unlike getUserById, this path sits under events/{eventId}/, so it needs the event id as well
     * as the user id.
     */
    @POST("events/{eventId}/users/{userId}/video_calls")
    fun joinVideoCallWithUser(@Path("eventId") eventId: Int, @Path("userId") userId: String): Single<Response<Unit>>

    @Multipart
    @POST("attachments")
    fun uploadAttachment(@Part file: MultipartBody.Part): Single<AttachmentResponse>

    /**
     * attachmentId is an Int path segment; the Response<Unit> reply delivers every HTTP status as
     * a value.
     */
    @DELETE("attachments/{attachmentId}")
    fun deleteAttachment(@Path("attachmentId") attachmentId: Int): Single<Response<Unit>>

    /**
     * Read from users/me, so no event id is sent; buySessionTicket and deleteSessionTicket are the
     * per-session calls on reservations.
     */
    @GET("users/me/ticket_reservations")
    fun getUserTicketReservations(): Single<UserTicketReservationsResponse>

    // Friends

    @GET("users/me/friends")
    fun getMyFriends(
        @Query("limit") limit: Int?,
        @Query("lastId") lastId: String?,
        @Query("updatedAfter") updatedAfter: Long?
    ): Single<PaginatedUsersResponse>

    /**
     * query and page are always sent, while lastId is dropped when null; e.g. searchFriends("ann",
     * 1, null) requests users/me/friends/search?query=ann&page=1.
     */
    @GET("users/me/friends/search")
    fun searchFriends(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("lastId") lastId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * limit is required here, unlike getMyFriends, where it may be null; lastId pages through the
     * results.
     */
    @GET("users/me/people_you_may_know")
    fun getPeopleYouMayKnow(@Query("limit") limit: Int, @Query("lastId") lastId: String?): Single<PaginatedUsersResponse>

    /**
     * Returns the PendingInvitationsResponse that the three invitation calls below also return.
     */
    @GET("users/me/friend_invitations")
    fun getFriendInvitations(): Single<PendingInvitationsResponse>

    /**
     * POST, PUT and DELETE on the same friend_invitations/{userId} path drive an invitation; each
     * reply has the same model as getFriendInvitations.
     */
    @POST("users/me/friend_invitations/{userId}")
    fun sendFriendInvitation(@Path("userId") userId: String): Single<PendingInvitationsResponse>

    /**
     * Accepting is a PUT on the invitation path of userId; no body is sent.
     */
    @PUT("users/me/friend_invitations/{userId}")
    fun acceptFriendInvitation(@Path("userId") userId: String): Single<PendingInvitationsResponse>

    /**
     * The DELETE counterpart of the two calls above, with the same reply model.
     */
    @DELETE("users/me/friend_invitations/{userId}")
    fun cancelFriendInvitation(@Path("userId") userId: String): Single<PendingInvitationsResponse>

    /**
     * Removing a friend uses the friends path, not friend_invitations, and returns only a status.
     */
    @DELETE("users/me/friends/{userId}")
    fun deleteFriend(@Path("userId") userId: String): Single<Response<Unit>>

    // Inbox

    @GET("inbox/threads")
    fun getInboxThreads(@Query("cursor") cursor: Long?): Single<InboxThreadsResponse>

    /**
     * threadId is an Int, while inbox user ids are Strings, as findInboxThread's userIds shows.
     */
    @GET("inbox/threads/{threadId}")
    fun getInboxThread(@Path("threadId") threadId: Int): Single<InboxThreadResponse>

    /**
     * The thread whose users are exactly the given ones; 404 when there is none.
     */
    @GET("inbox/threads/search")
    fun findInboxThread(@Query("userIds") userIds: List<String>): Single<InboxThreadResponse>

    /**
     * findInboxThread is not wrapped in Response, so the 404 its comment names fails its Single
     * with an HttpException; this POST is the call that makes a thread.
     */
    @POST("inbox/threads")
    fun createInboxThread(@Body body: CreateInboxThreadRequestBody): Single<InboxThreadResponse>

    /**
     * PUT with no body; the thread is named by its path alone.
     */
    @PUT("inbox/threads/{threadId}/read")
    fun markInboxThreadAsRead(@Path("threadId") threadId: Int): Single<Response<Unit>>

    /**
     * cursor is a Long and is left off when null, so getInboxMessages(5, null) requests
     * inbox/threads/5/messages with no query.
     */
    @GET("inbox/threads/{threadId}/messages")
    fun getInboxMessages(
        @Path("threadId") threadId: Int,
        @Query("cursor") cursor: Long?
    ): Single<InboxMessagesResponse>

    /**
     * Sends one message into an existing thread and returns it as an InboxMessageResponse.
     */
    @POST("inbox/threads/{threadId}/messages")
    fun sendInboxMessage(
        @Path("threadId") threadId: Int,
        @Body body: InboxMessageRequestBody
    ): Single<InboxMessageResponse>

    // Notifications

    @GET("notifications")
    fun getNotifications(@Query("lastId") lastId: Int?): Single<NotificationsResponse>

    /**
     * Marks every notification as read.
     */
    @PATCH("notifications")
    fun markNotificationsAsRead(): Single<PatchNotificationsResponse>

    /**
     * Deletes one notification by Int id, unlike markNotificationsAsRead, which takes no id.
     */
    @DELETE("notifications/{notificationId}")
    fun deleteNotification(@Path("notificationId") notificationId: Int): Single<DeleteNotificationResponse>

    // Events

    /**
     * The dashboard's event groups.
     */
    @GET("init")
    fun initialize(): Single<List<InitResponse>>

    /**
     * Events of one group from initialize(); lastId is an Int here, whereas user lists page by
     * String ids.
     */
    @GET("event_groups/{eventGroupId}/events")
    fun getEvents(
        @Path("eventGroupId") eventGroupId: Int,
        @Query("lastId") lastId: Int?
    ): Single<EventListResponse>

    /**
     * Retrofit writes the Doubles with toString, which always uses a dot, e.g.
     * lat=52.23&lng=21.01. Magnitudes under 0.001 come out in exponent form, such as 1.0E-4.
     */
    @GET("events/nearby")
    fun getEventsByLocation(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("lastId") lastId: Int?
    ): Single<EventListResponse>

    /**
     * query is required and URL-encoded; the reply is a SearchEventsResponse, not the
     * EventListResponse of the paged calls.
     */
    @GET("events/search")
    fun searchForEvents(@Query("query") query: String): Single<SearchEventsResponse>

    /**
     * Returns a plain list with no paging, unlike getEvents and getEventsByLocation.
     */
    @GET("users/me/events")
    fun getMyEvents(): Single<List<EventResponse>>

    /**
     * Takes several event ids in one EventIdsRequestBody and answers with a list of
     * AttendEventResponse.
     */
    @POST("users/me/events")
    fun attendEvents(@Body body: EventIdsRequestBody): Single<List<AttendEventResponse>>

    @POST("users/me/events/leave")
    fun leaveEvents(@Body body: EventIdsRequestBody): Single<List<LeaveEventResponse>>

    /**
     * The profile tags of the given events.
     */
    @GET("user_tags")
    fun getUserTags(@Query("eventIds") eventIds: List<Int>): Single<List<ProfileTagResponse>>

    /**
     * One event by Int id, the same id that the events/{eventId}/ paths below take.
     */
    @GET("events/{eventId}")
    fun getEvent(@Path("eventId") eventId: Int): Single<EventResponse>

    /**
     * Returns a RestComponent list, the same model that getCommonComponents returns for one event
     * and one user.
     */
    @GET("events/{eventId}/components")
    fun getComponents(@Path("eventId") eventId: Int): Single<List<RestComponent>>

    /**
     * No component id is needed here, unlike getAgendaSessions.
     */
    @GET("events/{eventId}/days")
    fun getEventDays(@Path("eventId") eventId: Int): Single<List<AgendaSessionDayResponse>>

    /**
     * Tags of one event by path id; getUserTags takes several events as a repeated query instead,
     * e.g. eventIds=1&eventIds=2.
     */
    @GET("events/{eventId}/user_tags")
    fun getEventUserTags(@Path("eventId") eventId: Int): Single<List<ProfileTagResponse>>

    /**
     * 204 when the code fits the event, 403 user_access.access_code_invalid when it does not.
     */
    @POST("events/{eventId}/access_code")
    fun validateAccessCode(
        @Path("eventId") eventId: Int,
        @Header("AccessCode") accessCode: String
    ): Single<Response<Unit>>

    /**
     * POST with no body; Response<Unit> hands back the status, whatever it is.
     */
    @POST("events/{eventId}/whitelist_requests")
    fun sendRequestForWhiteList(@Path("eventId") eventId: Int): Single<Response<Unit>>

    /**
     * userUuid is a String path segment; the reply uses RestComponent, like getComponents.
     */
    @GET("events/{eventId}/users/{userUuid}/common_components")
    fun getCommonComponents(
        @Path("eventId") eventId: Int,
        @Path("userUuid") userUuid: String
    ): Single<List<RestComponent>>

    /**
     * Reads the event's unavailability list; sendUnavailability below PUTs a list to the same
     * path.
     */
    @GET("events/{eventId}/unavailability")
    fun getUnavailability(@Path("eventId") eventId: Int): Single<List<UnavailabilityResponse>>

    /**
     * PUT to the same path as the GET, returning the same List<UnavailabilityResponse>, so the
     * reply has the shape of a fresh read.
     */
    @PUT("events/{eventId}/unavailability")
    fun sendUnavailability(
        @Path("eventId") eventId: Int,
        @Body body: UnavailabilityListRequestBody
    ): Single<List<UnavailabilityResponse>>

    // Attendees and check-in

    @GET("events/{eventId}/attendees")
    fun getEventAttendees(
        @Path("eventId") eventId: Int,
        @Query("query") query: String?,
        @Query("limit") limit: Int?,
        @Query("lastUserId") lastUserId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * All three queries may be null and are then left out; e.g. (3, 7, null, 20, null) requests
     * events/3/components/7/attendees?limit=20.
     */
    @GET("events/{eventId}/components/{componentId}/attendees")
    fun getComponentAttendees(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Query("query") query: String?,
        @Query("limit") limit: Int?,
        @Query("lastUserId") lastUserId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Same query shape as the two calls above, scoped to a session under
     * events/{eventId}/sessions/, with no component id.
     */
    @GET("events/{eventId}/sessions/{sessionId}/attendees")
    fun getAgendaSessionAttendees(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Query("query") query: String?,
        @Query("limit") limit: Int?,
        @Query("lastUserId") lastUserId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Check-in user list for the whole event, with the same query, limit and lastUserId rules as
     * getEventAttendees.
     */
    @GET("events/{eventId}/check_in/users")
    fun getEventCheckInUsers(
        @Path("eventId") eventId: Int,
        @Query("query") query: String?,
        @Query("limit") limit: Int?,
        @Query("lastUserId") lastUserId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Starts at components/, not events/, so no event id is in the path and the session is named
     * by component and session ids.
     */
    @GET("components/{componentId}/sessions/{sessionId}/check_in/users")
    fun getAgendaSessionCheckInUsers(
        @Path("componentId") componentId: Int,
        @Path("sessionId") sessionId: Int,
        @Query("query") query: String?,
        @Query("limit") limit: Int?,
        @Query("lastUserId") lastUserId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Check-in and check-out of an event share CheckInRequestBody and return a
     * UserSummaryResponse, whose checkedIn field is a nullable Boolean.
     */
    @POST("events/{eventId}/check_in")
    fun checkInEventUser(@Path("eventId") eventId: Int, @Body body: CheckInRequestBody): Single<UserSummaryResponse>

    /**
     * Mirror of checkInEventUser; only the check_out path segment differs.
     */
    @POST("events/{eventId}/check_out")
    fun checkOutEventUser(@Path("eventId") eventId: Int, @Body body: CheckInRequestBody): Single<UserSummaryResponse>

    /**
     * Session-level check-in, addressed by component and session ids without an event id, with the
     * same body and reply as the event-level call.
     */
    @POST("components/{componentId}/sessions/{sessionId}/check_in")
    fun checkInAgendaSessionUser(
        @Path("componentId") componentId: Int,
        @Path("sessionId") sessionId: Int,
        @Body body: CheckInRequestBody
    ): Single<UserSummaryResponse>

    /**
     * Mirror of checkInAgendaSessionUser on the check_out path.
     */
    @POST("components/{componentId}/sessions/{sessionId}/check_out")
    fun checkOutAgendaSessionUser(
        @Path("componentId") componentId: Int,
        @Path("sessionId") sessionId: Int,
        @Body body: CheckInRequestBody
    ): Single<UserSummaryResponse>

    // Agenda

    @GET("events/{eventId}/components/{componentId}/sessions")
    fun getAgendaSessions(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<AgendaSessionResponse>>

    /**
     * One session, named by event, component and session ids; getAgendaSessions returns the whole
     * list for the component.
     */
    @GET("events/{eventId}/components/{componentId}/sessions/{sessionId}")
    fun getAgendaSession(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("sessionId") sessionId: Int
    ): Single<AgendaSessionResponse>

    /**
     * The path puts sessions directly under the event, with no component id, as do the rating,
     * ticket and discussion calls below.
     */
    @GET("events/{eventId}/sessions/{sessionId}/rating")
    fun getSessionRating(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int
    ): Single<SessionRatingResponse>

    /**
     * Returns a list of AgendaSessionMyRatingResponse, separate from the single
     * SessionRatingResponse of getSessionRating.
     */
    @GET("events/{eventId}/sessions/{sessionId}/my_ratings")
    fun getMyAgendaSessionRatings(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int
    ): Single<List<AgendaSessionMyRatingResponse>>

    /**
     * Posts to ratings (plural) while getSessionRating reads rating (singular); the reply is only
     * a status.
     */
    @POST("events/{eventId}/sessions/{sessionId}/ratings")
    fun sendSessionRating(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Body body: SessionRatingRequestBody
    ): Single<Response<Unit>>

    /**
     * The user's add/remove commands for the event's sessions, oldest first.
     */
    @GET("events/{eventId}/session_attendances")
    fun getSessionAttendances(@Path("eventId") eventId: Int): Single<List<SessionAttendanceResponse>>

    /**
     * Applies the commands and answers with the event's attendances after them.
     */
    @POST("events/{eventId}/session_attendances")
    fun sendSessionAttendances(
        @Path("eventId") eventId: Int,
        @Body body: SessionAttendancesRequestBody
    ): Single<List<SessionAttendanceResponse>>

    /**
     * POST on one ticket of the session; the reply is an AgendaSessionTicketReservationResponse.
     */
    @POST("events/{eventId}/sessions/{sessionId}/tickets/{ticketId}/reservations")
    fun buySessionTicket(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Path("ticketId") ticketId: Int
    ): Single<AgendaSessionTicketReservationResponse>

    /**
     * DELETE on the same reservations path, named by ticket id and not by a reservation id.
     */
    @DELETE("events/{eventId}/sessions/{sessionId}/tickets/{ticketId}/reservations")
    fun deleteSessionTicket(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Path("ticketId") ticketId: Int
    ): Single<Response<Unit>>

    /**
     * All discussion posts of the session in one list, with no paging query.
     */
    @GET("events/{eventId}/sessions/{sessionId}/discussion_posts")
    fun getSessionDiscussionPosts(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int
    ): Single<List<SessionDiscussionPostResponse>>

    /**
     * Returns one SessionDiscussionPostResponse, the same model as the items of
     * getSessionDiscussionPosts.
     */
    @POST("events/{eventId}/sessions/{sessionId}/discussion_posts")
    fun sendSessionDiscussionPost(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Body body: SessionDiscussionPostRequestBody
    ): Single<SessionDiscussionPostResponse>

    /**
     * Deletes by postId; only the status comes back.
     */
    @DELETE("events/{eventId}/sessions/{sessionId}/discussion_posts/{postId}")
    fun deleteSessionDiscussionPost(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Path("postId") postId: Int
    ): Single<Response<Unit>>

    /**
     * Like and unlike are POST and DELETE on the same likes path, and both return
     * SessionDiscussionPostRatingResponse.
     */
    @POST("events/{eventId}/sessions/{sessionId}/discussion_posts/{postId}/likes")
    fun likeSessionDiscussionPost(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Path("postId") postId: Int
    ): Single<SessionDiscussionPostRatingResponse>

    /**
     * DELETE counterpart of likeSessionDiscussionPost, with the same reply model.
     */
    @DELETE("events/{eventId}/sessions/{sessionId}/discussion_posts/{postId}/likes")
    fun unlikeSessionDiscussionPost(
        @Path("eventId") eventId: Int,
        @Path("sessionId") sessionId: Int,
        @Path("postId") postId: Int
    ): Single<SessionDiscussionPostRatingResponse>

    // Speakers

    @GET("events/{eventId}/components/{componentId}/speakers")
    fun getSpeakers(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<SpeakerResponse>>

    /**
     * One speaker by event and speaker id; unlike getSpeakers, no component id is needed.
     */
    @GET("events/{eventId}/speakers/{speakerId}")
    fun getSpeaker(
        @Path("eventId") eventId: Int,
        @Path("speakerId") speakerId: Int
    ): Single<SpeakerResponse>

    // Photo booth

    @GET("events/{eventId}/components/{componentId}/photos")
    fun getPhotos(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Query("limit") limit: Int,
        @Query("lastTimestamp") lastTimestamp: Long?
    ): Single<List<PhotoBoothResponse>>

    /**
     * Returns a PhotoBoothResponse, the same model that getPhotos lists.
     */
    @POST("events/{eventId}/components/{componentId}/photos")
    fun addPhoto(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Body body: PhotoBoothPhotoRequestBody
    ): Single<PhotoBoothResponse>

    /**
     * photoId is an Int under the component's photos path; the reply carries only a status.
     */
    @DELETE("events/{eventId}/components/{componentId}/photos/{photoId}")
    fun deletePhoto(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("photoId") photoId: Int
    ): Single<Response<Unit>>

    /**
     * Reporting is a POST with no body; Response<Unit> delivers any status as a value.
     */
    @POST("events/{eventId}/components/{componentId}/photos/{photoId}/reports")
    fun reportPhoto(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("photoId") photoId: Int
    ): Single<Response<Unit>>

    /**
     * Like and unlike share the likes path through POST and DELETE, and both return
     * PhotoBoothLikeResponse.
     */
    @POST("events/{eventId}/components/{componentId}/photos/{photoId}/likes")
    fun likePhoto(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("photoId") photoId: Int
    ): Single<PhotoBoothLikeResponse>

    /**
     * DELETE counterpart of likePhoto.
     */
    @DELETE("events/{eventId}/components/{componentId}/photos/{photoId}/likes")
    fun unlikePhoto(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("photoId") photoId: Int
    ): Single<PhotoBoothLikeResponse>

    // Component contents

    @GET("events/{eventId}/components/{componentId}/interactive_maps")
    fun getInteractiveMaps(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<InteractiveMapResponse>>

    /**
     * Returns resource categories, not single resources.
     */
    @GET("events/{eventId}/components/{componentId}/resource_categories")
    fun getResources(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<ResourcesCategoryResponse>>

    /**
     * Exhibitors of the component as a flat list, with no category level.
     */
    @GET("events/{eventId}/components/{componentId}/exhibitors")
    fun getExhibitors(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<ExhibitorResponse>>

    /**
     * Returns categories, each with its venues nested inside VenuesCategoryResponse.
     */
    @GET("events/{eventId}/components/{componentId}/venue_categories")
    fun getVenues(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<VenuesCategoryResponse>>

    @GET("events/{eventId}/components/{componentId}/banners")
    fun getBanners(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<BannerResponse>>

    @GET("events/{eventId}/components/{componentId}/audio_visual_categories")
    fun getAudioVisuals(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<AudioVisualsCategoryResponse>>

    /**
     * Like getResources and getAudioVisuals, this returns categories rather than single items.
     */
    @GET("events/{eventId}/components/{componentId}/partner_categories")
    fun getPartners(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<PartnersCategoryResponse>>

    /**
     * Returns the component's channel list without paging; the news call below is the paged one.
     */
    @GET("events/{eventId}/components/{componentId}/social_media_channels")
    fun getSocialMediaChannels(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<SocialMediaChannelResponse>>

    /**
     * limit is always sent and lastTimestamp only when non-null, e.g. (3, 9, 20, null) requests
     * events/3/components/9/social_media_news?limit=20.
     */
    @GET("events/{eventId}/components/{componentId}/social_media_news")
    fun getSocialMediaNews(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Query("limit") limit: Int,
        @Query("lastTimestamp") lastTimestamp: Long?
    ): Single<SocialMediaResponse>

    // Quizzes

    @GET("events/{eventId}/components/{componentId}/quizzes")
    fun getQuizzes(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<QuizResponse>>

    /**
     * The path starts at quizzes/, with no event or component id, so the quiz id alone names it;
     * only the status comes back.
     */
    @POST("quizzes/{quizId}/responses")
    fun submitQuiz(
        @Path("quizId") quizId: Int,
        @Body body: SubmitQuizRequestBody
    ): Single<Response<Unit>>

    /**
     * Results by quiz id, also outside events/, as a list of QuizResultResponse.
     */
    @GET("quizzes/{quizId}/results")
    fun getQuizResults(
        @Path("quizId") quizId: Int
    ): Single<List<QuizResultResponse>>

    // Treasure hunt

    @GET("events/{eventId}/components/{componentId}/treasures")
    fun getTreasureHuntTreasures(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<TreasureHuntTreasureResponse>>

    /**
     * Leaderboard entries as TreasureHuntUserWithPointsResponse, for the same component as
     * getTreasureHuntTreasures.
     */
    @GET("events/{eventId}/components/{componentId}/leaderboard")
    fun getTreasureHuntLeaderBoard(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<TreasureHuntUserWithPointsResponse>>

    /**
     * Scans the treasure the QR code names.
     */
    @POST("events/{eventId}/treasures/{treasureId}/scans")
    fun validateTreasureHuntQrCode(
        @Path("eventId") eventId: Int,
        @Path("treasureId") treasureId: Int
    ): Single<TreasureHuntTreasureResponse>

    // Business matching

    @GET("events/{eventId}/components/{componentId}/meeting_sessions")
    fun getMeetingSessions(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<MeetingSessionResponse>>

    /**
     * Unlike getMeetingSessions, this returns one BusinessMatchingInvitationsResponse rather than
     * a list.
     */
    @GET("events/{eventId}/components/{componentId}/meetings")
    fun getMeetings(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<BusinessMatchingInvitationsResponse>

    /**
     * Create, reschedule and accept all send a MeetingRequestBody and return
     * BusinessMatchingMeetingResponse.
     */
    @POST("events/{eventId}/components/{componentId}/meetings")
    fun createMeeting(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Body body: MeetingRequestBody
    ): Single<BusinessMatchingMeetingResponse>

    /**
     * PUT on the meeting's own path with a new MeetingRequestBody; getMeetingSuggestionsForMeeting
     * is the matching suggestions call.
     */
    @PUT("events/{eventId}/components/{componentId}/meetings/{meetingId}")
    fun rescheduleMeeting(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("meetingId") meetingId: Int,
        @Body body: MeetingRequestBody
    ): Single<BusinessMatchingMeetingResponse>

    /**
     * Accepting also sends a MeetingRequestBody, on the accept subpath.
     */
    @PUT("events/{eventId}/components/{componentId}/meetings/{meetingId}/accept")
    fun acceptMeeting(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("meetingId") meetingId: Int,
        @Body body: MeetingRequestBody
    ): Single<BusinessMatchingMeetingResponse>

    /**
     * Reject is a PUT with no body and returns only a status, unlike accept.
     */
    @PUT("events/{eventId}/components/{componentId}/meetings/{meetingId}/reject")
    fun rejectMeeting(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("meetingId") meetingId: Int
    ): Single<Response<Unit>>

    /**
     * DELETE on the meeting path; only the status comes back.
     */
    @DELETE("events/{eventId}/components/{componentId}/meetings/{meetingId}")
    fun deleteMeeting(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("meetingId") meetingId: Int
    ): Single<Response<Unit>>

    /**
     * The meeting-scoped video call; joinVideoCallWithUser is the call addressed by user instead.
     */
    @POST("events/{eventId}/components/{componentId}/meetings/{meetingId}/video_calls")
    fun joinMeetingVideoCall(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("meetingId") meetingId: Int
    ): Single<Response<Unit>>

    /**
     * Time slots free for both the user and the given one (commonPart), and those free for only
     * one side (mismatchedList).
     */
    @GET("events/{eventId}/components/{componentId}/meeting_suggestions")
    fun getMeetingSuggestions(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Query("userId") userId: String
    ): Single<BusinessMatchingMeetingSuggestionsResponse>

    /**
     * The same, for rescheduling the given meeting with its other user.
     */
    @GET("events/{eventId}/components/{componentId}/meetings/{meetingId}/suggestions")
    fun getMeetingSuggestionsForMeeting(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("meetingId") meetingId: Int
    ): Single<BusinessMatchingMeetingSuggestionsResponse>

    // Feed wall

    @GET("events/{eventId}/components/{componentId}/feedwall_channels")
    fun getFeedWallChannels(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int
    ): Single<List<FeedWallChannelResponse>>

    /**
     * lastThreadId is an Int cursor left off when null, so the first page is
     * channels/{channelId}/threads with no query.
     */
    @GET("events/{eventId}/components/{componentId}/feedwall_channels/{channelId}/threads")
    fun getFeedWallThreads(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("channelId") channelId: Int,
        @Query("lastThreadId") lastThreadId: Int?
    ): Single<FeedWallThreadsWithMetaResponse>

    /**
     * Threads are created under their channel, but read, edited and deleted at
     * feedwall_threads/{threadId} without a channel id.
     */
    @POST("events/{eventId}/components/{componentId}/feedwall_channels/{channelId}/threads")
    fun createFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("channelId") channelId: Int,
        @Body body: FeedWallPostRequestBody
    ): Single<FeedWallThreadResponse>

    /**
     * One thread by id, outside its channel's path.
     */
    @GET("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}")
    fun getFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int
    ): Single<FeedWallThreadResponse>

    /**
     * The PUT reuses FeedWallPostRequestBody, the same body as thread and comment creation.
     */
    @PUT("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}")
    fun editFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int,
        @Body body: FeedWallPostRequestBody
    ): Single<FeedWallThreadResponse>

    /**
     * Returns a FeedWallDeletePostResponse model, so a non-2xx status fails the Single.
     */
    @DELETE("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}")
    fun deleteFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int
    ): Single<FeedWallDeletePostResponse>

    /**
     * Like and unlike are POST and DELETE on the same likes path, both returning
     * FeedWallThreadLikeResponse.
     */
    @POST("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}/likes")
    fun likeFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int
    ): Single<FeedWallThreadLikeResponse>

    /**
     * DELETE counterpart of likeFeedWallThread.
     */
    @DELETE("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}/likes")
    fun unlikeFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int
    ): Single<FeedWallThreadLikeResponse>

    /**
     * POST with no body; Response<Unit> delivers any status.
     */
    @POST("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}/reports")
    fun reportFeedWallThread(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int
    ): Single<Response<Unit>>

    /**
     * lastCommentId is an Int cursor dropped when null; the reply model is
     * FeedWallCommentsWithMetaResponse, not a bare list.
     */
    @GET("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}/comments")
    fun getFeedWallComments(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int,
        @Query("lastCommentId") lastCommentId: Int?
    ): Single<FeedWallCommentsWithMetaResponse>

    /**
     * Comments are created under their thread, but deleted and reported at
     * feedwall_comments/{commentId} without a thread id.
     */
    @POST("events/{eventId}/components/{componentId}/feedwall_threads/{threadId}/comments")
    fun createFeedWallComment(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("threadId") threadId: Int,
        @Body body: FeedWallPostRequestBody
    ): Single<FeedWallCommentResponse>

    /**
     * Returns FeedWallDeleteCommentResponse, so a failing status fails the Single.
     */
    @DELETE("events/{eventId}/components/{componentId}/feedwall_comments/{commentId}")
    fun deleteFeedWallComment(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("commentId") commentId: Int
    ): Single<FeedWallDeleteCommentResponse>

    /**
     * Same report pattern as reportFeedWallThread, on the comment path.
     */
    @POST("events/{eventId}/components/{componentId}/feedwall_comments/{commentId}/reports")
    fun reportFeedWallComment(
        @Path("eventId") eventId: Int,
        @Path("componentId") componentId: Int,
        @Path("commentId") commentId: Int
    ): Single<Response<Unit>>
}
