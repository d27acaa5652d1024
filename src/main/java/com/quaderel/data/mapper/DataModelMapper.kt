/*
 * Converts Room entities and query results of the app's features into domain models, and converts
 * attachments, events and components back for storage. List converters go element by element
 * through the single-item ones, so a change to a single-item converter reaches every list and
 * every composite that nests it. Nullable texts mostly become empty strings and nullable numbers
 * zero, while several converters assert with !! that a relation or field is present and throw a
 * NullPointerException when it is not. A few converters also shape list items for screens, marking
 * where sections start or adding headers.
 */
package com.quaderel.data.mapper

import com.quaderel.domain.quiz.QuizListItem
import com.quaderel.data.database.model.quiz.QuizWithCountersDB
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersAndResponsesDB
import com.quaderel.data.database.model.Attachment
import com.quaderel.data.database.model.Tag
import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB
import com.quaderel.data.database.model.attendance.SessionAttendance
import com.quaderel.data.database.model.audiovisual.AudioVisual
import com.quaderel.data.database.model.audiovisualcategories.AudioVisualCategory
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingWithUsersDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.ComponentIcon
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDay
import com.quaderel.data.database.model.event.EventDayWithUnavailabilities
import com.quaderel.data.database.model.event.EventDisplayDB
import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser
import com.quaderel.data.database.model.exhibitor.ExhibitorDB
import com.quaderel.data.database.model.exhibitor.ExhibitorWithJoinsDB
import com.quaderel.data.database.model.feedwall.FeedWallChannelDB
import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.database.model.feedwall.FeedWallThreadDB
import com.quaderel.data.database.model.friend.FriendInvitationWithUserDB
import com.quaderel.data.database.model.inbox.InboxMessageWithUserDB
import com.quaderel.data.database.model.inbox.InboxThreadSummary
import com.quaderel.data.database.model.inbox.PagedInboxThreadsDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationWithRelations
import com.quaderel.data.database.model.interactivemap.InteractiveMapWithLocations
import com.quaderel.data.database.model.interactivemap.InteractiveMapShape
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.partners.PartnersCategoryWithPartners
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotoWithUserDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.database.model.resource.Resource
import com.quaderel.data.database.model.resources.ResourceCategoryWithResourcesDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import com.quaderel.data.database.model.session.SessionRatingDB
import com.quaderel.data.database.model.session.SessionWithFullDataDB
import com.quaderel.data.database.model.socialmedia.PagedSocialMediaNewsDB
import com.quaderel.data.database.model.socialmedia.SocialMediaChannel
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsWithChannel
import com.quaderel.data.database.model.speaker.Speaker
import com.quaderel.data.database.model.speaker.SpeakerWithDetails
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.database.model.user.User
import com.quaderel.data.database.model.user.UserTag
import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import com.quaderel.data.database.model.venues.VenueWithCategory
import com.quaderel.data.database.model.venues.VenuesCategoryWithCountDB
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaSessionAvailabilityDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.AgendaSessionTagDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualType
import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingSessionDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.friends.invitations.FriendInvitationTypeDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.inbox.InboxThreadsMetaDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapShapeDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.socialmedia.SocialMediaChannelDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsMetaDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.tickets.body.TicketReservationsSearchResultsDomainBody
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventDisplayDataDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.unavailability.model.DayWithUnavailabilityDomainModel
import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel

/**
 * Maps the stored (Room) models to the domain models, and back where the domain writes to the
 * database itself. Missing texts become empty strings where the domain needs one.
 */
object DataModelMapper {

    /*
     * Attachments and tags
     */
    fun toDomainAttachment(attachment: Attachment?): AttachmentDomainModel? = attachment?.run {
        // Only fileUrl is defaulted to an empty string; thumbnails, content type and dimensions
        // stay nullable, and a null attachment yields null through the safe-call run.
        AttachmentDomainModel(
            id = id,
            fileUrl = fileUrl ?: "",
            thumbnail200Url = thumbnail200Url,
            thumbnail750Url = thumbnail750Url,
            contentType = contentType,
            height = height,
            width = width,
            size = size
        )
    }

    fun toAttachmentDB(attachment: AttachmentDomainModel?): Attachment? = attachment?.run {
        Attachment(
            id = id,
            fileUrl = fileUrl,
            thumbnail200Url = thumbnail200Url,
            thumbnail750Url = thumbnail750Url,
            contentType = contentType,
            height = height ?: 0,
            width = width ?: 0,
            size = size ?: 0.0
        )
    }

    /**
     * The tag's priority goes into the field named event, the colour and title default to empty
     * strings, and the tag's own eventId is kept for filtering by event elsewhere in this mapper.
     */
    fun toDomainUserTag(tag: UserTag): ProfileTagDomainModel = ProfileTagDomainModel(
        id = tag.userTagId,
        value = tag.title ?: "",
        event = tag.priority,
        color = tag.colorHex ?: "",
        eventId = tag.eventId
    )

    fun toDomainUserTags(tags: List<UserTag>): List<ProfileTagDomainModel> = tags.map { toDomainUserTag(it) }

    /*
     * Events and components
     */
    fun toDomainEventColors(event: EventDB): EventColorsDomainModel {
        // Throws a NullPointerException when the event has no main colour; the dark and light
        // shades are not stored but derived from it by EventColorsMapper on every read.
        val mainColor = event.mainColor!!
        return EventColorsDomainModel(
            mainColor = mainColor,
            darkColor = EventColorsMapper.toDarkColor(mainColor),
            lightColor = EventColorsMapper.toLightColor(mainColor),
            mainTextColor = event.mainTextColor!!,
            menuItemTextColor = event.menuItemTextColor!!,
            selectedMenuItemBackgroundColor = event.selectedMenuItemBackgroundColor!!,
            selectedMenuItemTextColor = event.selectedMenuItemTextColor!!
        )
    }

