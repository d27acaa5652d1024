/*
 * Converts REST response models into local database models and domain models, and turns a few
 * domain and database models back into request bodies. Public methods build their results from
 * shared private helpers, above all toAttachmentDB, toUserDB, the tag mappers and DateUtils time
 * conversion. Several mappers flatten a nested response into parallel lists linked only by ids,
 * ready to be inserted together. Unknown enum strings or numbers throw IllegalStateException, and
 * only a few event list mappers catch failures per item. The object keeps no state between calls,
 * so its methods can be called in any order and from any thread.
 */
package com.quaderel.data.mapper

import android.util.Log
import com.quaderel.data.database.model.Attachment as AttachmentDB
import com.quaderel.data.database.model.Tag as TagDB
import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB
import com.quaderel.data.database.model.audiovisual.AudioVisual as AudioVisualDB
import com.quaderel.data.database.model.audiovisuals.AudioVisualsCategoriesWithAudioVisualsDB
import com.quaderel.data.database.model.audiovisualcategories.AudioVisualCategory as AudioVisualsCategoryDB
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.checkin.PagedCheckInUsersDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.ComponentIcon
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDay as EventDayDB
import com.quaderel.data.database.model.event.EventDisplayDB as EventDisplayDataDB
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.database.model.exhibitor.ExhibitorContactPerson as ExhibitorContactPersonDB
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser as ExhibitorContactUserDB
import com.quaderel.data.database.model.exhibitor.ExhibitorDB
import com.quaderel.data.database.model.exhibitors.ExhibitorsDBInsertModel
import com.quaderel.data.database.model.feedwall.FeedWallChannelDB
import com.quaderel.data.database.model.feedwall.FeedWallCommentDB
import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.database.model.feedwall.FeedWallInsertModelWithMeta
import com.quaderel.data.database.model.feedwall.FeedWallThreadDB
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers as FeedWallThreadWithUserAndCommentDB
import com.quaderel.data.database.model.friend.FriendInvitationEntity
import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.inbox.InboxMessageWithUserDB
import com.quaderel.data.database.model.inbox.InboxThreadCountDB as InboxThreadDB
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB as InboxThreadUserEntity
import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.database.model.inbox.PagedInboxMessagesDB
import com.quaderel.data.database.model.inbox.PagedInboxThreadsDB
import com.quaderel.data.database.model.interactivemap.Coordinate
import com.quaderel.data.database.model.interactivemap.InteractiveMapEntity as InteractiveMapDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapDBModelsPackage
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocation as InteractiveMapLocationDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorEntity
import com.quaderel.data.database.model.interactivemap.InteractiveMapShape as InteractiveMapShapeDB
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.database.model.notification.PagedNotificationsDB
import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import com.quaderel.data.database.model.partners.PartnersCategory as PartnersCategoryDB
import com.quaderel.data.database.model.photobooth.PhotoBoothPhoto as PhotoBoothPhotoDB
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotoWithUserDB
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotosWithUsersDB
import com.quaderel.data.database.model.quiz.QuizAnswerDB
import com.quaderel.data.database.model.quiz.QuizDB
import com.quaderel.data.database.model.quiz.QuizQuestionDB
import com.quaderel.data.database.model.quiz.QuizQuestionsWithAnswersDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.database.model.quiz.QuizWithQuestionsDB
import com.quaderel.data.database.model.resources.ResourceCategoriesWithResourcesDB
import com.quaderel.data.database.model.resources.ResourceCategoryDB
import com.quaderel.data.database.model.resource.Resource as ResourceDB
import com.quaderel.data.database.model.session.TicketSession as AgendaSessionDisplayDataDB
import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.database.model.session.SessionTicket as AgendaSessionTicketDB
import com.quaderel.data.database.model.session.SessionLocation as AgendaTagDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.discussion.SessionDiscussionPostEntity as SessionDiscussionPost
import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import com.quaderel.data.database.model.session.SessionRatingDB
import com.quaderel.data.database.model.socialmedia.PagedSocialMediaNewsDB
import com.quaderel.data.database.model.socialmedia.SocialMediaChannel as SocialMediaChannelDB
import com.quaderel.data.database.model.socialmedia.SocialMediaNews
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinEntity as SessionSpeakerJoinDB
import com.quaderel.data.database.model.speaker.Speaker as SpeakerDB
import com.quaderel.data.database.model.speaker.SpeakerDetails
import com.quaderel.data.database.model.speaker.SpeakerWithDetails as SpeakerWithSpeakerDetailsDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketWithReservationDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB
import com.quaderel.data.database.model.ticket.UserTicketReservationsDB
import com.quaderel.data.database.model.user.FullUserWithIsFriendDB
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.database.model.user.User as UserDB
import com.quaderel.data.database.model.user.UserDetails
import com.quaderel.data.database.model.user.UserTag as UserTagDB
import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import com.quaderel.data.database.model.venues.Venue as VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoriesWithVenuesDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import com.quaderel.data.rest.interceptor.error.Error
import com.quaderel.data.rest.model.agenda.AgendaSessionAttachmentResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionDisplayDataResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionExternalLinkResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AgendaTagResponse
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostResponse
import com.quaderel.data.rest.model.agenda.SessionRatingResponse
import com.quaderel.data.rest.model.agenda.SpeakerSummaryResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.AttendEventResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.audiovisuals.AudioVisualResponse
import com.quaderel.data.rest.model.audiovisuals.AudioVisualsCategoryResponse
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.auth.RegisterResponse
import com.quaderel.data.rest.model.banner.BannerResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingSuggestionResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingSuggestionsResponse
import com.quaderel.data.rest.model.businessmatching.MeetingSessionResponse
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorContactPersonResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorContactUserResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import com.quaderel.data.rest.model.feedwall.FeedWallChannelResponse
import com.quaderel.data.rest.model.feedwall.FeedWallCommentResponse
import com.quaderel.data.rest.model.feedwall.FeedWallThreadResponse
import com.quaderel.data.rest.model.feedwall.FeedWallThreadsWithMetaResponse
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapLocationResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import com.quaderel.data.rest.model.notification.NotificationResponse
import com.quaderel.data.rest.model.notification.NotificationsResponse
import com.quaderel.data.rest.model.partners.PartnerContactPersonResponse
import com.quaderel.data.rest.model.partners.PartnerResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.photobooth.PhotoBoothResponse
import com.quaderel.data.rest.model.quiz.QuizAnswerResponse
import com.quaderel.data.rest.model.quiz.QuizQuestionResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResponseRequestBody
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.resources.ResourceResponse
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.data.rest.model.venues.VenueResponse
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.authorization.login.LoginDomainModel
import com.quaderel.domain.authorization.register.RegisterDomainModel
import com.quaderel.domain.model.banner.BannerPlacement as BannerPlacementDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventListDomainModel
import com.quaderel.domain.event.model.EventSearchDomainModel
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import com.quaderel.domain.exceptions.RestErrorDomainModel
import com.quaderel.domain.friends.invitations.FriendInvitationTypeDomainModel as FriendInvitationType
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.interactivemap.model.ShapeType as InteractiveMapShapeType
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.domain.resources.ResourceType
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel
import com.quaderel.domain.user.UserDomainModel
import org.joda.time.DateTime

/**
 * The singleton has no fields apart from the instance accessor, so each result depends only on the
 * arguments and on the DateUtils and EventColorsMapper helpers it calls.
 */
object RestResponseMapper {

    /**
     * The getter returns the object itself, so code that is handed a mapper instance works with
     * the same singleton as direct RestResponseMapper calls.
     */
    val instance: RestResponseMapper get() = this

    /**
     * Copies code, key and message from the interceptor's Error into the domain error one to one,
     * with no defaults or renaming.
     */
    fun toRestErrorDomainModel(error: Error) = RestErrorDomainModel(
        code = error.code,
        key = error.key,
        message = error.message
    )

    fun toRegisterDomain(registerResponse: RegisterResponse): RegisterDomainModel {
        // The token, refresh token and expiration date are passed through unchanged here. Unlike
        // event dates, nothing goes through DateUtils.
        return RegisterDomainModel(
            token = registerResponse.token,
            refreshToken = registerResponse.refreshToken,
            expirationDate = registerResponse.expirationDate
        )
    }

    fun toLoginDomain(loginResponse: LoginResponse): LoginDomainModel {
        // This has the same shape as the register mapping. A change to the token fields on the
        // server side needs both mappers changed together.
        return LoginDomainModel(
            token = loginResponse.token,
            refreshToken = loginResponse.refreshToken,
            expirationDate = loginResponse.expirationDate
        )
    }

    fun toAttachmentDomain(attachmentResponse: AttachmentResponse): AttachmentDomainModel {
        // Both thumbnails fall back to the full file URL, so callers always have a URL to load
        // even when the server made no thumbnail.
        val thumbnail200 = attachmentResponse.thumbnail200Url ?: attachmentResponse.fileUrl
        // The large thumbnail uses the same fallback as the small one. An attachment with no
        // thumbnails therefore gets three equal URLs.
        val thumbnail750 = attachmentResponse.thumbnail750Url ?: attachmentResponse.fileUrl
        // Content type, height, width and size are lifted from the nested meta object into flat
        // fields of the domain model.
        return AttachmentDomainModel(
            id = attachmentResponse.id,
            fileUrl = attachmentResponse.fileUrl,
            thumbnail200Url = thumbnail200,
            thumbnail750Url = thumbnail750,
            contentType = attachmentResponse.meta.contentType,
            height = attachmentResponse.meta.height,
            width = attachmentResponse.meta.width,
            size = attachmentResponse.meta.size
        )
    }

    /**
     * The dark and light colors are derived from mainColor. The other colors are taken as the
     * server sends them.
     */
    fun toDomainEventColors(event: EventResponse): EventColorsDomainModel {
        return EventColorsDomainModel(
            mainColor = event.mainColor,
            darkColor = EventColorsMapper.toDarkColor(event.mainColor),
            lightColor = EventColorsMapper.toLightColor(event.mainColor),
            mainTextColor = event.mainTextColor,
            menuItemTextColor = event.menuItemTextColor,
            selectedMenuItemBackgroundColor = event.selectedMenuItemBackgroundColor,
            selectedMenuItemTextColor = event.selectedMenuItemTextColor
        )
    }

    /**
     * A missing description becomes an empty string, and missing ticket and tag flags become
     * false. The displayed date range is formatted in the event's own timezone.
     */
    fun toDomainEvent(eventResponse: EventResponse): EventDomainModel = EventDomainModel(
        id = eventResponse.id,
        title = eventResponse.title,
        description = eventResponse.description ?: "",
        startDate = DateUtils.toMillis(eventResponse.startDate),
        endDate = DateUtils.toMillis(eventResponse.endDate),
        eventDateTime = DateUtils.formatDateRange(
            eventResponse.startDate,
            eventResponse.endDate,
            eventResponse.timezone
        ),
        updatedAt = eventResponse.updatedAt,
        placeAddress = eventResponse.placeAddress,
        entranceWithTicket = eventResponse.entranceWithTicket ?: false,
        hasUserTags = eventResponse.hasUserTags ?: false,
        logo = toDomainAttachment(eventResponse.logoAttachment),
        banner = toDomainAttachment(eventResponse.bannerAttachment),
        latitude = eventResponse.latitude,
        longitude = eventResponse.longitude,
        accessModeType = eventResponse.accessModeType,
        accessCodeRequired = eventResponse.accessCodeOn,
        qrCode = eventResponse.qrCode,
        timezone = eventResponse.timezone,
        websiteUrl = eventResponse.websiteUrl,
        facebookProfile = eventResponse.facebookProfile,
        twitterProfile = eventResponse.twitterProfile,
        linkedInProfile = eventResponse.linkedInProfile,
        instagramProfile = eventResponse.instagramProfile,
        youtubeProfile = eventResponse.youtubeProfile,
        colors = toDomainEventColors(eventResponse)
    )

    /**
     * There is no per-item try/catch here, so one event that fails in DateUtils fails the whole
     * list. This differs from the domain list mappers further down.
     */
    fun toDBEventList(eventListResponse: List<EventResponse>): List<EventDB> {
        // Output order matches the server order, one EventDB per response.
        return eventListResponse.map { restEvent ->
            toDBEvent(restEvent)
        }
    }