    fun toDomainEvent(event: EventDB): EventDomainModel = EventDomainModel(
        id = event.id,
        title = event.title ?: "",
        description = event.description ?: "",
        startDate = event.startDateTimestamp,
        endDate = event.endDateTimestamp,
        eventDateTime = event.formattedDate ?: "",
        updatedAt = event.updatedAt,
        placeAddress = event.placeAddress,
        entranceWithTicket = event.isEntranceWithTicket,
        hasUserTags = event.hasUserTags,
        logo = toDomainAttachment(event.logo),
        banner = toDomainAttachment(event.banner),
        latitude = event.lat,
        longitude = event.lon,
        accessModeType = event.accessModeType,
        accessCodeRequired = event.accessCodeRequired,
        qrCode = event.qrCode,
        timezone = event.timezone ?: "",
        websiteUrl = event.website,
        facebookProfile = event.facebookProfile,
        twitterProfile = event.twitterProfile,
        linkedInProfile = event.linkedInProfile,
        instagramProfile = event.instagramProfile,
        youtubeProfile = event.youtubeProfile,
        colors = toDomainEventColors(event)
    )

    fun toDomainEventList(events: List<EventDB>): List<EventDomainModel> = events.map { toDomainEvent(it) }

    fun toEventDB(event: EventDomainModel): EventDB = EventDB(
        id = event.id,
        title = event.title,
        description = event.description,
        placeAddress = event.placeAddress,
        accessModeType = event.accessModeType,
        accessCodeRequired = event.accessCodeRequired ?: false,
        startDateTimestamp = event.startDate,
        endDateTimestamp = event.endDate,
        updatedAt = event.updatedAt,
        formattedDate = event.eventDateTime,
        isEntranceWithTicket = event.entranceWithTicket,
        hasUserTags = event.hasUserTags,
        logo = toAttachmentDB(event.logo),
        banner = toAttachmentDB(event.banner),
        lat = event.latitude ?: 0.0,
        lon = event.longitude ?: 0.0,
        qrCode = event.qrCode,
        timezone = event.timezone,
        website = event.websiteUrl,
        facebookProfile = event.facebookProfile,
        twitterProfile = event.twitterProfile,
        linkedInProfile = event.linkedInProfile,
        instagramProfile = event.instagramProfile,
        youtubeProfile = event.youtubeProfile,
        mainColor = event.colors.mainColor,
        mainTextColor = event.colors.mainTextColor,
        menuItemTextColor = event.colors.menuItemTextColor,
        selectedMenuItemTextColor = event.colors.selectedMenuItemTextColor,
        selectedMenuItemBackgroundColor = event.colors.selectedMenuItemBackgroundColor
    )

    /**
     * The icon's uuid is stored as a number and turned into text here; a missing icon gives an
     * empty uuid and url, and a missing label, name or uuid becomes an empty string.
     */
    fun toDomainComponent(component: ComponentDB): ComponentDomainModel = ComponentDomainModel(
        id = component.componentId,
        eventId = component.eventId,
        label = component.label ?: "",
        componentType = component.componentName ?: "",
        order = component.order,
        isDefault = component.isDefault,
        isVisibleInApp = component.isVisibleInApp,
        uuid = component.uuid ?: "",
        componentIcon = ComponentIconDomainModel(
            uuid = component.icon?.iconUuid?.toString() ?: "",
            url = component.icon?.iconUrl ?: ""
        ),
        additionalInfo = component.additionalInfoJson
    )

    /**
     * Keeps the order the query returned.
     */
    fun toDomainComponents(components: List<ComponentDB>): List<ComponentDomainModel> =
        components.map { toDomainComponent(it) }

    /**
     * The icon uuid text goes back to an Int through toIntOrNull, so text that does not parse as
     * an Int is stored as 0, e.g. "12" becomes 12 and "abc" becomes 0.
     */
    fun toComponentDB(component: ComponentDomainModel): ComponentDB = ComponentDB(
        componentId = component.id,
        eventId = component.eventId,
        label = component.label,
        componentName = component.componentType,
        order = component.order,
        isDefault = component.isDefault,
        isVisibleInApp = component.isVisibleInApp,
        uuid = component.uuid,
        icon = ComponentIcon(component.componentIcon.uuid.toIntOrNull() ?: 0, component.componentIcon.url),
        additionalInfoJson = component.additionalInfo
    )

    /**
     * Throws when the relation holds no event row; components map in the order the relation
     * returned them.
     */
    fun toEventWithComponentsDomainModel(eventWithComponents: EventWithComponentsDB): EventWithComponentsDomainModel =
        EventWithComponentsDomainModel(
            event = toDomainEvent(eventWithComponents.event!!),
            components = toDomainComponents(eventWithComponents.components)
        )

    /**
     * A day without a stored date gets an empty string.
     */
    fun toDomainEventDay(day: EventDay): EventDayDomainModel = EventDayDomainModel(day.id, day.date ?: "")

    /**
     * Days come in the order stored; each keeps its unavailable times in stored order.
     */
    fun toDomainDaysWithUnavailability(days: List<EventDayWithUnavailabilities>): List<DayWithUnavailabilityDomainModel> =
        days.filter { it.eventDay != null }.map { day ->
            DayWithUnavailabilityDomainModel(
                day = toDomainEventDay(day.eventDay!!),
                unavailabilities = day.unavailabilities.map { UnavailabilityDomainModel(it.fromTimestamp, it.toTimestamp) }
            )
        }

    /*
     * Users
     */
    fun toDomainUser(user: User): UserDomainModel = UserDomainModel(
        id = user.id,
        firstName = user.firstName ?: "",
        lastName = user.lastName ?: "",
        qrCode = user.qrCode,
        company = user.company,
        position = user.position,
        picture = toDomainAttachment(user.attachment),
        tags = user.tags?.let { toDomainUserTags(it) }
    )

    fun toDomainUsers(users: List<User>): List<UserDomainModel> = users.map { toDomainUser(it) }

    /**
     * Builds the base user first and overlays the detail fields with copy; without a details row
     * every detail becomes null and showContactDetails false.
     */
    fun toUserDomainWithDetails(userWithDetails: UserWithUserDetailsDB): UserDomainModel {
        val details = userWithDetails.userDetails
        // instagramUrl and youtubeUrl come from the details' profile fields; the other links come
        // from fields of the same name.
        return toDomainUser(userWithDetails.user).copy(
            email = details?.email,
            country = details?.country,
            biography = details?.biography,
            phoneNumber = details?.phoneNumber,
            whatINeed = details?.whatINeed,
            whatIOffer = details?.whatIOffer,
            facebookUrl = details?.facebookUrl,
            twitterUrl = details?.twitterUrl,
            linkedInUrl = details?.linkedInUrl,
            instagramUrl = details?.instagramProfile,
            youtubeUrl = details?.youtubeProfile,
            showContactDetails = details?.isShowContactDetails ?: false,
            externalUuid = details?.externalUuid
        )
    }

    /*
     * Banners
     */
    fun toDomainBanner(banner: BannerDB): BannerDomainModel = BannerDomainModel(
        id = banner.id,
        componentId = banner.componentId,
        eventId = banner.eventId,
        targetComponentId = banner.targetComponentId,
        order = banner.order,
        title = banner.title ?: "",
        placement = banner.placement?.name?.lowercase() ?: "",
        redirectUrl = banner.redirectUrl,
        image = toDomainAttachment(banner.image)
    )

    /**
     * Output order is the input order; the banners' order field is carried over but not used for
     * sorting here, and each placement becomes its lowercase enum name, or empty when missing.
     */
    fun toDomainBanners(banners: List<BannerDB>): List<BannerDomainModel> = banners.map { toDomainBanner(it) }

    /*
     * Venues
     */
    fun toDomainVenuesCategoriesWithCount(categories: List<VenuesCategoryWithCountDB>): List<VenuesCategoryWithCountDomainModel> =
        categories.map {
            // venuesCount comes from the query's count column, not from a list of venues held by
            // the category.
            VenuesCategoryWithCountDomainModel(
                id = it.venuesCategory.id,
                componentId = it.venuesCategory.componentId,
                name = it.venuesCategory.name ?: "",
                order = it.venuesCategory.order,
                venuesCount = it.venuesCount
            )
        }

    /**
     * Rows whose venue relation is missing are dropped, so the result can be shorter than the
     * input.
     */
    fun toDomainVenues(venues: List<VenueWithCategory>): List<VenueDomainModel> =
        venues.filter { it.venue != null }.map { row ->
            val it = row.venue!!
            // Coordinates are stored as text and parsed here; a value that is missing or does not
            // parse as a Double becomes 0.0, e.g. "52.5" gives 52.5 and "n/a" gives 0.0. A venue
            // without a category row gets an empty category name.
            VenueDomainModel(
                id = it.venueId,
                categoryId = it.venuesCategoryId,
                name = it.name ?: "",
                websiteUrl = it.websiteUrl,
                address = it.address,
                latitude = it.latitude?.toDoubleOrNull() ?: 0.0,
                longitude = it.longitude?.toDoubleOrNull() ?: 0.0,
                description = it.description ?: "",
                headerImage = toDomainAttachment(it.image),
                categoryName = row.category?.name ?: ""
            )
        }

    /*
     * Resources
     */
    fun toDomainResources(resources: List<Resource>): List<ResourceDomainModel> =
        resources.map {
            // resourceType is asserted non-null, so one resource without a type makes the whole
            // list, and the category holding it, fail to map.
            ResourceDomainModel(
                id = it.id,
                title = it.title ?: "",
                categoryId = it.resourcesCategoryId,
                order = it.order,
                resourceType = it.resourceType!!,
                html = it.html,
                css = it.css,
                url = it.url
            )
        }

    fun toDomainResourceCategories(categories: List<ResourceCategoryWithResourcesDB>): List<ResourceCategoryDomainModel> =
        categories.map {
            ResourceCategoryDomainModel(
                id = it.category.id,
                name = it.category.name ?: "",
                componentId = it.category.eventComponentId,
                order = it.category.order,
                resources = toDomainResources(it.resources)
            )
        }

    /*
     * Exhibitors
     */
    fun toDomainExhibitors(exhibitors: List<ExhibitorDB>): List<ExhibitorDomainModel> =
        exhibitors.map { toDomainExhibitor(it, emptyList()) }

    /**
     * The contact users are shown as members of the exhibitor's event.
     */
    fun toDomainExhibitor(exhibitor: ExhibitorWithJoinsDB, eventId: Int): ExhibitorDomainModel =
        toDomainExhibitor(exhibitor.exhibitor!!, exhibitor.contactUsers.map { toDomainUser(it, eventId) }).copy(
            locations = exhibitor.interactiveMapLocations.map {
                // Locations reached from an exhibitor carry only id, map id and name, with an
                // empty type, not transparent and no nested exhibitors or shapes.
                InteractiveMapLocationDomainModel(it.id, it.interactiveMapId, it.name ?: "", "", false, emptyList())
            }
        )

    /**
     * Shared by both public exhibitor converters; the list form passes no contact users, so
     * exhibitors reached through map locations have none. The social links come from the entity's
     * profile fields and shapedLogo from vipPicture.
     */
    private fun toDomainExhibitor(exhibitor: ExhibitorDB, contactUsers: List<UserDomainModel>) = ExhibitorDomainModel(
        id = exhibitor.id,
        uuid = exhibitor.uuid ?: "",
        componentId = exhibitor.eventComponentId,
        vip = exhibitor.vip,
        order = exhibitor.order,
        name = exhibitor.name,
        subname = exhibitor.subname,
        description = exhibitor.description,
        phone = exhibitor.phone,
        email = exhibitor.email,
        www = exhibitor.www,
        picture = toDomainAttachment(exhibitor.picture),
        videoCallUrl = exhibitor.videoCallUrl,
        contactUsers = contactUsers,
        facebookUrl = exhibitor.facebookProfile,
        twitterUrl = exhibitor.twitterProfile,
        linkedInUrl = exhibitor.linkedProfile,
        instagramUrl = exhibitor.instagramProfile,
        shapedLogo = toDomainAttachment(exhibitor.vipPicture)
    )