    fun toDBEvent(eventResponse: EventResponse): EventDB = EventDB(
        id = eventResponse.id,
        title = eventResponse.title,
        description = eventResponse.description ?: "",
        placeAddress = eventResponse.placeAddress,
        accessModeType = eventResponse.accessModeType,
        accessCodeRequired = eventResponse.accessCodeOn,
        startDateTimestamp = DateUtils.toMillis(eventResponse.startDate),
        endDateTimestamp = DateUtils.toMillis(eventResponse.endDate),
        updatedAt = eventResponse.updatedAt,
        formattedDate = DateUtils.formatDateRange(
            eventResponse.startDate,
            eventResponse.endDate,
            eventResponse.timezone
        ),
        isEntranceWithTicket = eventResponse.entranceWithTicket ?: false,
        hasUserTags = eventResponse.hasUserTags ?: false,
        logo = toAttachmentDB(eventResponse.logoAttachment),
        banner = toAttachmentDB(eventResponse.bannerAttachment),
        lat = eventResponse.latitude,
        lon = eventResponse.longitude,
        qrCode = eventResponse.qrCode,
        timezone = eventResponse.timezone,
        website = eventResponse.websiteUrl,
        facebookProfile = eventResponse.facebookProfile,
        twitterProfile = eventResponse.twitterProfile,
        linkedInProfile = eventResponse.linkedInProfile,
        instagramProfile = eventResponse.instagramProfile,
        youtubeProfile = eventResponse.youtubeProfile,
        mainColor = eventResponse.mainColor,
        mainTextColor = eventResponse.mainTextColor,
        menuItemTextColor = eventResponse.menuItemTextColor,
        selectedMenuItemTextColor = eventResponse.selectedMenuItemTextColor,
        selectedMenuItemBackgroundColor = eventResponse.selectedMenuItemBackgroundColor
    )

    /**
     * An event whose mapping throws IllegalArgumentException is left out of its list without
     * logging. Any other exception still propagates and fails the whole call.
     */
    fun toEventsDomain(eventsListResponse: List<InitResponse>): List<EventListDomainModel> {
        // Each InitResponse becomes one titled group. A group is kept even when every one of its
        // events is dropped, so events can be an empty list.
        return eventsListResponse.map { restEventList ->
            EventListDomainModel(
                title = restEventList.title,
                id = restEventList.id,
                events = restEventList.events.mapNotNull { restEvent ->
                    try {
                        toDomainEvent(restEvent)
                    } catch (exception: IllegalArgumentException) {
                        // Returning null lets mapNotNull remove the event. Unlike the search and
                        // list mappers below, nothing is logged here.
                        null
                    }
                }
            )
        }
    }

    /**
     * startDate and endDate are stored exactly as received and are not converted to milliseconds,
     * unlike toDBEvent. The logo goes through the nullable attachment helper.
     */
    fun toEventDisplayDataDB(response: EventDisplayDataResponse): EventDisplayDataDB = EventDisplayDataDB(
        id = response.id,
        appId = response.appId,
        title = response.title,
        placeAddress = response.placeAddress,
        startDate = response.startDate,
        endDate = response.endDate,
        logo = toAttachmentDB(response.logoAttachment),
        timezone = response.timezone,
        isEntranceWithTicket = response.entranceWithTicket ?: false
    )

    /**
     * The result wraps only the mapped events. Events that fail mapping are left out of the search
     * result.
     */
    fun toSearchEventDomain(searchEventsResponse: SearchEventsResponse) = EventSearchDomainModel(
        events = searchEventsResponse.events
            .mapNotNull { eventResponse ->
                var eventDomainModel: EventDomainModel? = null
                // A failing event is logged and skipped, so one bad event does not drop the whole
                // search result.
                try {
                    eventDomainModel = toDomainEvent(eventResponse)
                } catch (exception: IllegalArgumentException) {
                    Log.e("EVENTS MAPPER", "$exception $eventResponse")
                }
                // The variable stays null when the catch ran, and mapNotNull then removes that
                // entry from the result.
                eventDomainModel
            }
    )

    /**
     * This follows the same per-event rule as the search mapping. The result is a plain list
     * rather than a wrapper model.
     */
    fun toEventDomainList(eventsResponse: EventListResponse): List<EventDomainModel> {
        return eventsResponse.events.mapNotNull { eventResponse ->
            var eventDomainModel: EventDomainModel? = null
            // The same skip-and-log rule as the search mapping applies here. Only
            // IllegalArgumentException is caught.
            try {
                eventDomainModel = toDomainEvent(eventResponse)
            } catch (exception: IllegalArgumentException) {
                Log.e("EVENTS MAPPER", "$exception $eventResponse")
            }
            // An event that failed is null here and removed by mapNotNull, so the returned list
            // can be shorter than eventsResponse.events.
            eventDomainModel
        }
    }

    /**
     * The row is keyed by reservationId. The event is stored as compact display data, and only the
     * ticket's name is taken from the nested eventTicket.
     */
    fun toEventTicketReservationDB(response: EventTicketReservationResponse) = EventTicketReservationDB(
        id = response.reservationId,
        reservationToken = response.reservationToken,
        event = toEventDisplayDataDB(response.eventDisplayData),
        ticketName = response.eventTicket.name
    )

    /**
     * This is the database mapping of components, one ComponentDB per RestComponent in the same
     * order.
     */
    fun toDBComponents(components: List<RestComponent>): List<ComponentDB> {
        return components.map {
            // The icon uuid is converted with toInt for the database row. The domain mapping below
            // keeps it as received, so the two models hold the icon id in different types.
            ComponentDB(
                componentId = it.id,
                eventId = it.eventId,
                label = it.label,
                componentName = it.componentName,
                order = it.order,
                isDefault = it.isDefault,
                isVisibleInApp = it.isVisibleInApp,
                uuid = it.uuid,
                icon = ComponentIcon(
                    iconUuid = it.icon.uuid.toInt(),
                    iconUrl = it.icon.url
                ),
                additionalInfoJson = it.additionalInfo
            )
        }
    }

    /**
     * componentName becomes componentType in the domain model. additionalInfo is passed through as
     * is, as it is in the database mapping.
     */
    fun toDomainComponent(components: List<RestComponent>): List<ComponentDomainModel> {
        return components.map {
            ComponentDomainModel(
                id = it.id,
                eventId = it.eventId,
                label = it.label,
                componentType = it.componentName,
                order = it.order,
                isDefault = it.isDefault,
                isVisibleInApp = it.isVisibleInApp,
                uuid = it.uuid,
                componentIcon = ComponentIconDomainModel(
                    uuid = it.icon.uuid,
                    url = it.icon.url
                ),
                additionalInfo = it.additionalInfo
            )
        }
    }

    /**
     * The summary's check-in flag is not kept on UserDB. Only toCheckInUserDB and toUserDomain
     * carry it.
     */
    fun toUserDB(userSummary: UserSummaryResponse) = UserDB(
        id = userSummary.id,
        firstName = userSummary.firstName,
        lastName = userSummary.lastName,
        qrCode = userSummary.qrCode,
        position = userSummary.position,
        company = userSummary.company,
        tags = toUserTagsDB(userSummary.tags),
        attachment = toAttachmentDB(userSummary.picture)
    )

    /**
     * A null attachment maps to null. Otherwise the thumbnails fall back to fileUrl in the same
     * way as the domain mapping.
     */
    private fun toAttachmentDB(response: AttachmentResponse?): AttachmentDB? = response?.run {
        // Inside run, id, fileUrl, the thumbnails and meta all refer to the response's own
        // properties.
        AttachmentDB(
            id = id,
            thumbnail750Url = thumbnail750Url ?: fileUrl,
            thumbnail200Url = thumbnail200Url ?: fileUrl,
            fileUrl = fileUrl,
            contentType = meta.contentType,
            height = meta.height,
            width = meta.width,
            size = meta.size
        )
    }

    /**
     * A missing check-in flag becomes false.
     */
    fun toUserDomain(userSummary: UserSummaryResponse): UserDomainModel = UserDomainModel(
        id = userSummary.id,
        firstName = userSummary.firstName,
        lastName = userSummary.lastName,
        qrCode = userSummary.qrCode,
        company = userSummary.company,
        position = userSummary.position,
        picture = toDomainAttachment(userSummary.picture),
        tags = toDomainUserTag(userSummary.tags),
        checkedIn = userSummary.checkedIn ?: false
    )

    /**
     * A missing check-in flag is stored as false.
     */
    fun toCheckInUserDB(userSummary: UserSummaryResponse): CheckInUserDB {
        // CheckInUserDB has no tags field, so tags sent in the summary are dropped on this path.
        return CheckInUserDB(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            qrCode = userSummary.qrCode,
            position = userSummary.position,
            company = userSummary.company,
            picture = toAttachmentDB(userSummary.picture),
            checkedIn = userSummary.checkedIn ?: false
        )
    }

    /**
     * Pending invitations are added before requested ones. A user present in both lists is added
     * twice to users, once with each invitation type.
     */
    fun toFriendInvitationInsertModel(respones: PendingInvitationsResponse): FriendInvitationsInsertModel {
        // The two lists grow in step: each response adds exactly one user and one invitation. So
        // invitations[i].userId always equals users[i].id.
        val invitations: MutableList<FriendInvitationEntity> = mutableListOf()
        val users: MutableList<UserDB> = mutableListOf()

        // Every entry of pendingFriends gets type Pending.
        for (response in respones.pendingFriends) {
            users.add(toUserDB(response))
            invitations.add(
                FriendInvitationEntity(
                    userId = response.id,
                    type = FriendInvitationType.Pending
                )
            )
        }

        // Every entry of requestedFriends gets type Requested. It is added after all pending ones,
        // so the lists hold pending entries first.
        for (response in respones.requestedFriends) {
            users.add(toUserDB(response))
            invitations.add(
                FriendInvitationEntity(
                    userId = response.id,
                    type = FriendInvitationType.Requested
                )
            )
        }

        // The users list is not deduplicated before it is returned.
        return FriendInvitationsInsertModel(
            friendInvitations = invitations,
            users = users
        )
    }

    /**
     * event is always 0 here. The tag's event is carried only by eventId.
     */
    fun toDomainUserTag(tagResponse: List<ProfileTagResponse>): List<ProfileTagDomainModel> {
        // The tag's hex becomes color and value stays value. Order follows the response list.
        return tagResponse.map { tag ->
            ProfileTagDomainModel(
                id = tag.id,
                color = tag.hex,
                value = tag.value,
                event = 0,
                eventId = tag.eventId
            )
        }
    }

    fun toUserTagsDB(tagResponse: List<ProfileTagResponse>): List<UserTagDB> {
        // Each tag is stored with priority 0, and value is stored as title. For example, a tag
        // with id 4, hex and value "VIP" becomes userTagId 4, title "VIP", priority 0 and keeps
        // its eventId.
        return tagResponse.map { tag ->
            UserTagDB(
                userTagId = tag.id,
                colorHex = tag.hex,
                title = tag.value,
                priority = 0,
                eventId = tag.eventId
            )
        }
    }

    /**
     * A null attachment maps to null. The fallback rules match toAttachmentDomain.
     */
    fun toDomainAttachment(attachmentResponse: AttachmentResponse?): AttachmentDomainModel? {
        // This is the nullable counterpart of toAttachmentDomain. When the response is present,
        // the built model is the same.
        return attachmentResponse?.run {
            val thumbnail200 = thumbnail200Url ?: fileUrl
            val thumbnail750 = thumbnail750Url ?: fileUrl
            AttachmentDomainModel(
                id = id,
                fileUrl = fileUrl,
                thumbnail200Url = thumbnail200,
                thumbnail750Url = thumbnail750,
                contentType = meta.contentType,
                height = meta.height,
                width = meta.width,
                size = meta.size
            )
        }
    }

    fun toUserWithDetails(userResponse: UserResponse): UserWithUserDetailsDB {
        // The user row is built field by field in the same way as toUserDB, but from the full
        // UserResponse, so tags and picture use the same helpers.
        val user = UserDB(
            id = userResponse.id,
            firstName = userResponse.firstName,
            lastName = userResponse.lastName,
            qrCode = userResponse.qrCode,
            position = userResponse.position,
            company = userResponse.company,
            tags = toUserTagsDB(userResponse.tags),
            attachment = toAttachmentDB(userResponse.picture)
        )

        // The details row uses the same id as userId, which is what ties it to the user row. A
        // blank externalUuid, including one made only of whitespace, becomes null, so the stored
        // value is either null or has visible content.
        val userDetails = UserDetails(
            userId = userResponse.id,
            country = userResponse.country,
            biography = userResponse.biography,
            email = userResponse.email,
            phoneNumber = userResponse.phoneNumber,
            whatINeed = userResponse.whatINeed,
            whatIOffer = userResponse.whatIOffer,
            facebookUrl = userResponse.facebookUrl,
            twitterUrl = userResponse.twitterUrl,
            linkedInUrl = userResponse.linkedInUrl,
            instagramProfile = userResponse.instagramUrl,
            youtubeProfile = userResponse.youtubeUrl,
            isShowContactDetails = userResponse.showContactDetails,
            externalUuid = if (userResponse.externalUuid.isNullOrBlank()) null else userResponse.externalUuid
        )
        // The user and details are returned as one pair, so both rows can be written in one step.
        return UserWithUserDetailsDB(
            user = user,
            userDetails = userDetails
        )
    }