    /**
     * Only the tags of the given event are kept.
     */
    fun toDomainUser(contactUser: ExhibitorContactUser, eventId: Int): UserDomainModel = UserDomainModel(
        id = contactUser.id,
        firstName = contactUser.firstName ?: "",
        lastName = contactUser.lastName ?: "",
        company = contactUser.company,
        position = contactUser.position,
        picture = toDomainAttachment(contactUser.attachment),
        tags = contactUser.tags?.filter { it.eventId == eventId }?.let { toDomainUserTags(it) },
        email = contactUser.email,
        country = contactUser.country,
        biography = contactUser.biography,
        phoneNumber = contactUser.phone,
        whatINeed = contactUser.whatINeed,
        whatIOffer = contactUser.whatIOffer,
        facebookUrl = contactUser.facebookProfile,
        twitterUrl = contactUser.twitterProfile,
        linkedInUrl = contactUser.linkedInProfile,
        instagramUrl = contactUser.instagramProfile,
        youtubeUrl = contactUser.youtubeProfile,
        showContactDetails = contactUser.isShowContactDetails
    )

    /*
     * Audio-visuals
     */
    fun toDomainAudioVisual(audioVisual: AudioVisual): AudioVisualDomainModel = AudioVisualDomainModel(
        id = audioVisual.id,
        title = audioVisual.title ?: "",
        type = AudioVisualType.getValueFor(audioVisual.type!!),
        linkUrl = audioVisual.linkUrl,
        attachment = toDomainAttachment(audioVisual.attachment)
    )

    /**
     * Each item's type goes through AudioVisualType.getValueFor with an asserted non-null type, so
     * one item without a type fails the whole list.
     */
    fun toDomainAudioVisuals(audioVisuals: List<AudioVisual>): List<AudioVisualDomainModel> =
        audioVisuals.map { toDomainAudioVisual(it) }

    /**
     * The category and its items arrive as separate arguments; the caller decides which items
     * belong to the category.
     */
    fun toDomainAudioVisualsCategory(category: AudioVisualCategory, audioVisuals: List<AudioVisual>) =
        AudioVisualsCategoryDomainModel(
            id = category.id,
            componentId = category.componentId,
            name = category.name ?: "",
            audioVisuals = toDomainAudioVisuals(audioVisuals)
        )

    /*
     * Partners
     */
    fun toDomainPartner(partner: PartnerDB): PartnerDomainModel = PartnerDomainModel(
        id = partner.id,
        categoryId = partner.partnersCategoryId,
        name = partner.name,
        subname = partner.subname,
        description = partner.description,
        email = partner.email,
        phone = partner.phone,
        www = partner.www,
        picture = toDomainAttachment(partner.picture),
        order = partner.order,
        hideContactDetails = partner.forLoggedContact,
        hideSocialMedia = partner.forLoggedSocialMedia,
        facebook = partner.facebookProfile,
        twitter = partner.twitterProfile,
        linkedIn = partner.linkedProfile,
        instagram = partner.instagramProfile,
        youtube = partner.youtubeProfile
    )

    /**
     * The numeric id becomes text to fit the domain user, contact details are always shown, and
     * fields the contact row does not carry, such as company, are left at the domain model's
     * defaults.
     */
    fun toDomainPartnerContactPerson(person: PartnerContactPersonDB): UserDomainModel = UserDomainModel(
        id = person.id.toString(),
        firstName = person.firstName ?: "",
        lastName = person.lastName ?: "",
        picture = toDomainAttachment(person.picture),
        email = person.email,
        biography = person.description,
        phoneNumber = person.phone,
        showContactDetails = true
    )

    fun toDomainPartners(partners: List<PartnerDB>): List<PartnerDomainModel> = partners.map { toDomainPartner(it) }

    fun toDomainPartnersCategories(categories: List<PartnersCategoryWithPartners>): List<PartnersCategoryDomainModel> =
        categories.map {
            PartnersCategoryDomainModel(
                id = it.category.id,
                componentId = it.category.partnersComponentId,
                name = it.category.name,
                level = it.category.level,
                order = it.category.order,
                partners = toDomainPartners(it.partners)
            )
        }

    /*
     * Social media
     */
    fun toDomainSocialMediaChannel(channel: SocialMediaChannel): SocialMediaChannelDomainModel =
        SocialMediaChannelDomainModel(
            id = channel.id,
            componentId = channel.componentId,
            channelType = channel.channelType ?: "",
            name = channel.name ?: ""
        )

    /**
     * Keeps the input order; missing channel types and names become empty strings.
     */
    fun toDomainSocialMediaChannels(channels: List<SocialMediaChannel>): List<SocialMediaChannelDomainModel> =
        channels.map { toDomainSocialMediaChannel(it) }

    fun toDomainSocialMediaNews(newsWithChannel: SocialMediaNewsWithChannel): SocialMediaNewsDomainModel {
        // Throws when the row has no news entity; a missing channel only leaves channel null.
        val news = newsWithChannel.news!!
        return SocialMediaNewsDomainModel(
            id = news.newsId,
            title = news.title ?: "",
            type = news.type ?: "",
            message = news.message ?: "",
            createdAt = news.createdAt,
            uuid = news.uuid ?: "",
            web = news.remoteUrl,
            image = toDomainAttachment(news.attachment),
            channel = newsWithChannel.channel?.let { toDomainSocialMediaChannel(it) }
        )
    }

    /**
     * The next page starts at the oldest news of this one.
     */
    fun toDomainSocialMediaNewsMeta(pagedNews: PagedSocialMediaNewsDB): SocialMediaNewsMetaDomainModel =
        SocialMediaNewsMetaDomainModel(
            isMore = pagedNews.isMore,
            lastDate = pagedNews.news.minOfOrNull { it.createdAt }
        )

    /*
     * Notifications
     */
    fun toDomainNotification(notification: NotificationDB): NotificationDomainModel = NotificationDomainModel(
        id = notification.id,
        title = notification.title ?: "",
        description = notification.message ?: "",
        deepLink = notification.deepLink,
        createdAt = notification.createdAtTimestamp,
        readAt = notification.readAt,
        type = NotificationType.values().firstOrNull { it.value == notification.type },
        subtype = NotificationSubtype.values().firstOrNull { it.value == notification.subtype },
        targetType = notification.targetType,
        targetId = notification.targetId,
        imageUrl = notification.iconUrl,
        eventDisplayData = notification.event?.let {
            // A notification with an event gets its id, title (empty when missing) and logo; type
            // and subtype above become null for values that match no enum entry instead of
            // failing.
            NotificationDomainModel.EventDisplayData(it.id, it.title ?: "", toDomainAttachment(it.logo))
        }
    )

    /*
     * Speakers
     */
    fun toDomainSpeaker(speaker: Speaker, description: String? = null): SpeakerDomainModel = SpeakerDomainModel(
        id = speaker.speakerId.toInt(),
        componentId = speaker.speakerComponentId,
        uuid = speaker.uuid ?: "",
        order = speaker.order,
        firstName = speaker.firstName,
        lastName = speaker.lastName ?: "",
        vip = speaker.isVip,
        position = speaker.position,
        company = speaker.company,
        description = description,
        picture = toDomainAttachment(speaker.attachment)
    )

    fun toDomainSpeakers(speakers: List<Speaker>): List<SpeakerDomainModel> = speakers.map { toDomainSpeaker(it) }

    /**
     * Detail tags are built directly with -1 as eventId; without a details row both description
     * and tags are null.
     */
    fun toDomainSpeakerWithDetails(speaker: SpeakerWithDetails): SpeakerDomainModel =
        toDomainSpeaker(speaker.speaker, speaker.details?.description).copy(
            tags = speaker.details?.tags?.map { ProfileTagDomainModel(it.id, it.title ?: "", it.priority, it.colorHex ?: "", -1) }
        )

    fun toDomainSpeakersWithDetails(speakers: List<SpeakerWithDetails>): List<SpeakerDomainModel> =
        speakers.map { toDomainSpeakerWithDetails(it) }

    /*
     * Photo booth
     */
    fun toPhotoBoothDomainModel(photo: PhotoBoothPhotoWithUserDB): PhotoBoothDomainModel = PhotoBoothDomainModel(
        id = photo.photo.id,
        createdAt = photo.photo.createdAtTimestamp,
        user = toDomainUser(photo.user!!),
        image = toDomainAttachment(photo.photo.attachment)!!,
        likesCounter = photo.photo.likesCounter,
        likedByMe = photo.photo.isLiked,
        reportedByMe = photo.photo.isReported
    )

    /*
     * Interactive maps
     */
    fun toDomainInteractiveMap(maps: List<InteractiveMapWithLocations>): List<InteractiveMapDomainModel> =
        maps.map {
            InteractiveMapDomainModel(
                id = it.map.id,
                componentId = it.map.componentId,
                name = it.map.name ?: "",
                image = toDomainAttachment(it.map.image),
                order = it.map.order,
                locations = it.locations.map { location -> toDomainInteractiveMapLocation(location) }
            )
        }

    /**
     * A location takes its type and transparency from its first shape.
     */
    fun toDomainInteractiveMapLocation(location: InteractiveMapLocationWithRelations): InteractiveMapLocationDomainModel {
        // Type and transparency are read from the first shape only; a location without shapes gets
        // an empty type and is not transparent, yet still maps with an empty shape list.
        val shape = location.shapes.firstOrNull()
        return InteractiveMapLocationDomainModel(
            id = location.location.id,
            interactiveMapId = location.location.interactiveMapId,
            name = location.location.name ?: "",
            type = shape?.type?.name ?: "",
            isTransparent = shape?.isTransparent ?: false,
            exhibitors = toDomainExhibitors(location.exhibitors),
            shapes = location.shapes.map { toDomainInteractiveMapShape(it) }
        )
    }

    /**
     * Missing values default to a black colour, angle 0 and centre at the origin. Width and height
     * come from size when present, otherwise from twice the radius, e.g. no size and radius x of
     * 15 gives width 30; with neither the result is 0. Points become x-to-y pairs, and a null list
     * becomes empty.
     */
    fun toDomainInteractiveMapShape(shape: InteractiveMapShape) = InteractiveMapShapeDomainModel(
        type = shape.type,
        color = shape.color ?: "#000000",
        thickness = shape.thickness,
        angle = shape.angle ?: 0f,
        isTransparent = shape.isTransparent,
        centerX = shape.center?.x ?: 0f,
        centerY = shape.center?.y ?: 0f,
        width = shape.size?.x ?: (shape.radius?.x ?: 0f) * 2,
        height = shape.size?.y ?: (shape.radius?.y ?: 0f) * 2,
        points = shape.points.orEmpty().map { it.x to it.y }
    )

    /*
     * Business matching
     */
    fun toDomainBusinessMatchingPlaceTag(tag: Tag): BusinessMatchingPlaceTagDomainModel =
        BusinessMatchingPlaceTagDomainModel(
            id = tag.id,
            hex = tag.colorHex ?: "",
            value = tag.title ?: "",
            event = tag.priority
        )

    /**
     * The first user is the one who sent the invitation, the second the one invited.
     */
    fun toDomainBusinessMatchingMeeting(meetingWithUsers: BusinessMatchingMeetingWithUsersDB): BusinessMatchingMeetingDomainModel {
        val meeting = meetingWithUsers.meeting
        // first() throws a NoSuchElementException when either user relation is empty, and the
        // status is asserted non-null; a meeting without a session id gets 0.
        return BusinessMatchingMeetingDomainModel(
            id = meeting.meetingId,
            componentId = meeting.componentId,
            sessionId = meeting.meetingSessionId ?: 0,
            firstUser = toDomainUser(meetingWithUsers.fromUser.first()),
            secondUser = toDomainUser(meetingWithUsers.toUser.first()),
            state = meeting.status!!,
            startTimestamp = meeting.startTimestamp,
            endTimestamp = meeting.endTimestamp,
            message = meeting.message,
            placeTag = meeting.place?.let { toDomainBusinessMatchingPlaceTag(it) },
            customPlaceName = meeting.customPlaceName
        )
    }

    /**
     * One meeting with an empty user relation or no status fails the whole list.
     */
    fun toDomainBusinessMatchingMeetings(meetings: List<BusinessMatchingMeetingWithUsersDB>): List<BusinessMatchingMeetingDomainModel> =
        meetings.map { toDomainBusinessMatchingMeeting(it) }