    fun toFullUserWithIsFriend(userResponse: UserResponse): FullUserWithIsFriendDB {
        // The friendship flag comes from the same response as the user data. It is not looked up
        // anywhere else.
        return FullUserWithIsFriendDB(
            userWithDetails = toUserWithDetails(userResponse),
            isFriend = userResponse.isFriend
        )
    }

    /**
     * The picture is sent only by its attachment id, which is null when the user has no picture.
     * userTagIds is passed through as given, including null.
     */
    fun toUpdateUserBody(user: UserDomainModel, userTagIds: List<Int>?): UpdateUserBody {
        // Tags are not read from the user model. They come only from the userTagIds argument.
        return UpdateUserBody(
            firstName = user.firstName,
            lastName = user.lastName,
            company = user.company,
            country = user.country,
            position = user.position,
            email = user.email,
            biography = user.biography,
            phoneNumber = user.phoneNumber,
            whatIOffer = user.whatIOffer,
            whatINeed = user.whatINeed,
            facebookUrl = user.facebookUrl,
            twitterUrl = user.twitterUrl,
            linkedInUrl = user.linkedInUrl,
            youtubeUrl = user.youtubeUrl,
            instagramUrl = user.instagramUrl,
            showContactDetails = user.showContactDetails,
            attachmentId = user.picture?.id,
            userTagIds = userTagIds
        )
    }

    /**
     * Event and session ticket reservations are mapped independently into their two lists.
     */
    fun toUserTicketReservationsDB(response: UserTicketReservationsResponse) = UserTicketReservationsDB(
        eventTicketReservations = response.eventTicketReservations.map { eventTicketReservation ->
            toEventTicketReservationDB(eventTicketReservation)
        },
        agendaSessionsTicketReservations = response.agendaSessionTickets.map { agendaSessionTicketReservation ->
            toAgendaSessionTicketReservationDB(agendaSessionTicketReservation)
        }
    )

    fun toPersonSearchResultDomain(personSearchResponse: PaginatedUsersResponse): PersonsSearchResultDomainModel {
        // Each user goes through toUserDomain, so a missing check-in flag becomes false in the
        // search result too.
        return PersonsSearchResultDomainModel(
            users = personSearchResponse.users.map { userResponse -> toUserDomain(userResponse) }
        )
    }

    fun toAgendaSessionsInsertModel(agendaSessionsResponse: List<AgendaSessionResponse>): AgendaSessionInsertModel {
        // The flatMap walks sessions in response order, and each session's speakers in their own
        // order. The pair list therefore follows that nested order.
        val speakerWithSessionJoins = agendaSessionsResponse.flatMap { agendaSessionResponse ->
            toSpeakersWithSessionJoinDB(
                agendaSessionResponse.speakers,
                agendaSessionResponse.id,
                agendaSessionResponse.agendaComponentId
            )
        }
        // One SessionDB per response, in the same order as the response.
        val agendaSessions = agendaSessionsResponse.map { agendaSessionResponse ->
            toSessionDB(agendaSessionResponse)
        }
        // There is one day per session, not per distinct day. Sessions on the same day repeat the
        // same EventDayDB, and a speaker in several sessions likewise appears several times in
        // speakers.
        val days = agendaSessionsResponse.map { agendaSessionResponse ->
            toEventDayDB(agendaSessionResponse.day, agendaSessionResponse.eventId)
        }
        // A speaker shared by several sessions appears once per session here, each time with its
        // own join entry.
        val speakers = speakerWithSessionJoins.map { it.first }
        // Speakers and joins are unzipped from the same pair list, so index i in both lists
        // belongs to the same session and speaker.
        val speakerSessionJoins = speakerWithSessionJoins.map { it.second }
        // External links and uploaded files both go into the same SessionAttachmentDB list. For
        // each session its links come first and its files after. Links carry null contentType and
        // size.
        val agendaSessionAttachmentDB = mutableListOf<SessionAttachmentDB>().apply {
            agendaSessionsResponse.forEach { agendaSessionResponse ->
                val sessionDBAttachments = agendaSessionResponse.sessionExternalLinks.map {
                    // Overload resolution picks the external link variant here, because the
                    // argument is an AgendaSessionExternalLinkResponse.
                    toAgendaSessionAttachmentDB(it, agendaSessionResponse.id)
                }
                this.addAll(sessionDBAttachments)
                val attachmentDBList = agendaSessionResponse.sessionAttachments.map {
                    // This picks the file variant. Both variants take sessionId from the enclosing
                    // session, not from the attachment response.
                    toAgendaSessionAttachmentDB(it, agendaSessionResponse.id)
                }
                this.addAll(attachmentDBList)
            }
        }
        // Tickets from all sessions are flattened into one list, and each ticket keeps its own
        // agendaSessionId.
        val agendaSessionTickets = mutableListOf<AgendaSessionTicketDB>().apply {
            agendaSessionsResponse.forEach { agendaSessionResponse ->
                val agendaSessionTicketDBList = agendaSessionResponse.sessionTickets.map {
                    // Unlike attachments, a ticket's agendaSessionId comes from the ticket
                    // response itself, not from the enclosing session.
                    toAgendaSessionTicketDB(it)
                }
                this.addAll(agendaSessionTicketDBList)
            }
        }
        // All six lists are built from the same response in a single call, so they cover exactly
        // the same set of sessions.
        return AgendaSessionInsertModel(
            agendaSessions = agendaSessions,
            days = days,
            speakers = speakers,
            speakerSessionJoins = speakerSessionJoins,
            agendaSessionAttachmentDB = agendaSessionAttachmentDB,
            agendaSessionTicketDB = agendaSessionTickets
        )
    }

    /**
     * The join's componentId is the session's agendaComponentId. It is not the speaker's
     * speakerComponentId, which is stored only on SpeakerDB.
     */
    private fun toSpeakersWithSessionJoinDB(
        speakers: List<SpeakerSummaryResponse>,
        agendaSessionId: Int,
        agendaComponentId: Int
    ): List<Pair<SpeakerDB, SessionSpeakerJoinDB>> {
        // The speaker id is stored as a string. It must use the same toString form as SpeakerDB.id
        // so that joins and speakers match.
        return speakers.map { speakerSummaryResponse ->
            Pair(
                toSpeakerDB(speakerSummaryResponse),
                SessionSpeakerJoinDB(
                    speakerId = speakerSummaryResponse.id.toString(),
                    sessionId = agendaSessionId,
                    componentId = agendaComponentId
                )
            )
        }
    }

    /**
     * A missing name or description becomes an empty string. The place tag is optional, but the
     * path tag is always mapped.
     */
    private fun toSessionDB(session: AgendaSessionResponse): SessionDB {
        // eventDayId is session.day.id, which matches the id of the EventDayDB built from the same
        // day in the insert model. A blank videoCallUrl is stored as null.
        return SessionDB(
            id = session.id,
            agendaComponentId = session.agendaComponentId,
            eventId = session.eventId,
            name = session.name ?: "",
            description = session.description ?: "",
            timeStart = DateUtils.toMillis(session.timeStart),
            timeEnd = DateUtils.toMillis(session.timeEnd),
            order = session.order,
            registration = session.registration,
            registrationLimit = session.registrationLimit,
            nfc = session.nfc,
            sessionDiscussionEnabled = session.agendaDiscussionOn,
            qrCode = session.qrCode,
            path = toAgendaTagDB(session.pathTag),
            place = session.placeTag?.let { toAgendaTagDB(it) },
            eventDayId = session.day.id,
            agendaRatingOn = session.agendaRatingOn,
            videoCallUrl = if (session.videoCallUrl.isNullOrBlank()) null else session.videoCallUrl
        )
    }

    /**
     * File attachments take their name from fileName and their URL from fileUrl. Content type and
     * size come from meta.
     */
    private fun toAgendaSessionAttachmentDB(
        attachmentResponse: AgendaSessionAttachmentResponse,
        agendaSessionId: Int
    ): SessionAttachmentDB {
        return SessionAttachmentDB(
            id = attachmentResponse.id,
            sessionId = agendaSessionId,
            name = attachmentResponse.fileName,
            url = attachmentResponse.fileUrl,
            contentType = attachmentResponse.meta.contentType,
            size = attachmentResponse.meta.size
        )
    }

    /**
     * External links take their name from title and their URL from url. They have no meta, so
     * content type and size are null.
     */
    private fun toAgendaSessionAttachmentDB(
        externalLinkResponse: AgendaSessionExternalLinkResponse,
        agendaSessionId: Int
    ): SessionAttachmentDB {
        return SessionAttachmentDB(
            id = externalLinkResponse.id,
            sessionId = agendaSessionId,
            name = externalLinkResponse.title,
            url = externalLinkResponse.url,
            contentType = null,
            size = null
        )
    }

    fun toAgendaSessionTicketWithReservationDB(
        response: AgendaSessionTicketReservationResponse
    ): AgendaSessionTicketWithReservationDB {
        // The ticket row and the reservation row both come from the same response, so the
        // reservation's ticketName always equals the stored ticket's name.
        return AgendaSessionTicketWithReservationDB(
            agendaSessionTicketDB = toAgendaSessionTicketDB(response.agendaSessionTicket),
            agendaSessionTicketReservation = toAgendaSessionTicketReservationDB(response)
        )
    }

    fun toAgendaSessionTicketReservationDB(
        response: AgendaSessionTicketReservationResponse
    ): AgendaSessionTicketReservationDB {
        // The reservation embeds both the event display data and the session display data, built
        // by their own helpers.
        return AgendaSessionTicketReservationDB(
            id = response.reservationId,
            reservationToken = response.reservationToken,
            eventDisplay = toEventDisplayDataDB(response.eventDisplayData),
            ticketSession = toAgendaSessionDisplayDataDB(response.agendaSessionDisplayData),
            ticketName = response.agendaSessionTicket.name
        )
    }

    /**
     * The start and end times are parsed with Joda DateTime here rather than DateUtils. A missing
     * name becomes an empty string.
     */
    fun toAgendaSessionDisplayDataDB(response: AgendaSessionDisplayDataResponse): AgendaSessionDisplayDataDB {
        // Times are parsed with Joda DateTime instead of DateUtils, so a format that one accepts
        // and the other rejects behaves differently on this path. The place tag is optional.
        return AgendaSessionDisplayDataDB(
            id = response.id,
            agendaComponentId = response.agendaComponentId,
            eventId = response.eventId,
            name = response.name ?: "",
            startTimestamp = DateTime(response.timeStart).millis,
            endTimestamp = DateTime(response.timeEnd).millis,
            location = response.placeTag?.let { toAgendaTagDB(it) }
        )
    }

    fun toAgendaSessionTicketDB(ticketResponse: AgendaSessionTicketResponse): AgendaSessionTicketDB {
        // All ticket fields, including price, quantity, ticketsLeft and currency, are copied
        // without checks or conversion.
        return AgendaSessionTicketDB(
            sessionTicketId = ticketResponse.id,
            agendaSessionId = ticketResponse.agendaSessionId,
            name = ticketResponse.name,
            description = ticketResponse.description,
            price = ticketResponse.price,
            quantity = ticketResponse.quantity,
            ticketsLeft = ticketResponse.ticketsLeft,
            currency = ticketResponse.currency
        )
    }

    fun toSessionDiscussionPostWithUserListDB(
        sessionDiscussionPostList: List<SessionDiscussionPostResponse>
    ): List<SessionDiscussionPostWithUserDB> {
        // One entry per post, in server order.
        return sessionDiscussionPostList.map { restSessionDiscussion ->
            toSessionDiscussionPostWithUserDB(restSessionDiscussion)
        }
    }

    fun toSessionDiscussionPostWithUserDB(
        sessionDiscussionPost: SessionDiscussionPostResponse
    ): SessionDiscussionPostWithUserDB {
        // When the post has no user, userId and user are both null, but the post itself is still
        // stored. The question text is stored as message.
        return SessionDiscussionPostWithUserDB(
            post = SessionDiscussionPost(
                postId = sessionDiscussionPost.id,
                sessionId = sessionDiscussionPost.agendaSessionId,
                userId = sessionDiscussionPost.user?.id,
                message = sessionDiscussionPost.question,
                createdAtTimestamp = DateUtils.toMillis(sessionDiscussionPost.createdAt),
                likesCount = sessionDiscussionPost.likes,
                isLiked = sessionDiscussionPost.likedByMe
            ),
            user = sessionDiscussionPost.user?.let { toUserDB(it) }
        )
    }

    private fun toSpeakerDB(speaker: SpeakerSummaryResponse): SpeakerDB {
        // The speaker id is converted with toString, the same form used for
        // SessionSpeakerJoinDB.speakerId and SpeakerDetails.speakerId.
        return SpeakerDB(
            speakerId = speaker.id.toString(),
            speakerComponentId = speaker.speakerComponentId,
            uuid = speaker.uuid,
            order = speaker.order,
            firstName = speaker.firstName,
            lastName = speaker.lastName,
            isVip = speaker.vip,
            position = speaker.position,
            company = speaker.company,
            attachment = toAttachmentDB(speaker.picture)
        )
    }

    fun toEventDaysDB(days: List<AgendaSessionDayResponse>, eventId: Int): List<EventDayDB> {
        // Every day gets the same eventId argument, whatever event the response came from.
        return days.map { restEventDay ->
            toEventDayDB(restEventDay, eventId)
        }
    }

    private fun toEventDayDB(day: AgendaSessionDayResponse, eventId: Int): EventDayDB {
        // The date is stored as the string received. Later matching, such as in
        // toDayWithUnavailabilityDB, normalizes it there.
        return EventDayDB(
            id = day.id,
            eventId = eventId,
            date = day.date
        )
    }

    private fun toDomainEventDay(response: AgendaSessionDayResponse): EventDayDomainModel {
        // The domain day drops the event id and keeps only id and date.
        return EventDayDomainModel(
            id = response.id,
            date = response.date
        )
    }

    private fun toAgendaTagDB(tag: AgendaTagResponse): AgendaTagDB {
        // Session path and place tags both use this helper, and each tag keeps its own eventId.
        return AgendaTagDB(
            id = tag.id,
            value = tag.value,
            hex = tag.hex,
            eventId = tag.eventId
        )
    }

    /**
     * Tags built from TagResponse always get priority 0.
     */
    private fun toTagDB(response: TagResponse): TagDB {
        // value is stored as title and hex as colorHex.
        return TagDB(
            id = response.id,
            title = response.value,
            colorHex = response.hex,
            priority = 0
        )
    }

    private fun toTagsDB(response: List<TagResponse>): List<TagDB> {
        // Used by speaker details, exhibitors and meeting sessions, so the priority-0 rule applies
        // to all of them.
        return response.map { restTag ->
            toTagDB(restTag)
        }
    }

    /**
     * A missing first name becomes a single space, not an empty string. The details row is keyed
     * by the same string id as the speaker row.
     */
    fun toSpeakerWithDetailsDB(speakerResponse: SpeakerResponse): SpeakerWithSpeakerDetailsDB {
        // Speaker and details are built from one response and share the stringified id, so one
        // speaker always yields exactly one details row.
        return SpeakerWithSpeakerDetailsDB(
            speaker = SpeakerDB(
                speakerId = speakerResponse.id.toString(),
                speakerComponentId = speakerResponse.speakerComponentId,
                uuid = speakerResponse.uuid,
                order = speakerResponse.order,
                firstName = speakerResponse.firstName ?: " ",
                lastName = speakerResponse.lastName,
                isVip = speakerResponse.vip,
                position = speakerResponse.position,
                company = speakerResponse.company,
                attachment = toAttachmentDB(speakerResponse.picture)
            ),
            details = SpeakerDetails(
                speakerId = speakerResponse.id.toString(),
                description = speakerResponse.description,
                country = speakerResponse.country,
                isShowPublicData = speakerResponse.showPublicData,
                phoneNumber = speakerResponse.phone,
                email = speakerResponse.email,
                biography = speakerResponse.description,
                phone = speakerResponse.phone,
                facebookProfile = speakerResponse.facebookUrl,
                linkedInProfile = speakerResponse.linkedInUrl,
                twitterProfile = speakerResponse.twitterUrl,
                youtubeProfile = speakerResponse.youtubeUrl,
                instagramProfile = speakerResponse.instagramUrl,
                tags = toTagsDB(speakerResponse.tagsSpeaker)
            )
        )
    }

    fun toSpeakersWithDetailsDB(speakersResponse: List<SpeakerResponse>): List<SpeakerWithSpeakerDetailsDB> {
        // One speaker with details per response, in response order.
        return speakersResponse.map { speakerResponse ->
            toSpeakerWithDetailsDB(speakerResponse)
        }
    }

    /**
     * The rating row is keyed by the given session id, not by any id in the response.
     */
    fun toSessionRatingDB(ratingResponse: SessionRatingResponse, agendaSessionId: Int): SessionRatingDB {
        // Rating and review count are read from the nested rating object.
        return SessionRatingDB(
            agendaSessionId = agendaSessionId,
            rating = ratingResponse.rating.rating,
            numberOfReviews = ratingResponse.rating.reviews
        )
    }

    fun toAgendaSessionRatingResponseDB(
        response: List<AgendaSessionMyRatingResponse>
    ): List<AgendaSessionRatingResponseDB> {
        // Each of the user's own ratings is copied field by field, including the list of chosen
        // answer ids.
        return response.map { restRatings ->
            AgendaSessionRatingResponseDB(
                id = restRatings.id,
                agendaSessionId = restRatings.agendaSessionId,
                agendaSessionRatingId = restRatings.agendaSessionRatingId,
                openQuestionResponse = restRatings.openQuestionResponse,
                agendaSessionAnswersIds = restRatings.agendaSessionAnswersIds
            )
        }
    }

    fun toFeedWallChannelDB(
        channelList: List<FeedWallChannelResponse>,
        feedWallComponentId: Int
    ): List<FeedWallChannelDB> {
        // Every channel gets the feedWallComponentId argument. It is not read from the response.
        return channelList.map { feedWallChannelResponse ->
            FeedWallChannelDB(
                id = feedWallChannelResponse.id,
                name = feedWallChannelResponse.name,
                isDefault = feedWallChannelResponse.isDefault,
                feedWallComponentId = feedWallComponentId
            )
        }
    }

    fun toFeedWallThreadsWithUserAndCommentDB(
        threadResponse: FeedWallThreadResponse,
        channelId: Int
    ): FeedWallThreadWithUserAndCommentDB {
        // The thread's author comes from userSummary and the last comment's author from that
        // comment, so one thread can bring two users.
        return FeedWallThreadWithUserAndCommentDB(
            feedWallThreadDB = toFeedWallThreadDB(threadResponse, channelId),
            user = toUserDB(threadResponse.userSummary),
            lastComment = if (threadResponse.lastComments.isEmpty()) {
                null
            } else {
                // Only the first element of lastComments is stored, and it gets the thread's own
                // id as its threadId.
                toFeedWallCommentWithUserDB(threadResponse.lastComments[0], threadResponse.id)
            }
        )
    }

    fun toFeedWallInsertModelWithMeta(
        response: FeedWallThreadsWithMetaResponse,
        channelId: Int
    ): FeedWallInsertModelWithMeta {
        // isMore comes from the response meta. Every thread in the page gets the same channelId.
        return FeedWallInsertModelWithMeta(
            feedWallThreadsWithUserAndCommentsList = toFeedWallThreadsWithUserAndCommentDB(
                response.feedWallThreads,
                channelId
            ),
            isMore = response.meta.isMore
        )
    }

    fun toFeedWallThreadsWithUserAndCommentDB(
        threadResponseList: List<FeedWallThreadResponse>,
        channelId: Int
    ): List<FeedWallThreadWithUserAndCommentDB> {
        // This list overload delegates to the single-thread overload above, one entry per thread
        // in server order.
        return threadResponseList.map { feedWallThreadResponse ->
            toFeedWallThreadsWithUserAndCommentDB(feedWallThreadResponse, channelId)
        }
    }

    private fun toFeedWallThreadDB(threadResponse: FeedWallThreadResponse, channelId: Int): FeedWallThreadDB {
        // lastCommentId comes from lastComments[0], the same element that becomes lastComment in
        // the composite mapper, so the two always point to the same comment.
        return FeedWallThreadDB(
            id = threadResponse.id,
            userId = threadResponse.userSummary.id,
            lastCommentId = if (threadResponse.lastComments.isEmpty()) {
                null
            } else {
                threadResponse.lastComments[0].id
            },
            channelId = channelId,
            isSticky = threadResponse.isSticky,
            isHighlighted = threadResponse.isHighlighted,
            likesCounter = threadResponse.likesCounter ?: 0,
            likedByMe = threadResponse.isLikedByMe,
            commentsCounter = threadResponse.commentsCounter ?: 0,
            createdAt = DateUtils.toMillis(threadResponse.createdAt),
            updatedAt = DateUtils.toMillis(threadResponse.updatedAt),
            message = threadResponse.message,
            uuid = threadResponse.uuid,
            imageDB = toAttachmentDB(threadResponse.image)
        )
    }

    fun toFeedWallCommentWithUserDB(
        commentReponses: List<FeedWallCommentResponse>,
        threadId: Int
    ): List<FeedWallCommentWithUserDB> {
        // Every comment in the list is stored under the threadId argument.
        return commentReponses.map { feedWallCommentResponse ->
            toFeedWallCommentWithUserDB(feedWallCommentResponse, threadId)
        }
    }

    fun toFeedWallCommentWithUserDB(commentResponse: FeedWallCommentResponse, threadId: Int): FeedWallCommentWithUserDB {
        // The comment row and its user come from the same response, so the row's userId always
        // equals the user row's id.
        return FeedWallCommentWithUserDB(
            feedWallCommentDB = toFeedWallCommentDB(commentResponse, threadId),
            user = toUserDB(commentResponse.user)
        )
    }

    /**
     * Every comment mapped from a response is stored as accessible.
     */
    private fun toFeedWallCommentDB(commentResponse: FeedWallCommentResponse, threadId: Int): FeedWallCommentDB {
        // Created and updated times are converted to milliseconds with DateUtils.toMillis.
        return FeedWallCommentDB(
            id = commentResponse.id,
            threadId = threadId,
            userId = commentResponse.user.id,
            createdAt = DateUtils.toMillis(commentResponse.createdAt),
            updatedAt = DateUtils.toMillis(commentResponse.updatedAt),
            message = commentResponse.message,
            uuid = commentResponse.uuid,
            accessible = true
        )
    }

    fun toPagedNotificationsDB(response: NotificationsResponse): PagedNotificationsDB {
        // Each notification goes through the same private helper as toNotificationsDB, so both
        // paths store identical rows.
        val notifications = response.notifications.map { notificationResponse ->
            toNotificationDB(notificationResponse)
        }
        // isMore is the only paging information kept.
        return PagedNotificationsDB(
            notifications = notifications,
            isMore = response.meta.isMore
        )
    }

    /**
     * Paging meta is ignored here, unlike toPagedNotificationsDB.
     */
    fun toNotificationsDB(notifications: NotificationsResponse) =
        notifications.notifications.map { notificationResponse ->
            toNotificationDB(notificationResponse)
        }

    /**
     * image is always stored as an empty string. A missing readAt stays null, and the event
     * display data is optional.
     */
    private fun toNotificationDB(notification: NotificationResponse): NotificationDB {
        // The server's dl field becomes deepLink, notifyType becomes type and notifySubtype
        // becomes subtype.
        return NotificationDB(
            id = notification.id,
            targetType = notification.targetType,
            targetId = notification.targetId,
            createdAtTimestamp = DateUtils.toMillis(notification.createdAt),
            message = notification.message,
            title = notification.title,
            deepLink = notification.dl,
            iconUrl = "",
            type = notification.notifyType,
            subtype = notification.notifySubtype,
            readAt = notification.readAt?.let { DateUtils.toMillis(it) },
            event = notification.eventDisplayData?.let { toEventDisplayDataDB(it) }
        )
    }

    /**
     * totalEntries comes from meta.allItems and isMore from meta.isMore. Together they describe
     * the server's paging, not the size of this page.
     */
    fun toPagedUsersDB(response: PaginatedUsersResponse): PagedUsersDB {
        // Each user is stored as a summary UserDB.
        return PagedUsersDB(
            users = response.users.map { userResponse ->
                toUserDB(userResponse)
            },
            totalEntries = response.meta.allItems,
            isMore = response.meta.isMore
        )
    }

    /**
     * The paging fields are the same as in toPagedUsersDB. Users here also keep their check-in
     * flag.
     */
    fun toPagedCheckInUsersDB(response: PaginatedUsersResponse): PagedCheckInUsersDB {
        // Each user is stored as a CheckInUserDB rather than a UserDB.
        return PagedCheckInUsersDB(
            users = response.users.map { userResponse ->
                toCheckInUserDB(userResponse)
            },
            totalEntries = response.meta.allItems,
            isMore = response.meta.isMore
        )
    }