    /*
     * Agenda sessions
     */
    /**
     * A session is selected when it is in the user's schedule; each of its tickets is one
     * availability (the user's own reservations are not part of the stored session).
     */
    fun toDomainAgendaSession(session: SessionWithFullDataDB, timezone: String): AgendaSessionDomainModel = AgendaSessionDomainModel(
        id = session.session.id,
        componentId = session.session.agendaComponentId,
        eventId = session.session.eventId,
        name = session.session.name,
        description = session.session.description,
        startTimestamp = session.session.timeStart,
        endTimestamp = session.session.timeEnd,
        order = session.session.order,
        day = session.eventDay?.let { toDomainEventDay(it) } ?: EventDayDomainModel(session.session.eventDayId, ""),
        qrCode = session.session.qrCode,
        videoCallUrl = session.session.videoCallUrl,
        isRatingEnabled = session.session.agendaRatingOn,
        isDiscussionEnabled = session.session.sessionDiscussionEnabled,
        isSelected = session.mySession != null,
        availabilities = session.tickets.map { AgendaSessionAvailabilityDomainModel(it.sessionTicketId, it.ticketsLeft, 0) },
        tag = session.session.path?.let { AgendaSessionTagDomainModel(it.id, it.value, it.hex ?: "") },
        timezone = timezone
    )

    /**
     * Every session gets the same timezone; a session whose day row is missing keeps its stored
     * day id with an empty date, and each ticket becomes an availability with its tickets left and
     * 0 as the third value.
     */
    fun toDomainAgendaSessions(sessions: List<SessionWithFullDataDB>, timezone: String): List<AgendaSessionDomainModel> =
        sessions.map { toDomainAgendaSession(it, timezone) }

    /**
     * Every stored post can be liked.
     */
    fun toSessionDiscussionPostDomain(post: SessionDiscussionPostWithUserDB): SessionDiscussionPostDomainModel {
        // Throws when the row has no post entity; a missing author only leaves user null.
        val entity = post.post!!
        return SessionDiscussionPostDomainModel(
            id = entity.postId,
            agendaSessionId = entity.sessionId,
            user = post.user?.let { toDomainUser(it) },
            message = entity.message ?: "",
            createdAt = entity.createdAtTimestamp,
            likesCount = entity.likesCount,
            liked = entity.isLiked,
            likesEnabled = true
        )
    }

    /*
     * Tickets
     */
    fun toDomainEventDisplayData(event: EventDisplayDB): EventDisplayDataDomainModel = EventDisplayDataDomainModel(
        id = event.id,
        appId = event.appId,
        name = event.title ?: "",
        placeAddress = event.placeAddress,
        startDate = event.startDate ?: "",
        endDate = event.endDate ?: "",
        logo = toDomainAttachment(event.logo),
        timezone = event.timezone ?: "",
        isTicketRequired = event.isEntranceWithTicket
    )

    /**
     * A stored event shown as the display data a ticket carries, within the given app.
     */
    fun toDomainEventDisplayData(event: EventDB, appId: Int): EventDisplayDataDomainModel = EventDisplayDataDomainModel(
        id = event.id,
        appId = appId,
        name = event.title ?: "",
        placeAddress = event.placeAddress,
        startDate = DateUtils.formatMillis(event.startDateTimestamp),
        endDate = DateUtils.formatMillis(event.endDateTimestamp),
        logo = toDomainAttachment(event.logo),
        timezone = event.timezone ?: "",
        isTicketRequired = event.isEntranceWithTicket
    )

    /**
     * The reserved session is known only by what the reservation carries of it.
     */
    fun toDomainAgendaSessionTicketReservation(reservation: AgendaSessionTicketReservationDB): AgendaSessionTicketReservationDomainModel {
        // Throws when the reservation carries no session, and again below when it carries no event
        // display row.
        val session = reservation.ticketSession!!
        // Fields the reservation does not carry get fixed values: order 0, day id 0 with an empty
        // date, no description, QR code or video link, rating and discussion off, no
        // availabilities, and isSelected true.
        return AgendaSessionTicketReservationDomainModel(
            reservationId = reservation.id,
            reservationToken = reservation.reservationToken ?: "",
            eventId = session.eventId,
            agendaSession = AgendaSessionDomainModel(
                id = session.id,
                componentId = session.agendaComponentId,
                eventId = session.eventId,
                name = session.name,
                description = null,
                startTimestamp = session.startTimestamp,
                endTimestamp = session.endTimestamp,
                order = 0,
                day = EventDayDomainModel(0, ""),
                qrCode = null,
                videoCallUrl = null,
                isRatingEnabled = false,
                isDiscussionEnabled = false,
                isSelected = true,
                availabilities = emptyList()
            ),
            ticketName = reservation.ticketName ?: "",
            event = toDomainEventDisplayData(reservation.eventDisplay!!)
        )
    }

    /**
     * One reservation without a session or event display row fails the whole list.
     */
    fun toDomainAgendaSessionTicketReservations(reservations: List<AgendaSessionTicketReservationDB>): List<AgendaSessionTicketReservationDomainModel> =
        reservations.map { toDomainAgendaSessionTicketReservation(it) }

    /**
     * One entry per event the user holds a ticket for, an event ticket or session tickets; the
     * given event comes first.
     */
    fun toDomainEventsWithAllTickets(
        eventReservations: List<EventTicketReservationDB>,
        sessionReservations: List<AgendaSessionTicketReservationDB>,
        eventId: Int? = null
    ): List<EventWithAllTicketsDomainModel> {
        // Events come from event tickets first, then from session tickets, and distinctBy keeps
        // the first row per id, so an event with both kinds of ticket takes its display data from
        // the event ticket.
        val events = (eventReservations.mapNotNull { it.event } + sessionReservations.mapNotNull { it.eventDisplay })
            .distinctBy { it.id }
        // sortedBy below is stable and false sorts before true, so the entry whose id equals
        // eventId moves to the front and the rest keep their order; with eventId null every key is
        // true and nothing moves.
        return events.map { event ->
            val eventTicket = eventReservations.firstOrNull { it.event?.id == event.id }
            // Only the first event ticket for an event is used, while all of its session tickets
            // are kept.
            EventWithAllTicketsDomainModel(
                eventDisplayData = toDomainEventDisplayData(event),
                eventTicket = eventTicket?.let {
                    EventTicketReservationDomainModel(it.id, it.reservationToken ?: "", it.ticketName ?: "", toDomainEventDisplayData(event))
                },
                ticketSessions = toDomainAgendaSessionTicketReservations(
                    sessionReservations.filter { it.eventDisplay?.id == event.id }
                )
            )
        }.sortedBy { it.eventDisplayData.id != eventId }
    }