    fun toPagedInboxThreadsDB(response: InboxThreadsResponse): PagedInboxThreadsDB {
        val users = mutableListOf<UserDB>()
        val messages = mutableListOf<InboxMessageDB>()
        val threadUsers = mutableListOf<InboxThreadUserEntity>()
        // Every thread contributes exactly one message, marked SENT. Users of each thread are
        // added in full, so a user in several threads appears several times in users.
        response.threads.forEach { inboxThreadResponse ->
            val responseUsers = inboxThreadResponse.users
            // The thread's single message gets the thread id, and its state is set to SENT by the
            // helper.
            messages.add(toSentInboxMessageDB(inboxThreadResponse.message, inboxThreadResponse.id))
            users.addAll(
                responseUsers.map { userResponse ->
                    toUserDB(userResponse)
                }
            )
            // One join row per user and thread pair. For a thread 9 with users 2 and 5, this adds
            // (9, 2) and (9, 5).
            threadUsers.addAll(
                responseUsers.map { userResponse ->
                    InboxThreadUserEntity(
                        threadId = inboxThreadResponse.id,
                        userId = userResponse.id
                    )
                }
            )
        }

        // The thread list is mapped separately from the loop above, but both follow the same order
        // of response.threads.
        return PagedInboxThreadsDB(
            inboxThreadCounts = response.threads.map { inboxThreadResponse ->
                toInboxThreadDB(inboxThreadResponse)
            },
            inboxMessages = messages,
            users = users,
            inboxThreadUsers = threadUsers,
            isMore = response.meta.isMore
        )
    }

    private fun toInboxThreadDB(response: InboxThreadResponse): InboxThreadDB {
        // readAt and localReadAt are both set from the server's readAt. After a sync they start
        // equal, and both stay null when the thread is unread.
        return InboxThreadDB(
            threadId = response.id,
            name = response.name,
            createdAt = DateUtils.toMillis(response.createdAt),
            updatedAt = DateUtils.toMillis(response.updatedAt),
            readAt = response.readAt?.let { DateUtils.toMillis(it) },
            localReadAt = response.readAt?.let { DateUtils.toMillis(it) }
        )
    }

    /**
     * The users and their thread links are built from the same users list, so both have the same
     * length and order.
     */
    fun toInboxThreadWithMessageAndUsersDB(response: InboxThreadResponse): InboxThreadWithUsersAndMessageDB {
        // The thread, its users, the join rows and the message all come from the same response and
        // share response.id as their thread id.
        return InboxThreadWithUsersAndMessageDB(
            inboxThreadCountDB = toInboxThreadDB(response),
            users = response.users.map { userResponse -> toUserDB(userResponse) },
            threadUsers = response.users.map { userResponse ->
                InboxThreadUserEntity(
                    threadId = response.id,
                    userId = userResponse.id
                )
            },
            inboxMessageEntity = toSentInboxMessageDB(response.message, response.id)
        )
    }

    fun toSentInboxMessageWithUserDB(response: InboxMessageResponse, threadId: Int): InboxMessageWithUserDB {
        // The message row and its author come from the same response, so userId matches the user
        // row's id.
        return InboxMessageWithUserDB(
            inboxMessage = toSentInboxMessageDB(response, threadId),
            user = toUserDB(response.user)
        )
    }

    /**
     * Every message that comes from the server is stored as SENT, whatever its local state was
     * before.
     */
    private fun toSentInboxMessageDB(response: InboxMessageResponse, threadId: Int): InboxMessageDB {
        // Unlike the thread timestamps, createdAt and updatedAt are copied as received and are not
        // converted with DateUtils. tempId is passed through unchanged.
        return InboxMessageDB(
            id = response.id,
            message = response.message,
            tempId = response.tempId,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt,
            threadId = threadId,
            userId = response.user.id,
            state = InboxMessageState.SENT
        )
    }

    fun toPagedMessagesDB(response: InboxMessagesResponse, threadId: Int): PagedInboxMessagesDB {
        // Each message in the page gets the threadId argument and its own user row.
        return PagedInboxMessagesDB(
            inboxMessages = response.messages.map { inboxMessageResponse ->
                toSentInboxMessageWithUserDB(inboxMessageResponse, threadId)
            },
            isMore = response.meta.isMore
        )
    }

    /**
     * Only responses with status "error" are kept. Their event ids form the delete body, and all
     * other statuses are ignored.
     */
    fun toDeleteEventsDomainBody(response: List<AttendEventResponse>): DeleteEventsDomainBody {
        // For example, responses for events 3 and 7 where only event 7 has status "error" give
        // eventIds [7]. An empty input gives an empty list.
        return DeleteEventsDomainBody(
            eventIds = response.filter { attend -> attend.status == "error" }.map { attend -> attend.eventId }
        )
    }

    fun toPartnersCategoriesWithPartnersAndContactPersonsDB(
        response: List<PartnersCategoryResponse>
    ): PartnersCategoriesWithPartnersAndContactPersonsDB {
        val categories = mutableListOf<PartnersCategoryDB>()
        val partners = mutableListOf<PartnerDB>()
        val partnerContactPeople = mutableListOf<PartnerContactPersonDB>()

        // Categories, partners and contact people are flattened into three lists. Each keeps its
        // parent id from its own response, not from list position.
        response.forEach { partnersCategoryResponse ->
            categories.add(toPartnerCategoryDB(partnersCategoryResponse))
            // Partners are added right after their category, so the partners list follows the
            // category order of the response.
            partnersCategoryResponse.partners.forEach { partnerResponse ->
                partners.add(toPartnerDB(partnerResponse))
                // Contact people are added right after their partner and keep the partnerId from
                // their own response.
                partnerResponse.contactPeople.forEach { contactPersonResponse ->
                    partnerContactPeople.add(toPartnerContactPersonDB(contactPersonResponse))
                }
            }
        }

        return PartnersCategoriesWithPartnersAndContactPersonsDB(
            partnersCategoriesDB = categories,
            partnersDB = partners,
            partnerContactPeople = partnerContactPeople
        )
    }

    private fun toPartnerCategoryDB(response: PartnersCategoryResponse): PartnersCategoryDB {
        // A missing category name becomes an empty string.
        return PartnersCategoryDB(
            id = response.id,
            name = response.name ?: "",
            level = response.level,
            order = response.order,
            partnersComponentId = response.partnersComponentId
        )
    }

    private fun toPartnerDB(response: PartnerResponse): PartnerDB {
        // A missing name becomes an empty string. youtubeUrl and instagramUrl are stored as
        // youtubeProfile and instagramProfile.
        return PartnerDB(
            id = response.id,
            name = response.name ?: "",
            subname = response.subname,
            description = response.description,
            email = response.email,
            phone = response.phone,
            facebookProfile = response.facebookProfile,
            twitterProfile = response.twitterProfile,
            googleProfile = response.googleProfile,
            linkedProfile = response.linkedProfile,
            youtubeProfile = response.youtubeUrl,
            instagramProfile = response.instagramUrl,
            www = response.www,
            forLoggedSocialMedia = response.forLoggedSocialMedia,
            forLoggedContact = response.forLoggedContact,
            order = response.order,
            partnersCategoryId = response.partnersCategoryId,
            picture = toAttachmentDB(response.picture)
        )
    }

    private fun toPartnerContactPersonDB(response: PartnerContactPersonResponse): PartnerContactPersonDB {
        // Fields are copied as given, and the picture goes through the nullable attachment helper.
        return PartnerContactPersonDB(
            id = response.id,
            partnerId = response.partnerId,
            firstName = response.firstName,
            lastName = response.lastName,
            description = response.description,
            phone = response.phone,
            email = response.email,
            picture = toAttachmentDB(response.picture),
            order = response.order
        )
    }

    /**
     * Each quiz carries its own questions and answers. A single bad question mode in any quiz
     * fails the whole list.
     */
    fun toQuizWithQuestionsDB(response: List<QuizResponse>): List<QuizWithQuestionsDB> {
        // Each result pairs one quiz row with its flattened questions and answers.
        return response.map { quiz ->
            QuizWithQuestionsDB(
                quiz = toQuizDB(quiz),
                quizQuestionsMap = toQuizQuestionsWithAnswers(quiz.quizQuestions)
            )
        }
    }

    /**
     * When the server omits the flags, login is treated as required and results as not visible.
     */
    fun toQuizDB(response: QuizResponse): QuizDB {
        // updatedAt is converted to milliseconds, and questionsCount becomes numberOfQuestions.
        return QuizDB(
            id = response.id,
            order = response.order,
            name = response.name,
            eventComponentId = response.eventComponentId,
            mode = response.mode,
            isVisibleResults = response.visibleResults ?: false,
            numberOfQuestions = response.questionsCount,
            isCompleted = response.isCompletedByMe,
            isLoginRequired = response.isLoginRequired ?: true,
            updatedAt = DateUtils.toMillis(response.updatedAt)
        )
    }

    /**
     * Questions and answers are flattened into two lists. Answers stay linked to their question
     * through surveyQuizQuestionId, not through list position.
     */
    fun toQuizQuestionsWithAnswers(quizzesWithAnswers: List<QuizQuestionResponse>): QuizQuestionsWithAnswersDB {
        // Questions and answers are collected in response order, with each question's answers
        // added right after it.
        val quizQuestions = mutableListOf<QuizQuestionDB>()
        val quizAnswers = mutableListOf<QuizAnswerDB>()
        quizzesWithAnswers.forEach { quizQuestionResponse ->
            quizQuestions.add(toQuizQuestionDB(quizQuestionResponse))
            quizAnswers.addAll(toQuizAnswersDB(quizQuestionResponse.answers))
        }
        return QuizQuestionsWithAnswersDB(
            quizQuestions = quizQuestions,
            quizAnswers = quizAnswers
        )
    }

    private fun toQuizQuestionDB(response: QuizQuestionResponse): QuizQuestionDB {
        // The numeric mode is translated by toQuizQuestionMode, so an unknown mode throws here.
        return QuizQuestionDB(
            id = response.id,
            surveyQuizId = response.surveyQuizId,
            mode = toQuizQuestionMode(response.mode),
            question = response.question,
            order = response.order
        )
    }

    /**
     * A missing answer text becomes an empty string and a missing correct flag becomes false. Each
     * answer carries its own mode, which is checked the same way as question modes.
     */
    private fun toQuizAnswersDB(response: List<QuizAnswerResponse>): List<QuizAnswerDB> {
        // One QuizAnswerDB per response, in the same order as the response.
        return response.map { quizAnswerResponse ->
            QuizAnswerDB(
                id = quizAnswerResponse.id,
                quizQuestionId = quizAnswerResponse.surveyQuizQuestionId,
                answer = quizAnswerResponse.answer ?: "",
                isCorrect = quizAnswerResponse.correct ?: false,
                quizQuestionMode = toQuizQuestionMode(quizAnswerResponse.mode),
                order = quizAnswerResponse.order
            )
        }
    }

    /**
     * The server sends the question mode as a number: 0, 1 and 2 are the only accepted values. Any
     * other value throws IllegalStateException, which aborts the mapping of the whole quiz list.
     */
    private fun toQuizQuestionMode(mode: Int): QuizQuestionModeDomainModel {
        return when (mode) {
            // 0 maps to RADIO, 1 to CHECKBOX and 2 to TEXT.
            0 -> QuizQuestionModeDomainModel.RADIO
            1 -> QuizQuestionModeDomainModel.CHECKBOX
            2 -> QuizQuestionModeDomainModel.TEXT
            else -> throw IllegalStateException("Unknown quizQuestion question mode.")
        }
    }

    fun toSubmitQuizRequestBody(quizResponses: List<QuizResponseDB>): SubmitQuizRequestBody {
        // Each stored response becomes one request entry, and the order is kept.
        return SubmitQuizRequestBody(
            quizResponses = quizResponses.map {
                // quizQuestionId, answerId and answer become surveyQuizQuizQuestionId,
                // surveyQuizAnswerId and responseText.
                QuizResponseRequestBody(
                    surveyQuizQuizQuestionId = it.quizQuestionId,
                    surveyQuizAnswerId = it.answerId,
                    responseText = it.answer
                )
            }
        )
    }

    fun toQuizResultDB(
        quizResults: List<QuizResultResponse>,
        numberOfCorrectAnswers: Int,
        visibleResults: Boolean
    ): QuizResultDB {
        // quizResults must not be empty: first() throws NoSuchElementException on an empty list.
        // The quiz id is taken from the first result only.
        return QuizResultDB(
            quizId = quizResults.first().quizId,
            correctAnswers = quizResults.count { it.isCorrect },
            totalCorrectAnswers = numberOfCorrectAnswers,
            score = quizResults.count { it.isCorrect },
            visibleResults = visibleResults,
        )
    }

    fun toResourceCategoriesWithResourcesDB(response: List<ResourcesCategoryResponse>): ResourceCategoriesWithResourcesDB {
        // Categories and resources are collected in response order, with each category's items
        // added right after it.
        val categories = mutableListOf<ResourceCategoryDB>()
        val resources = mutableListOf<ResourceDB>()
        // Resources are flattened across categories and keep their own resourcesCategoryId.
        response.forEach { resourceCategoryResponse ->
            categories.add(toCategoryDB(resourceCategoryResponse))
            resources.addAll(resourceCategoryResponse.items.map { resourceResponse -> toResourceDB(resourceResponse) })
        }
        return ResourceCategoriesWithResourcesDB(
            categories = categories,
            resources = resources
        )
    }

    private fun toCategoryDB(response: ResourcesCategoryResponse): ResourceCategoryDB {
        // All category fields, including timestamps, are copied without conversion.
        return ResourceCategoryDB(
            id = response.id,
            name = response.name,
            eventComponentId = response.eventComponentId,
            order = response.order,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt
        )
    }

    private fun toResourceDB(response: ResourceResponse): ResourceDB {
        // The resource type is resolved through ResourceType.getValueFor. How it handles an
        // unknown value is defined there. The timestamps are copied as received.
        return ResourceDB(
            id = response.id,
            title = response.title,
            resourcesCategoryId = response.resourcesCategoryId,
            order = response.order,
            resourceType = ResourceType.getValueFor(response.resourceType),
            html = response.html,
            css = response.css,
            url = response.url,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt
        )
    }

    fun toExhibitorsDBInsertModel(exhibitorResponses: List<ExhibitorResponse>): ExhibitorsDBInsertModel {
        val exhibitorDbList = mutableListOf<ExhibitorDB>()
        val exhibitorContactPeople = mutableListOf<ExhibitorContactPersonDB>()
        val exhibitorContactUsers = mutableListOf<ExhibitorContactUserDB>()
        // One exhibitor row per response. Its contact persons and contact users follow it in their
        // own lists.
        exhibitorResponses.forEach { exhibitorResponse ->
            exhibitorDbList.add(toExhibitorDB(exhibitorResponse))
            // Contact persons keep the exhibitorId from their own response, unlike contact users.
            exhibitorContactPeople.addAll(exhibitorResponse.contactPersons.map { contactPersonResponse ->
                toExhibitorContactPersonDB(contactPersonResponse)
            })
            // Contact users get the id of the exhibitor they were listed under.
            exhibitorContactUsers.addAll(exhibitorResponse.contactUsers.map { contactUser ->
                toExhibitorContactUserDB(contactUser, exhibitorResponse.id)
            })
        }
        // The three lists share no index link. Rows relate only through exhibitorId.
        return ExhibitorsDBInsertModel(
            exhibitorDBList = exhibitorDbList,
            exhibitorContactPersons = exhibitorContactPeople,
            exhibitorContactUsers = exhibitorContactUsers
        )
    }

    private fun toExhibitorsDB(responses: List<ExhibitorResponse>): List<ExhibitorDB> {
        // Within this object, only the interactive map package calls this. It maps each exhibitor
        // without its contacts.
        return responses.map { exhibitorResponse -> toExhibitorDB(exhibitorResponse) }
    }

    /**
     * Missing text fields become empty strings. A blank video call URL becomes null.
     */
    private fun toExhibitorDB(response: ExhibitorResponse): ExhibitorDB {
        // vipPicture is mapped separately from picture, and either can be null. Tags go through
        // toTagsDB with priority 0.
        return ExhibitorDB(
            id = response.id,
            uuid = response.uuid,
            eventComponentId = response.eventComponentId,
            vip = response.vip,
            order = response.order,
            name = response.name ?: "",
            subname = response.subname ?: "",
            description = response.description ?: "",
            forLoggedContact = response.forLoggedContact,
            phone = response.phone ?: "",
            email = response.email ?: "",
            www = response.www ?: "",
            forLoggedSocialMedia = response.forLoggedSocialMedia,
            facebookProfile = response.facebookProfile,
            twitterProfile = response.twitterProfile,
            googleProfile = response.googleProfile,
            linkedProfile = response.linkedProfile,
            instagramProfile = response.instagramUrl,
            youtubeProfile = response.youtubeUrl,
            picture = toAttachmentDB(response.picture),
            vipPicture = toAttachmentDB(response.vipPicture),
            tags = toTagsDB(response.tags),
            videoCallUrl = if (response.videoCallUrl.isNullOrBlank()) null else response.videoCallUrl
        )
    }

    /**
     * Missing description, phone and email become empty strings.
     */
    private fun toExhibitorContactPersonDB(response: ExhibitorContactPersonResponse): ExhibitorContactPersonDB {
        // The picture is stored under attachment. The social profile fields are copied as
        // received.
        return ExhibitorContactPersonDB(
            id = response.id,
            exhibitorId = response.exhibitorId,
            firstName = response.firstName,
            lastName = response.lastName,
            description = response.description ?: "",
            phone = response.phone ?: "",
            email = response.email ?: "",
            facebookProfile = response.facebookProfile,
            twitterProfile = response.twitterProfile,
            googleProfile = response.googleProfile,
            linkedProfile = response.linkedProfile,
            attachment = toAttachmentDB(response.picture),
            order = response.order
        )
    }

    /**
     * The exhibitor id comes from the parent exhibitor passed in, not from the contact user
     * response.
     */
    fun toExhibitorContactUserDB(response: ExhibitorContactUserResponse, exhibitorId: Int): ExhibitorContactUserDB {
        // Unlike the contact person mapping, text fields here are copied without empty-string
        // defaults, and tags use the user-tag mapper.
        return ExhibitorContactUserDB(
            id = response.id,
            exhibitorId = exhibitorId,
            firstName = response.firstName,
            lastName = response.lastName,
            company = response.company,
            position = response.position,
            biography = response.biography,
            phone = response.phoneNumber,
            email = response.email,
            country = response.country,
            whatIOffer = response.whatIOffer,
            whatINeed = response.whatINeed,
            facebookProfile = response.facebookUrl,
            twitterProfile = response.twitterUrl,
            linkedInProfile = response.linkedInUrl,
            youtubeProfile = response.youtubeUrl,
            instagramProfile = response.instagramUrl,
            isShowContactDetails = response.showContactDetails,
            attachment = toAttachmentDB(response.picture),
            tags = toUserTagsDB(response.tags)
        )
    }

    /**
     * Categories and venues are collected in response order.
     */
    fun toVenuesCategoriesWithVenuesDB(venuesCategoryResponses: List<VenuesCategoryResponse>): VenuesCategoriesWithVenuesDB {
        val categories = mutableListOf<VenuesCategoryDB>()
        val venues = mutableListOf<VenueDB>()
        // Venues are flattened across categories and keep their own venueCategoryId.
        venuesCategoryResponses.forEach { venuesCategoryResponse ->
            categories.add(toVenuesCategoryDB(venuesCategoryResponse))
            venues.addAll(venuesCategoryResponse.venues.map { venueResponse -> toVenueDB(venueResponse) })
        }
        return VenuesCategoriesWithVenuesDB(
            venuesCategories = categories,
            venues = venues
        )
    }

    private fun toVenuesCategoryDB(venuesCategoryResponse: VenuesCategoryResponse): VenuesCategoryDB {
        // The category fields are copied one to one.
        return VenuesCategoryDB(
            id = venuesCategoryResponse.id,
            componentId = venuesCategoryResponse.componentId,
            name = venuesCategoryResponse.name,
            order = venuesCategoryResponse.order
        )
    }

    private fun toVenueDB(venueResponse: VenueResponse): VenueDB {
        // The header image becomes image, and the venue id becomes venueId.
        return VenueDB(
            venueId = venueResponse.id,
            venuesCategoryId = venueResponse.venueCategoryId,
            name = venueResponse.name,
            websiteUrl = venueResponse.websiteUrl,
            address = venueResponse.address,
            latitude = venueResponse.latitude,
            longitude = venueResponse.longitude,
            description = venueResponse.description,
            image = toAttachmentDB(venueResponse.headerImage)
        )
    }

    fun toPhotoBoothPhotoWithUser(response: PhotoBoothResponse, componentId: Int): PhotoBoothPhotoWithUserDB {
        // The photo and its author come from the same response, so photo.userId equals the user
        // row's id.
        return PhotoBoothPhotoWithUserDB(
            photo = toPhotoBoothPhotoDB(response, componentId),
            user = toUserDB(response.user)
        )
    }

    fun toPhotoBoothPhotosWithUsers(
        photoBoothResponses: List<PhotoBoothResponse>,
        componentId: Int
    ): PhotoBoothPhotosWithUsersDB {
        // The two lists grow in step, one photo and one user per response, so index i in both
        // lists refers to the same response.
        val photoBoothPhotos = mutableListOf<PhotoBoothPhotoDB>()
        val users = mutableListOf<UserDB>()
        // There is one user per photo, so a user with several photos appears several times in
        // users.
        photoBoothResponses.forEach { photoBoothPhotoResponse ->
            photoBoothPhotos.add(toPhotoBoothPhotoDB(photoBoothPhotoResponse, componentId))
            users.add(toUserDB(photoBoothPhotoResponse.user))
        }
        return PhotoBoothPhotosWithUsersDB(photoBoothPhotos, users)
    }

    fun toPhotoBoothPhotoDB(photoBoothResponse: PhotoBoothResponse, componentId: Int): PhotoBoothPhotoDB {
        return PhotoBoothPhotoDB(
            id = photoBoothResponse.id,
            createdAtTimestamp = DateUtils.toMillis(photoBoothResponse.createdAt),
            componentId = componentId,
            userId = photoBoothResponse.user.id,
            attachment = toAttachmentDB(photoBoothResponse.image)!!,
            likesCounter = photoBoothResponse.likesCounter,
            isLiked = photoBoothResponse.likedByMe,
            isReported = photoBoothResponse.reportedByMe
        )
    }

    fun toAudioVisualsCategoriesWithAudioVisualsDB(
        audioVisualsCategoryResponses: List<AudioVisualsCategoryResponse>
    ): AudioVisualsCategoriesWithAudioVisualsDB {
        val categories = mutableListOf<AudioVisualsCategoryDB>()
        val audioVisuals = mutableListOf<AudioVisualDB>()
        // Categories are collected in response order, with their audiovisuals added right after
        // each one.
        audioVisualsCategoryResponses.forEach { audioVisualsCategoryResponse ->
            categories.add(toAudioVisualsCategoryDB(audioVisualsCategoryResponse))
            // Each audiovisual gets the id of the category it was listed under.
            audioVisuals.addAll(audioVisualsCategoryResponse.audioVisuals.map { audioVisualResponse ->
                toAudioVisualDB(audioVisualResponse, audioVisualsCategoryResponse.id)
            })
        }
        return AudioVisualsCategoriesWithAudioVisualsDB(
            categoriesDB = categories,
            audioVisualsDB = audioVisuals
        )
    }

    private fun toAudioVisualsCategoryDB(audioVisualsCategoryResponse: AudioVisualsCategoryResponse): AudioVisualsCategoryDB {
        // Only id, componentId and name are stored for a category.
        return AudioVisualsCategoryDB(
            id = audioVisualsCategoryResponse.id,
            componentId = audioVisualsCategoryResponse.componentId,
            name = audioVisualsCategoryResponse.name
        )
    }

    private fun toAudioVisualDB(audioVisualResponse: AudioVisualResponse, categoryId: Int): AudioVisualDB {
        // The category id comes from the categoryId argument, not from the audiovisual response.
        return AudioVisualDB(
            id = audioVisualResponse.id,
            audioVisualsCategoryId = categoryId,
            title = audioVisualResponse.title,
            type = audioVisualResponse.type,
            linkUrl = audioVisualResponse.linkUrl,
            attachment = toAttachmentDB(audioVisualResponse.attachment)
        )
    }

    fun toPagedSocialMediaNewsDB(response: SocialMediaResponse): PagedSocialMediaNewsDB {
        // A missing title or message becomes an empty string. mediumId becomes channelId.
        return PagedSocialMediaNewsDB(
            news = response.news.map { socialMediaNewsResponse ->
                SocialMediaNews(
                    newsId = socialMediaNewsResponse.id,
                    title = socialMediaNewsResponse.title ?: "",
                    type = socialMediaNewsResponse.type,
                    createdAt = DateUtils.toMillis(socialMediaNewsResponse.createdAt),
                    uuid = socialMediaNewsResponse.uuid,
                    message = socialMediaNewsResponse.message ?: "",
                    remoteUrl = if (socialMediaNewsResponse.remoteUrl.isNullOrBlank()) {
                        // A blank remoteUrl, including one made only of whitespace, is stored as
                        // null.
                        null
                    } else {
                        socialMediaNewsResponse.remoteUrl
                    },
                    channelId = socialMediaNewsResponse.mediumId,
                    attachment = toAttachmentDB(socialMediaNewsResponse.image)
                )
            },
            isMore = response.meta.isMore
        )
    }

    fun toSocialMediaChannelDB(response: List<SocialMediaChannelResponse>): List<SocialMediaChannelDB> {
        // One channel row per response, with its fields copied one to one.
        return response.map { channelResponse ->
            SocialMediaChannelDB(
                id = channelResponse.id,
                componentId = channelResponse.componentId,
                channelType = channelResponse.channelType,
                name = channelResponse.name
            )
        }
    }