    /**
     * Events match by name, session tickets by their session's name, ignoring case.
     */
    fun toDomainTicketReservationsSearchResults(
        phrase: String,
        eventReservations: List<EventTicketReservationDB>,
        sessionReservations: List<AgendaSessionTicketReservationDB>
    ): TicketReservationsSearchResultsDomainBody = TicketReservationsSearchResultsDomainBody(
        events = toDomainEventsWithAllTickets(eventReservations, sessionReservations)
            .filter { it.eventDisplayData.name.contains(phrase, ignoreCase = true) },
        agendaSessions = toDomainAgendaSessionTicketReservations(
            sessionReservations.filter { it.ticketSession?.name?.contains(phrase, ignoreCase = true) == true }
        )
    )

    /*
     * Session ratings
     */
    fun toDomainAgendaSessionRatingResponses(responses: List<AgendaSessionRatingResponseDB>): List<AgendaSessionRatingResponseDomainModel> =
        responses.map {
            // The stored rating id becomes questionId; answer ids and the open response pass
            // through unchanged.
            AgendaSessionRatingResponseDomainModel(
                id = it.id,
                questionId = it.agendaSessionRatingId,
                agendaSessionId = it.agendaSessionId,
                answerIds = it.agendaSessionAnswersIds,
                openResponse = it.openQuestionResponse
            )
        }

    /**
     * Reads the same three values SessionRatingDao stores: session id, average rating and number
     * of reviews.
     */
    fun toDomainSessionRating(rating: SessionRatingDB): AgendaSessionAverageRatingDomainModel =
        AgendaSessionAverageRatingDomainModel(rating.agendaSessionId, rating.rating, rating.numberOfReviews)

    /*
     * Check-in
     */
    fun toDomainUser(user: CheckInUserDB): UserDomainModel = UserDomainModel(
        id = user.id,
        firstName = user.firstName ?: "",
        lastName = user.lastName ?: "",
        qrCode = user.qrCode,
        company = user.company,
        position = user.position,
        picture = toDomainAttachment(user.picture),
        checkedIn = user.checkedIn,
        // An attendee's QR code is their user deep link: check-in reads the user's hash from it.
        deepLink = user.qrCode
    )

    @JvmName("toDomainCheckInUsers")
    fun toDomainUsers(users: List<CheckInUserDB>): List<UserDomainModel> = users.map { toDomainUser(it) }

    /**
     * A user opens a section when the first letter of the first name differs from the one before.
     */
    fun toCheckInUserListItems(users: List<UserDomainModel>): List<CheckInUserListItem> =
        users.mapIndexed { index, user ->
            val previous = users.getOrNull(index - 1)
            // Only the first character is compared, ignoring case, so "anna" after "Adam" stays in
            // the same section and the first user always opens one; sections follow input order,
            // so unsorted input repeats a letter's section each time it returns.
            CheckInUserListItem(
                user = user,
                hasSection = previous == null ||
                    !previous.firstName.take(1).equals(user.firstName.take(1), ignoreCase = true)
            )
        }

    /*
     * Friends
     */
    /**
     * The count is not part of the domain user.
     */
    fun toUserDomainModel(user: User, @Suppress("UNUSED_PARAMETER") count: Int?): UserDomainModel = toDomainUser(user)

    fun toPagedUsersDomainModel(page: PagedUsersDB): PagedUsersDomainModel =
        PagedUsersDomainModel(users = toDomainUsers(page.users), isLastPage = !page.isMore)

    /**
     * Received (requested of the user) invitations first, then sent (pending) ones, each group under its header.
     */
    fun toInvitationItems(invitations: List<FriendInvitationWithUserDB>): List<InvitationsListItem> =
        listOf(FriendInvitationTypeDomainModel.Requested, FriendInvitationTypeDomainModel.Pending).flatMap { type ->
            val ofType: List<InvitationsListItem> = invitations.filter { it.friendInvitation.type == type }
                .flatMap { invitation -> invitation.invitedUsers.map { toDomainUser(it) } }
                .map { user ->
                    if (type == FriendInvitationTypeDomainModel.Requested) InvitationsListItem.ReceivedInvitation(user)
                    else InvitationsListItem.SentInvitation(user)
                }
            // A type with no users adds neither header nor items, so an empty input gives an empty
            // list; one invitation can add several rows, one per invited user.
            if (ofType.isEmpty()) emptyList() else listOf(InvitationsListItem.Header(type)) + ofType
        }

    /*
     * Feed wall
     */
    fun toDomainFeedWallChannel(channel: FeedWallChannelDB): FeedWallChannelDomainModel =
        FeedWallChannelDomainModel(channel.id, channel.name ?: "", channel.isDefault)

    /**
     * The author is passed in separately instead of being read from the thread row; a missing
     * message becomes an empty string.
     */
    fun toDomainFeedWallThread(thread: FeedWallThreadDB, user: User): FeedWallThreadDomainModel = FeedWallThreadDomainModel(
        id = thread.id,
        channelId = thread.channelId,
        user = toDomainUser(user),
        message = thread.message ?: "",
        image = toDomainAttachment(thread.imageDB),
        isSticky = thread.isSticky,
        isHighlighted = thread.isHighlighted,
        likesCounter = thread.likesCounter,
        isLikedByMe = thread.likedByMe,
        commentsCounter = thread.commentsCounter,
        createdAt = thread.createdAt,
        updatedAt = thread.updatedAt
    )

    /**
     * Comments carry no likes of their own.
     */
    fun toDomainFeedWallComment(comment: FeedWallCommentWithUserDB): FeedWallCommentDomainModel = FeedWallCommentDomainModel(
        id = comment.feedWallCommentDB.id,
        threadId = comment.feedWallCommentDB.threadId,
        user = toDomainUser(comment.user!!),
        message = comment.feedWallCommentDB.message ?: "",
        likesCount = 0,
        isLikedByMe = false,
        timestamp = comment.feedWallCommentDB.createdAt
    )