    fun toMeetingSessionsDB(response: List<MeetingSessionResponse>, eventId: Int): List<BusinessMatchingMeetingSessionDB> {
        // The interval is stored in milliseconds. A timePeriod of 15 becomes 15 × 60 × 1000 =
        // 900000. The Long literals make the multiplication run in Long, so large periods do not
        // overflow an Int.
        return response.map {
            // Each place is stored through toTagDB with priority 0. The session day gets the
            // eventId argument.
            BusinessMatchingMeetingSessionDB(
                meetingSessionId = it.id,
                componentId = it.componentId,
                startTime = DateUtils.toMillis(it.timeStart),
                endTime = DateUtils.toMillis(it.timeEnd),
                // time period is given in minutes
                interval = (it.timePeriod * 60L * 1000L),
                title = it.title,
                order = it.order,
                places = toTagsDB(it.places),
                day = toEventDayDB(it.sessionDay, eventId)
            )
        }
    }

    fun toMeetingsWithUsersDB(
        response: List<BusinessMatchingMeetingResponse>,
        businessMatchingType: BusinessMatchingTypeDomainModel
    ): BusinessMatchingMeetingsWithUsersDB {
        // The meetings and users lists start empty and mutable, and the loop below fills them in
        // place.
        val meetingsWithUsersDB = BusinessMatchingMeetingsWithUsersDB(mutableListOf(), mutableListOf())

        // With an empty response, both lists stay empty and no iterator is created.
        if (response.isNotEmpty()) {
            // The meetings are walked from the last response to the first, so the stored meetings
            // list is in reverse of the server order. Both users of every meeting are added, so a
            // user in several meetings appears several times in users.
            response.listIterator(response.size).run {
                // hasPrevious and previous come from the list iterator opened at the end, so the
                // walk visits every response exactly once.
                while (hasPrevious()) {
                    val meetingResponse = previous()
                    meetingsWithUsersDB.meetings.add(toMeetingDB(meetingResponse, businessMatchingType))
                    // fromUser and toUser are both added, in that order, after their meeting.
                    meetingsWithUsersDB.users.add(toUserDB(meetingResponse.fromUser))
                    meetingsWithUsersDB.users.add(toUserDB(meetingResponse.toUser))
                }
            }
        }
        return meetingsWithUsersDB
    }

    /**
     * When the status string is unknown, toBusinessMatchingMeetingStatusDomainModel throws and
     * stops this mapping.
     */
    fun toMeetingDB(
        response: BusinessMatchingMeetingResponse,
        businessMatchingType: BusinessMatchingTypeDomainModel
    ): BusinessMatchingMeetingDB {
        // A missing start or end time stays null instead of being converted. A message is stored
        // without surrounding whitespace.
        return BusinessMatchingMeetingDB(
            meetingId = response.id,
            componentId = response.componentId,
            meetingSessionId = response.businessMatchingMeetingSessionId,
            fromUserId = response.fromUser.id,
            toUserId = response.toUser.id,
            status = toBusinessMatchingMeetingStatusDomainModel(response.status),
            startTimestamp = response.timeStart?.let { DateUtils.toMillis(it) },
            endTimestamp = response.timeEnd?.let { DateUtils.toMillis(it) },
            message = response.message?.trim(),
            place = response.place?.let { toTagDB(it) },
            customPlaceName = response.customPlaceName,
            businessMatchingType = when (businessMatchingType) {
                // Semi maps to SemiMeetingType.
                BusinessMatchingTypeDomainModel.Semi -> BusinessMatchingMeetingState.SemiMeetingType
                // Free maps to FreeMeetingType.
                BusinessMatchingTypeDomainModel.Free -> BusinessMatchingMeetingState.FreeMeetingType
                // For Strict there is no meeting type, and the stored businessMatchingType is
                // null.
                BusinessMatchingTypeDomainModel.Strict -> null
            }
        )
    }

    /**
     * The status must be one of the four known strings. Any other value throws
     * IllegalStateException and fails the whole meeting mapping.
     */
    fun toBusinessMatchingMeetingStatusDomainModel(status: String): BusinessMatchingMeetingStatusDomainModel {
        // For example, "accepted" gives Accepted. The match is exact and case-sensitive, so
        // "Accepted" throws.
        return when (status) {
            "accepted" -> BusinessMatchingMeetingStatusDomainModel.Accepted
            "rescheduled" -> BusinessMatchingMeetingStatusDomainModel.Rescheduled
            "pending" -> BusinessMatchingMeetingStatusDomainModel.Pending
            "declined" -> BusinessMatchingMeetingStatusDomainModel.Declined
            else -> throw IllegalStateException("Unknown business matching invitation status.")
        }
    }

    /**
     * The mode must be "strict", "semi" or "free". Any other value throws IllegalStateException.
     */
    fun toDomainBusinessMatchingType(mode: String): BusinessMatchingTypeDomainModel {
        // The match is exact and case-sensitive. For example, "Free" would throw.
        return when (mode) {
            "strict" -> BusinessMatchingTypeDomainModel.Strict
            "semi" -> BusinessMatchingTypeDomainModel.Semi
            "free" -> BusinessMatchingTypeDomainModel.Free
            else -> throw IllegalStateException("Unknown business matching component type.")
        }
    }

    fun toUnavailabilityListRequestBody(unavailability: List<UnavailabilityDomainModel>): UnavailabilityListRequestBody {
        // Each from and to timestamp in milliseconds is formatted back to a string with
        // DateUtils.formatMillis, and the order is kept.
        return UnavailabilityListRequestBody(
            unavailableTimes = unavailability.map { unavailabilityDomainModel ->
                UnavailabilityRequestBody(
                    from = DateUtils.formatMillis(unavailabilityDomainModel.from),
                    to = DateUtils.formatMillis(unavailabilityDomainModel.to)
                )
            }
        )
    }

    /**
     * days is expected to hold the event's days. Entries that fall on none of them are left out of
     * the result.
     */
    fun toDayWithUnavailabilityDB(
        response: List<UnavailabilityResponse>,
        days: List<EventDayDB>,
        eventTimezone: String
    ): List<UnavailabilityDB> {
        // Entries whose from is not strictly before to are also removed. Zero-length and reversed
        // intervals never reach the database.
        return response.map { unavailabilityResponse ->
            var day: EventDayDB? = null

            // The start of each unavailability is read in the event's timezone. A slot that begins
            // just after local midnight then lands on that local day, not on the UTC day.
            val dateTime = DateUtils.parseDateTime(unavailabilityResponse.from, eventTimezone)

            // assign the unavailability to the event day it starts on
            for (eventDay in days) {
                // An unavailability goes to the first event day whose normalized date string
                // equals the start's day string. Both sides must use the same day format, or no
                // day will ever match.
                val normalizedDay = DateUtils.normalizeDay(eventDay.date ?: continue)
                // The parsed start is turned into a day string and compared with each normalized
                // event day, in the order of the days list.
                if (normalizedDay == DateUtils.toDayString(dateTime)) {
                    // The first matching day wins, and break stops the search, so duplicate dates
                    // in days never move an entry to a later day.
                    day = eventDay
                    break
                }
            }

            // An unavailability whose start falls on none of the given days becomes null and is
            // dropped below. So an empty days list yields an empty result.
            if (day != null) {
                // The stored timestamps are converted from the original strings, not from the
                // timezone-adjusted dateTime used only for matching days.
                UnavailabilityDB(
                    id = unavailabilityResponse.id,
                    dayId = day.id,
                    fromTimestamp = DateUtils.toMillis(unavailabilityResponse.from),
                    toTimestamp = DateUtils.toMillis(unavailabilityResponse.to)
                )
            } else {
                // With no matching day this entry is null, and filterNotNull removes it.
                null
            }
        }
            .filterNotNull()
            .filter { unavailabilityDB ->
                unavailabilityDB.fromTimestamp < unavailabilityDB.toTimestamp
            }
    }

    fun toDomainBusinessMatchingSemiRideSuggestions(
        response: BusinessMatchingMeetingSuggestionsResponse,
        event: EventDomainModel
    ): List<BusinessMatchingDayWithTimeslotsDomainModel> {
        // Suggestion days are built locally, one per calendar day from the event start, and stop
        // before the end in the event timezone.
        var startEventDate = DateUtils.toEventDateTime(event.startDate, event.timezone)
        // Both ends are converted with the event timezone, so the day boundaries are local to the
        // event.
        val endEventDate = DateUtils.toEventDateTime(event.endDate, event.timezone)

        // Each loop pass adds one day and moves the cursor forward by one day.
        val daysInEvent = mutableListOf<EventDayDomainModel>()
        // If the end is not after the start, this loop adds nothing and the method returns an
        // empty list.
        while (startEventDate.isBefore(endEventDate)) {
            // The day id is the day of the month, not a server id. An event from the 30th to the
            // 2nd of the next month gives ids 30, 31, 1, 2. Ids repeat only for events longer than
            // a month.
            daysInEvent.add(
                EventDayDomainModel(
                    id = startEventDate.dayOfMonth,
                    date = DateUtils.toEventDayString(startEventDate)
                )
            )
            // Moving by one day keeps the local time of day. The loop ends once the cursor is no
            // longer before the end.
            startEventDate = startEventDate.plusDays(1)
        }

        // A suggestion is placed on a day by its start time in the event timezone. Suggestions
        // that start outside every generated day are dropped. Days with no slot in either list are
        // removed at the end.
        return daysInEvent
            .map { day ->
                val commonPartInDay = response.commonPart.filter { meetingSuggestion ->
                    DateUtils.isOnDay(day, DateUtils.toMillis(meetingSuggestion.timeStart), event.timezone)
                }
                // Each common suggestion that starts on this day becomes a domain timeslot.
                val commonPartsDomainModel =
                    commonPartInDay.map { toDomainBusinessMatchingMeetingTimeSlot(it) }

                // The mismatched list is filtered with the same day check as the common part.
                val mismatchedListInDay = response.mismatchedList.filter { meetingSuggestion ->
                    DateUtils.isOnDay(day, DateUtils.toMillis(meetingSuggestion.timeStart), event.timezone)
                }
                val mismatchedListDomainModel =
                    mismatchedListInDay.map { toDomainBusinessMatchingMeetingTimeSlot(it) }

                // A suggestion can appear on more than one day only if isOnDay accepts it for more
                // than one generated day.
                BusinessMatchingDayWithTimeslotsDomainModel(
                    day = day,
                    commonPart = commonPartsDomainModel,
                    mismatchedList = mismatchedListDomainModel
                )
            }
            .filterNot { dayWithTimeSlots ->
                dayWithTimeSlots.commonPart.isEmpty() && dayWithTimeSlots.mismatchedList.isEmpty()
            }
    }

    /**
     * Unlike the semi mode, the days here come from the suggestions themselves. Every returned day
     * has at least one timeslot, and days without suggestions are never listed.
     */
    fun toDomainBusinessMatchingFreeRideSuggestions(
        response: BusinessMatchingMeetingSuggestionsResponse
    ): List<BusinessMatchingDayWithTimeslotsDomainModel> =
        buildList {
            // Days are collected from commonPart first and then from mismatchedList. The result
            // keeps the order of first appearance across the two lists.
            response.commonPart.forEach {
                // The day comes from each suggestion's own day field, converted to a domain day.
                add(toDomainEventDay(it.day))
            }
            response.mismatchedList.forEach {
                // Days from mismatched suggestions are added after all common ones.
                add(toDomainEventDay(it.day))
            }
        }.distinctBy {
            // Days with the same id are merged, and the first occurrence is kept as the day
            // object.
            it.id
        }.map { eventDay ->
            val commonPartForDay = response.commonPart.filter { it.day.id == eventDay.id }
            // Suggestions are grouped by day id, so the common part and the mismatched list for a
            // day keep their server order.
            val commonPartTimeslots =
                commonPartForDay.map { toDomainBusinessMatchingMeetingTimeSlot(it) }

            val mismatchedListForDay = response.mismatchedList.filter { it.day.id == eventDay.id }
            // A day can end up with an empty mismatched list when all its slots are in the common
            // part, and the reverse is also true.
            val mismatchedListTimeslots =
                mismatchedListForDay.map { toDomainBusinessMatchingMeetingTimeSlot(it) }

            // One result per distinct day id, in order of first appearance.
            BusinessMatchingDayWithTimeslotsDomainModel(
                day = eventDay,
                commonPart = commonPartTimeslots,
                mismatchedList = mismatchedListTimeslots
            )
        }

    /**
     * Start and end times are converted to milliseconds, and each place becomes a place tag with
     * event 0.
     */
    fun toDomainBusinessMatchingMeetingTimeSlot(
        response: BusinessMatchingMeetingSuggestionResponse
    ): BusinessMatchingTimeSlotDomainModel {
        // The session id is passed through, and both times are converted with DateUtils.toMillis.
        return BusinessMatchingTimeSlotDomainModel(
            sessionId = response.sessionId,
            startDate = DateUtils.toMillis(response.timeStart),
            endDate = DateUtils.toMillis(response.timeEnd),
            places = response.places.map { toDomainBusinessMatchingPlaceTag(it) }
        )
    }

    /**
     * event is always 0 for place tags.
     */
    private fun toDomainBusinessMatchingPlaceTag(tagResponse: TagResponse): BusinessMatchingPlaceTagDomainModel {
        // id, hex and value are copied from the tag response.
        return BusinessMatchingPlaceTagDomainModel(
            id = tagResponse.id,
            hex = tagResponse.hex,
            value = tagResponse.value,
            event = 0
        )
    }

    /**
     * Locations from every map are flattened into one list, which drives the locations, shapes,
     * exhibitors and join entities. All of these are built from that same list.
     */
    fun toInteractiveMapDBModelsPackage(response: List<InteractiveMapResponse>): InteractiveMapDBModelsPackage {
        // Locations are collected map by map in response order.
        val locationsResponse = mutableListOf<InteractiveMapLocationResponse>()
        response.forEach { interactiveMapResponse ->
            locationsResponse.addAll(interactiveMapResponse.interactiveMapLocations)
        }

        // Map rows come straight from the responses. The locations and shapes below both use the
        // flattened list.
        val interactiveMapDBList = toInteractiveMapDB(response)
        val locationsDBList = toInteractiveMapLocationsDB(locationsResponse)
        // Shapes are built from the same list, one per location. An unknown type or a missing
        // geometry field aborts the whole package.
        val shapesDBList = toInteractiveMapShapesDB(locationsResponse)

        // An exhibitor placed at several locations is mapped once per location, so the exhibitors
        // list can hold duplicates with the same id.
        val exhibitorsList = mutableListOf<ExhibitorResponse>()
        // Exhibitors are collected location by location, in location order.
        locationsResponse.forEach { locationResponse ->
            exhibitorsList.addAll(locationResponse.exhibitors)
        }

        // Exhibitors here are mapped without their contact persons or contact users.
        val exhibitorsDBList = toExhibitorsDB(exhibitorsList)
        // There is one join entry for each location and exhibitor pair. This is what ties
        // exhibitors to the locations on the map.
        val interactiveMapLocationExhibitors = mutableListOf<InteractiveMapLocationExhibitorEntity>()
        locationsResponse.forEach { locationResponse ->
            interactiveMapLocationExhibitors.addAll(
                locationResponse.exhibitors.map {
                    // The join links the location id to the exhibitor id. For example, a location
                    // 12 with exhibitors 3 and 8 gives (12, 3) and (12, 8).
                    InteractiveMapLocationExhibitorEntity(
                        interactiveMapLocationId = locationResponse.id,
                        exhibitorId = it.id
                    )
                }
            )
        }

        // All five lists come from one response, so every join row refers to a location and an
        // exhibitor that are in the same package.
        return InteractiveMapDBModelsPackage(
            interactiveMaps = interactiveMapDBList,
            interactiveMapLocations = locationsDBList,
            interactiveMapShapes = shapesDBList,
            exhibitors = exhibitorsDBList,
            interactiveMapLocationExhibitors = interactiveMapLocationExhibitors
        )
    }

    private fun toInteractiveMapDB(responses: List<InteractiveMapResponse>): List<InteractiveMapDB> {
        // Each map keeps its own image, through the nullable attachment helper, and its order.
        return responses.map { interactiveMapResponse ->
            InteractiveMapDB(
                id = interactiveMapResponse.id,
                componentId = interactiveMapResponse.componentId,
                name = interactiveMapResponse.name,
                image = toAttachmentDB(interactiveMapResponse.image),
                order = interactiveMapResponse.order
            )
        }
    }

    private fun toInteractiveMapLocationsDB(responses: List<InteractiveMapLocationResponse>): List<InteractiveMapLocationDB> {
        // Locations keep only id, interactiveMapId and name. Geometry goes into the shape rows.
        return responses.map { interactiveMapLocationResponse ->
            InteractiveMapLocationDB(
                id = interactiveMapLocationResponse.id,
                interactiveMapId = interactiveMapLocationResponse.interactiveMapId,
                name = interactiveMapLocationResponse.name
            )
        }
    }

    /**
     * Exactly one shape is produced per location, in the same order as the locations list. An
     * unknown type throws IllegalStateException and aborts the whole map package.
     */
    private fun toInteractiveMapShapesDB(responses: List<InteractiveMapLocationResponse>): List<InteractiveMapShapeDB> {
        // The type string decides both the shape type and which geometry fields are read. For
        // example, "rectangle" reads angle, center and size but no radius or points.
        return responses.map { restInteractiveMapLocation ->
            when (restInteractiveMapLocation.type) {
                "rectangle" -> {
                    // A rectangle needs angle, center and size. The `!!` operators throw
                    // NullPointerException if any of them is missing. center and size are read as
                    // two-element [x, y] arrays.
                    InteractiveMapShapeDB(
                        id = restInteractiveMapLocation.shape.id,
                        interactiveMapLocationId = restInteractiveMapLocation.shape.interactiveMapLocationId,
                        type = InteractiveMapShapeType.Rectangle,
                        color = restInteractiveMapLocation.shape.color,
                        thickness = restInteractiveMapLocation.shape.thickness,
                        angle = restInteractiveMapLocation.shape.angle!!,
                        isTransparent = restInteractiveMapLocation.isTransparent,
                        center = Coordinate(
                            x = restInteractiveMapLocation.shape.center!![0].toFloat(),
                            y = restInteractiveMapLocation.shape.center[1].toFloat()
                        ),
                        size = Coordinate(
                            x = restInteractiveMapLocation.shape.size!![0].toFloat(),
                            y = restInteractiveMapLocation.shape.size[1].toFloat()
                        )
                    )
                }
                "polygon" -> {
                    // A polygon needs polygonPoints. Each point is a two-element [x, y] array, so
                    // a shorter array throws IndexOutOfBoundsException.
                    InteractiveMapShapeDB(
                        id = restInteractiveMapLocation.shape.id,
                        interactiveMapLocationId = restInteractiveMapLocation.shape.interactiveMapLocationId,
                        type = InteractiveMapShapeType.Polygon,
                        color = restInteractiveMapLocation.shape.color,
                        thickness = restInteractiveMapLocation.shape.thickness,
                        isTransparent = restInteractiveMapLocation.isTransparent,
                        points = restInteractiveMapLocation.shape.polygonPoints!!.map {
                            // Each polygon point becomes one Coordinate, and the point order is
                            // kept.
                            Coordinate(
                                x = it.points[0].toFloat(),
                                y = it.points[1].toFloat()
                            )
                        }
                    )
                }
                "ellipse" -> {
                    // An ellipse needs angle, center and radius. radius is an [x, y] pair, so the
                    // two half-axes can differ.
                    InteractiveMapShapeDB(
                        id = restInteractiveMapLocation.shape.id,
                        interactiveMapLocationId = restInteractiveMapLocation.shape.interactiveMapLocationId,
                        type = InteractiveMapShapeType.Ellipse,
                        color = restInteractiveMapLocation.shape.color,
                        thickness = restInteractiveMapLocation.shape.thickness,
                        angle = restInteractiveMapLocation.shape.angle!!,
                        isTransparent = restInteractiveMapLocation.isTransparent,
                        center = Coordinate(
                            x = restInteractiveMapLocation.shape.center!![0].toFloat(),
                            y = restInteractiveMapLocation.shape.center[1].toFloat()
                        ),
                        radius = Coordinate(
                            x = restInteractiveMapLocation.shape.radius!![0].toFloat(),
                            y = restInteractiveMapLocation.shape.radius[1].toFloat()
                        )
                    )
                }
                else -> throw IllegalStateException("This InteractiveMapShapeType is not supported by RestModelMapper")
            }
        }
    }

    fun toDomainTresureHuntTreasures(response: List<TreasureHuntTreasureResponse>): List<TreasureHuntTreasureDomainModel> {
        // One treasure per response, in response order.
        return response.map { toDomainTresureHuntTreasure(it) }
    }

    /**
     * Missing availability dates stay null rather than being converted.
     */
    fun toDomainTresureHuntTreasure(response: TreasureHuntTreasureResponse): TreasureHuntTreasureDomainModel {
        // Dates are parsed with Joda DateTime, not DateUtils, and stored as epoch milliseconds.
        return TreasureHuntTreasureDomainModel(
            id = response.id,
            name = response.name,
            scannedByMe = response.scannedByMe,
            points = response.points,
            scanLimit = response.scanLimit,
            scansLeft = response.scansLeft,
            availableStartDate = response.availableStartDate?.let { DateTime(it).millis },
            availableEndDate = response.availableEndDate?.let { DateTime(it).millis }
        )
    }

    fun toDomainTreasureHuntLeaderBoardRow(
        responses: List<TreasureHuntUserWithPointsResponse>
    ): List<TreasureHuntLeaderBoardEntryDomainModel> {
        // The sort puts points in descending order by negating them. Ties are broken by last name,
        // then first name, then user id, so entries with equal points keep a fixed order between
        // calls.
        val sortedList = responses.sortedWith(
            compareBy<TreasureHuntUserWithPointsResponse>(
                { -it.points },
                { it.user.lastName },
                { it.user.firstName },
                { it.user.id }
            )
        )

        // Entries are added in sorted order, so the position in the list matches the rank order.
        val finalList = mutableListOf<TreasureHuntLeaderBoardEntryDomainModel>()

        // Ranks follow the standard competition style. Equal points share a rank, and the next
        // different score skips the shared places. For points 50, 40, 40, 30 the ranks come out as
        // 1, 2, 2, 4.
        var rank = 1
        // positionsSkipped starts at 1, which counts the first entry of the current rank group.
        var positionsSkipped = 1
        // The first entry in sorted order always overwrites this value before it is compared.
        var prevPoints = -1

        // entries with equal points share a rank; the next rank skips the shared positions
        for (item in sortedList) {

            // A prevPoints of -1 means no entry has been handled yet, so the first entry keeps
            // rank 1 without touching the counters.
            if (prevPoints != -1) {
                // positionsSkipped counts how many entries share the current rank. When the score
                // changes, rank jumps by that count. With 40, 40 then 30, the count reaches 2 and
                // rank goes from 2 to 4.
                if (prevPoints == item.points) {
                    // An equal score keeps the current rank and widens the group. For example, the
                    // second 40 in 50, 40, 40 raises the count to 2.
                    positionsSkipped += 1
                } else {
                    // rank advances by the size of the group that just ended. For example, after
                    // 40 and 40, rank goes from 2 to 4.
                    rank += positionsSkipped
                    // The new score starts a new group of one.
                    positionsSkipped = 1
                }
            }

            // This is the score the next entry is compared with.
            prevPoints = item.points

            // Each entry's user goes through toUserDomain, so a missing check-in flag becomes
            // false here too.
            finalList.add(
                TreasureHuntLeaderBoardEntryDomainModel(
                    user = toUserDomain(item.user),
                    points = item.points,
                    rank = rank
                )
            )
        }
        // This returns a read-only copy, so callers never hold the mutable list built above.
        return finalList.toList()
    }

    /**
     * One banner row per response, in response order.
     */
    fun toDbBanners(response: List<BannerResponse>) = response.map { toDbBanner(it) }

    /**
     * The placement string is turned into the enum by getDomainBannerPlacement, so an unknown
     * placement throws here. The image can be null.
     */
    fun toDbBanner(response: BannerResponse) = BannerDB(
        id = response.id,
        componentId = response.componentId,
        eventId = response.eventId,
        targetComponentId = response.targetComponentId,
        order = response.order,
        title = response.title,
        placement = getDomainBannerPlacement(response.placement),
        redirectUrl = response.redirectUrl,
        image = toAttachmentDB(response.image),
    )

    /**
     * The placement must be "top", "bottom" or "popup". Any other value throws
     * IllegalStateException and fails the whole banner list.
     */
    fun getDomainBannerPlacement(placement: String): BannerPlacementDomainModel {
        // The match is exact and case-sensitive. For example, "Top" would throw.
        return when (placement) {
            "top" -> BannerPlacementDomainModel.TOP
            "bottom" -> BannerPlacementDomainModel.BOTTOM
            "popup" -> BannerPlacementDomainModel.POPUP
            else -> throw IllegalStateException("Unknown Banner placement type.")
        }
    }

    /**
     * A tag is kept only when one of the given events has its eventId, and the first such event is
     * used. Tags for unknown events are dropped.
     */
    fun toDomainTagWithEvent(
        tags: List<ProfileTagDomainModel>,
        events: List<EventDomainModel>
    ): List<ProfileTagWithEventDomainModel> {
        // Tags are walked in their given order, so the result keeps the tag order and drops only
        // the tags whose event is not found.
        return buildList {
            tags.forEach { tag ->
                events.firstOrNull { it.id == tag.eventId }?.let {
                    add(ProfileTagWithEventDomainModel(tag, it))
                }
            }
        }
    }
}