    /*
     * Session attachments and schedule changes
     */
    fun toDomainAgendaSessionAttachment(attachments: List<SessionAttachmentDB>): List<AgendaSessionAttachmentDomainModel> =
        attachments.map {
            // Size is widened to Long and stays null when unknown; a missing name or url becomes
            // an empty string.
            AgendaSessionAttachmentDomainModel(
                id = it.id,
                agendaSessionId = it.sessionId,
                fileName = it.name ?: "",
                fileUrl = it.url ?: "",
                contentType = it.contentType,
                size = it.size?.toLong()
            )
        }

    /**
     * Action type and update time stay text, empty when missing; the session id passes through.
     */
    fun toDomainSessionAttendances(attendances: List<SessionAttendance>): List<SessionAttendanceDomainModel> =
        attendances.map { SessionAttendanceDomainModel(it.actionType ?: "", it.agendaSessionId, it.updatedAt ?: "") }

    /*
     * Business matching sessions
     */
    /**
     * The stored slot length is in milliseconds, the domain's in minutes.
     */
    fun toDomainBusinessMatchingSessions(sessions: List<BusinessMatchingMeetingSessionDB>): List<BusinessMatchingSessionDomainModel> =
        sessions.map {
            // interval / 60_000 is integer division, so 900000 ms gives 15 minutes and 90000 ms
            // gives 1, dropping the remainder. A session without a day gets day id 0 with an empty
            // date, and missing places give an empty list.
            BusinessMatchingSessionDomainModel(
                id = it.meetingSessionId,
                componentId = it.componentId,
                title = it.title ?: "",
                startTimestamp = it.startTime,
                endTimestamp = it.endTime,
                timePeriod = (it.interval / 60_000L).toInt(),
                order = it.order,
                places = it.places.orEmpty().map { place -> toDomainBusinessMatchingPlaceTag(place) },
                day = it.day?.let { day -> toDomainEventDay(day) } ?: EventDayDomainModel(0, "")
            )
        }

    /*
     * Inbox
     */
    /**
     * The summary names the other participant and the text of the last message, which is shown as
     * sent; a thread is read when it was read on the server or opened here after its last change.
     */
    fun toDomainThread(summary: InboxThreadSummary): InboxThreadDomainModel {
        // Throws when the summary has no thread row; a missing user leaves the thread with no
        // users and no last message.
        val thread = summary.thread!!
        val user = summary.user?.let { toDomainUser(it) }
        // isRead checks whether the server or the local read time is at least updatedAt, so a
        // thread read at the moment of its last change counts as read and one never read anywhere
        // as unread.
        return InboxThreadDomainModel(
            id = thread.threadId,
            name = thread.name,
            users = listOfNotNull(user),
            lastMessage = if (summary.lastMessage != null && user != null) {
                // Built only when both the text and the other user are known; it has no message id
                // or temp id, and its timestamp is empty when missing.
                InboxMessageDomainModel(null, null, thread.threadId, summary.lastMessage, user, summary.lastMessageTimestamp ?: "", InboxMessageState.SENT)
            } else null,
            updatedAt = thread.updatedAt,
            isRead = listOfNotNull(thread.readAt, thread.localReadAt).any { it >= thread.updatedAt },
            readAt = thread.readAt,
            openedAt = thread.localReadAt
        )
    }

    /**
     * A message with no stored state counts as sent; missing text and creation time become empty
     * strings.
     */
    fun toDomainMessage(message: InboxMessageWithUserDB): InboxMessageDomainModel = InboxMessageDomainModel(
        id = message.inboxMessage.id,
        tempId = message.inboxMessage.tempId,
        threadId = message.inboxMessage.threadId,
        text = message.inboxMessage.message ?: "",
        user = toDomainUser(message.user),
        timestamp = message.inboxMessage.createdAt ?: "",
        state = message.inboxMessage.state ?: InboxMessageState.SENT
    )

    /**
     * The next page starts after the last thread of this one.
     */
    fun toDomainPagedThreads(page: PagedInboxThreadsDB): InboxThreadsMetaDomainModel =
        InboxThreadsMetaDomainModel(page.isMore, page.inboxThreadCounts.lastOrNull()?.threadId?.toLong())

    /**
     * Messages come newest first; the oldest message of each day starts that day's section.
     */
    fun toInboxMessageListItems(messages: List<InboxMessageDomainModel>): List<InboxMessageListItem> =
        messages.mapIndexed { index, message ->
            val older = messages.getOrNull(index + 1)
            // Days are compared by the first ten characters of each timestamp; the last message in
            // the list always starts a section, as it has no older neighbour.
            InboxMessageListItem(message, older == null || older.timestamp.take(10) != message.timestamp.take(10))
        }

    /*
     * Quiz
     */
    /**
     * A quiz counts as correct when every correct answer was given.
     */
    fun toQuizResultDomainModel(result: QuizResultDB): QuizResultDomainModel =
        QuizResultDomainModel(result.quizId, result.correctAnswers == result.totalCorrectAnswers)

    /**
     * Questions keep their stored order; the question mode travels as its ordinal.
     */
    fun toQuizQuestionDomainModel(questions: List<QuizQuestionWithAnswersAndResponsesDB>): List<QuizQuestionDomainModel> =
        questions.map { (question, answers) ->
            QuizQuestionDomainModel(
                question.id, question.surveyQuizId, question.mode?.ordinal ?: 0, question.question ?: "", question.order,
                answers.map { QuizAnswerDomainModel(it.id, it.quizQuestionId, it.answer, it.isCorrect, it.order) }
            )
        }

    /**
     * Each row is destructured into the quiz and its question and answered-question counts, which
     * pass through; a missing name or mode becomes an empty string.
     */
    fun toQuizListItems(quizzes: List<QuizWithCountersDB>): List<QuizListItem> =
        quizzes.map { (quiz, questionsCount, answeredQuestionsCount) ->
            QuizListItem(
                quiz.id, quiz.name ?: "", quiz.mode ?: "", questionsCount, answeredQuestionsCount,
                quiz.isCompleted, quiz.isLoginRequired
            )
        }
}


