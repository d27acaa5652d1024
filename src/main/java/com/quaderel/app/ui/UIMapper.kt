/*
 * Converts domain-layer models into the objects the Android UI layer consumes. It maps validation
 * results to per-screen state objects, wraps domain lists into sectioned list items with date or
 * group headers, and builds filter chips from filterable entities and enum types. It also compares
 * old and new list items field by field into change payload lists, and turns realtime push
 * properties into PusherMessageModel events. Everything lives in one stateless object, and a few
 * shared helpers (toFilterItem, toBusinessMatchingMeetingListItem, isInboxThreadRead and the quiz
 * and session push mappers) are called from the public builders. Inputs these mappers do not cover
 * throw IllegalStateException instead of falling back to a default.
 */
package com.quaderel.app.ui

import android.content.Context
import android.text.format.DateFormat
import com.quaderel.app.model.event.EventListItem
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.admin.checkin.event.recycler.UserCheckInUpdatePayload
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleListItem
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionUpdatePayload
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotItem
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotUpdatePayload
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotItem
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotUpdatePayload
import com.quaderel.app.ui.event.feedwall.FeedWallPusherMessageModel
import com.quaderel.app.ui.event.feedwall.recycler.UpdateFeedWallThreadUIModel
import com.quaderel.app.ui.event.feedwall.thread.recycler.UpdateFeedWallCommentUIModel
import com.quaderel.app.ui.event.treasurehunt.leaderboard.TreasureHuntLeaderBoardUpdatePayload
import com.quaderel.app.ui.global.authorize.gdpr.GdprUIModel
import com.quaderel.app.ui.global.authorize.login.LoginUIModel
import com.quaderel.app.ui.global.authorize.register.RegisterUIModel
import com.quaderel.app.ui.global.dashboard.DashboardUIModel
import com.quaderel.app.ui.global.inbox.thread.messagestate.InboxMessageUpdatePayload
import com.quaderel.app.ui.global.inbox.threads_recycler.InboxThreadUpdatePayload
import com.quaderel.app.ui.global.notifications.NotificationUpdatePayload
import com.quaderel.app.ui.global.search.SearchEventsUIModel
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.settings.editprofile.EditProfileUIModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionSortTypeDomainModel
import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainItem
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingListItem
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.common.Filterable
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.filter.FilterItemDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventListDomainModel
import com.quaderel.domain.event.model.EventSearchDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorListItem
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.settings.editprofile.EditProfileDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.socialmedia.SocialMediaChannelDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.SpeakerListItem
import com.quaderel.domain.tickets.body.TicketReservationsSearchResultsDomainBody
import com.quaderel.domain.tickets.model.TicketReservationSearchResultItem
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import kotlin.comparisons.compareBy
import pl.letsmanageit.events.R
import java.util.Properties

/**
 * Holds no state, so each result depends only on the arguments and on the Context passed in for
 * string resources and the device's 24-hour clock setting.
 */
object UIMapper {

    /**
     * Maps each login-relevant validation result to one login screen state. ValidResult and
     * InvalidResult are treated as the password outcome, and any other result type, such as a
     * first-name check, throws IllegalStateException.
     */
    fun toLoginUI(validationResult: ValidationResultDomainModel): LoginUIModel = when (validationResult) {
        is ValidationResultDomainModel.ValidEmail -> LoginUIModel.LoginUIModelEmailValid
        is ValidationResultDomainModel.ValidResult -> LoginUIModel.LoginUIModelPasswordValid
        is ValidationResultDomainModel.InvalidEmail -> LoginUIModel.LoginUIModelEmailError
        is ValidationResultDomainModel.InvalidResult -> LoginUIModel.LoginUIModelPasswordError
        is ValidationResultDomainModel.CredentialsValid -> LoginUIModel.LoginUIModelEnableButton
        is ValidationResultDomainModel.CredentialsInvalid -> LoginUIModel.LoginUIModelDisableButton
        else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
    }

    /**
     * Maps name, email, password and combined credential results to registration states.
     * CredentialsInvalid becomes CredentialsValidationError and CredentialsValid becomes
     * CredentialsValidationSuccess, while consent or GDPR results fall into the throwing else
     * branch.
     */
    fun toRegisterUI(validationResult: ValidationResultDomainModel): RegisterUIModel = when (validationResult) {
        is ValidationResultDomainModel.ValidFirstName -> RegisterUIModel.ValidFirstName
        is ValidationResultDomainModel.InvalidFirstName -> RegisterUIModel.InvalidFirstName
        is ValidationResultDomainModel.ValidLastName -> RegisterUIModel.ValidLastName
        is ValidationResultDomainModel.InvalidLastName -> RegisterUIModel.InvalidLastName
        is ValidationResultDomainModel.ValidEmail -> RegisterUIModel.ValidEmail
        is ValidationResultDomainModel.ValidResult -> RegisterUIModel.ValidPassword
        is ValidationResultDomainModel.InvalidEmail -> RegisterUIModel.InvalidEmail
        is ValidationResultDomainModel.InvalidResult -> RegisterUIModel.InvalidPassword
        is ValidationResultDomainModel.CredentialsInvalid -> RegisterUIModel.CredentialsValidationError
        is ValidationResultDomainModel.CredentialsValid -> RegisterUIModel.CredentialsValidationSuccess
        else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
    }

    /**
     * Only the four consent-related results are handled here. Accepted and Rejected map to the
     * privacy outcome, Unchecked and Checked map to consent validity, and everything else throws.
     */
    fun toGdprUI(validationResult: ValidationResultDomainModel): GdprUIModel = when (validationResult) {
        is ValidationResultDomainModel.Accepted -> GdprUIModel.PrivacyAccepted
        is ValidationResultDomainModel.Rejected -> GdprUIModel.PrivacyRejected
        is ValidationResultDomainModel.Unchecked -> GdprUIModel.ConsentInvalid
        is ValidationResultDomainModel.Checked -> GdprUIModel.ConsentValid
        else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
    }

    /**
     * Public entry point for the dashboard. It delegates to the private list builder and returns a
     * single EventListLoaded state.
     */
    fun toDashboardUI(domainEvents: List<EventListDomainModel>) = toDashboardUIList(domainEvents)

    /**
     * Builds one EventListItem per domain group and keeps the input order; an empty input yields
     * EventListLoaded with an empty list rather than a different state.
     */
    private fun toDashboardUIList(list: List<EventListDomainModel>): DashboardUIModel.EventListLoaded {
        val eventListItemList: MutableList<EventListItem> = mutableListOf()
        list.forEach { eventListItemList.add(EventListItem(it.type, it.title, it.events)) }
        return DashboardUIModel.EventListLoaded(eventListItemList)
    }

    /**
     * Wraps the domain search result's event list as-is; no sorting or filtering happens here.
     */
    fun toSearchEventsUI(domainSearchEvents: EventSearchDomainModel): SearchEventsUIModel {
        return SearchEventsUIModel(domainSearchEvents.events)
    }

    /**
     * Handles only first-name, last-name and overall-valid results for the profile form.
     * CredentialsInvalid and email or password results throw, so the caller must not forward those
     * here.
     */
    fun toEditProfileUI(validationResult: ValidationResultDomainModel): EditProfileUIModel = when (validationResult) {
        is ValidationResultDomainModel.ValidFirstName -> EditProfileUIModel.FirstNameValid
        is ValidationResultDomainModel.InvalidFirstName -> EditProfileUIModel.FirstNameInvalid
        is ValidationResultDomainModel.ValidLastName -> EditProfileUIModel.LastNameValid
        is ValidationResultDomainModel.InvalidLastName -> EditProfileUIModel.LastNameInvalid
        is ValidationResultDomainModel.CredentialsValid -> EditProfileUIModel.ProfileValid
        else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
    }

    /**
     * Overload for profile actions rather than validation results. Each domain variant maps to the
     * matching UI state, and Valid, Autocomplete and Partial are presented as country-field
     * states.
     */
    fun toEditProfileUI(editProfileDomainModel: EditProfileDomainModel): EditProfileUIModel = when (editProfileDomainModel) {
        is EditProfileDomainModel.CountriesList -> EditProfileUIModel.CountriesList(editProfileDomainModel.countries.keys.toList())
        is EditProfileDomainModel.Unchanged -> EditProfileUIModel.Unchanged
        is EditProfileDomainModel.Message -> EditProfileUIModel.Message(editProfileDomainModel.message)
        is EditProfileDomainModel.Error -> EditProfileUIModel.Error(editProfileDomainModel.error)
        is EditProfileDomainModel.TagSelection -> EditProfileUIModel.TagSelection(editProfileDomainModel.selectedTags)
        is EditProfileDomainModel.TagsList -> EditProfileUIModel.TagsList(editProfileDomainModel.tags)
        is EditProfileDomainModel.ProfileUpdated -> EditProfileUIModel.ProfileUpdated
        is EditProfileDomainModel.Valid -> EditProfileUIModel.CountryValid
        is EditProfileDomainModel.Autocomplete -> EditProfileUIModel.CountryAutocomplete(editProfileDomainModel.country)
        is EditProfileDomainModel.Partial -> EditProfileUIModel.CountryPartial(editProfileDomainModel.country)
        else -> throw IllegalStateException("There is an action that is not handled in this ViewModel!")
    }

    /**
     * These search mappers wrap each domain item in the matching SearchResult subtype one-to-one,
     * preserving order, so the caller can merge several typed lists into one mixed result list.
     */
    fun toEventsSearchResult(list: List<EventDomainModel>): List<SearchResult> {
        return list.map { SearchResult.EventResult(it) }
    }

    /**
     * Friends and speakers both become PersonResult, so the search UI renders them with the same
     * person row.
     */
    fun toFriendsPersonResult(persons: List<IPerson>): List<SearchResult> {
        return persons.map { SearchResult.PersonResult(it) }
    }

    fun toExhibitorsSearchResult(exhibitors: List<ExhibitorDomainModel>): List<SearchResult> {
        return exhibitors.map { SearchResult.ExhibitorResult(it) }
    }

    fun toSessionsSearchResult(sessions: List<AgendaSessionDomainModel>): List<SearchResult> {
        return sessions.map { SearchResult.SessionResult(it) }
    }

    fun toAudioVisualsSearchResult(audioVisuals: List<AudioVisualDomainModel>): List<SearchResult> {
        return audioVisuals.map { SearchResult.AudioVisualResult(it) }
    }

    fun toSpeakersSearchResult(speakers: List<SpeakerDomainModel>): List<SearchResult> {
        return speakers.map { SearchResult.PersonResult(it) }
    }

    fun toVenuesSearchResult(venues: List<VenueDomainModel>): List<SearchResult> {
        return venues.map { SearchResult.VenueResult(it) }
    }

    fun toResourceSearchResult(resources: List<ResourceDomainModel>): List<SearchResult> {
        return resources.map { SearchResult.ResourceResult(it) }
    }

    fun toInteractiveMapSearchResult(locations: List<InteractiveMapLocationDomainModel>): List<SearchResult> {
        return locations.map { SearchResult.InteractiveMapResult(it) }
    }

    fun toPartnersSearchResult(partners: List<PartnerDomainModel>): List<SearchResult> {
        return partners.map { SearchResult.PartnerResult(it) }
    }

    fun toTicketReservationSearchResult(ticketReservationSearchResults: List<TicketReservationSearchResultItem>): List<SearchResult> {
        return ticketReservationSearchResults.map { SearchResult.TicketReservationResult(it) }
    }

    /**
     * Produces a flat list where each Session is preceded by a Header for its date. Sessions are
     * ordered by start date, then end date, then name, so ties on start time are broken
     * deterministically. For example, two sessions on the same day and one on the next yield
     * Header, Session, Session, Header, Session.
     */
    fun toSessionsItemListWithHourSections(sessions: List<AgendaSessionDomainModel>): List<SessionsListItem> {
        val sessionsItemList = mutableListOf<SessionsListItem>()
        sessions.sortedWith(compareBy<AgendaSessionDomainModel>({ it.startDate }, { it.endDate }, { it.name })).forEach {
            // The header is keyed on DateUtils.getDate of the start date, so all sessions sharing
            // that result are grouped under one header.
            val headerItem = SessionsListItem.Header(DateUtils.getDate(it.startDate))
            // contains scans the whole list using the header's equals, so a header is added only
            // the first time its date appears. This costs a linear scan per session.
            if (!sessionsItemList.contains(headerItem)) {
                sessionsItemList.add(headerItem)
            }
            sessionsItemList.add(SessionsListItem.Session(it))
        }
        return sessionsItemList
    }

    /**
     * Copies the id, name and colour exposed by any Filterable. isSelected is not passed, so the
     * FilterItem's own default applies.
     */
    fun toFilterItem(filterable: Filterable): FilterItem {
        return FilterItem(
            id = filterable.filterId,
            name = filterable.filterName,
            color = filterable.filterColor
        )
    }

    /**
     * Accepts any Iterable, so sets and other collections of filterables can be converted
     * directly.
     */
    fun toFilterItems(filterables: Iterable<Filterable>): List<FilterItem> {
        return filterables.map { toFilterItem(it) }
    }

    /**
     * Reverse mapping back to the domain. Unlike toFilterItem it carries isSelected, so the user's
     * chip selections reach the domain layer.
     */
    fun toDomainFilterItems(filters: List<FilterItem>): List<FilterItemDomainModel> {
        return filters.map { FilterItemDomainModel(id = it.id, name = it.name, color = it.color, isSelected = it.isSelected) }
    }

    /**
     * Builds schedule filters. A single fixed business-matching chip comes first and is
     * preselected, then one chip follows per agenda session. A schedule with no meetings gets no
     * business-matching chip.
     */
    fun toMyScheduleFilterItems(context: Context, items: List<MyScheduleDomainItem>): List<FilterItem> {
        // One meeting anywhere in the list is enough to add the chip; the number of meetings does
        // not matter.
        val containsBMAppointments = items.any { it is MyScheduleDomainItem.BusinessMatchingMeeting }
        val filterItems = mutableListOf<FilterItem>()
        if (containsBMAppointments) {
            filterItems.add(
                FilterItem(
                    id = "my_schedule_bm_filter",
                    name = context.getString(R.string.business_matching),
                    color = "#73d402",
                    isSelected = true
                )
            )
        }
        // Sessions are not deduplicated here, so two schedule entries whose sessions expose the
        // same filter id produce two chips with that id. Meeting entries are skipped in this loop.
        items.forEach { item ->
            if (item is MyScheduleDomainItem.AgendaSession) {
                filterItems.add(toFilterItem(item.agendaSession))
            }
        }
        return filterItems
    }

    /**
     * The when has no else branch, so it compiles only because QUIZZES and SURVEYS cover every
     * mode. Adding a mode requires a new branch here. Each chip's id is the mode's own mode value.
     */
    fun toQuizFilterItems(context: Context, quizModes: List<QuizModeDomainModel>): List<FilterItem> = quizModes.map { quizMode ->
        when (quizMode) {
            // The chip colour is read from a colour resource through getString, so FilterItem
            // receives it as a string like the literal hex colours used elsewhere in this object.
            QuizModeDomainModel.QUIZZES -> FilterItem(
                id = quizMode.mode,
                name = context.resources.getString(R.string.quiz_quizzes),
                color = context.resources.getString(R.color.quizzes_filter_color)
            )
            QuizModeDomainModel.SURVEYS -> FilterItem(
                id = quizMode.mode,
                name = context.resources.getString(R.string.quiz_surveys),
                color = context.resources.getString(R.color.surveys_filter_color)
            )
        }
    }

    /**
     * One chip per requested notification type, in the given order, with the type's value as the
     * chip id. Any type other than the five listed throws, so callers must pass only filterable
     * types.
     */
    fun toNotificationFilterItems(context: Context, notificationTypes: List<NotificationType>): List<FilterItem> {
        return notificationTypes.map { notificationType ->
            when (notificationType) {
                NotificationType.EVENT -> FilterItem(
                    id = notificationType.value,
                    name = context.resources.getString(R.string.notification_type_event),
                    color = context.resources.getString(R.color.notification_event_filter_color)
                )
                NotificationType.BUSINESS_MATCHING -> FilterItem(
                    id = notificationType.value,
                    name = context.resources.getString(R.string.notification_type_business_matching),
                    color = context.resources.getString(R.color.notification_business_matching_filter_color)
                )
                NotificationType.FEED_WALL -> FilterItem(
                    id = notificationType.value,
                    name = context.resources.getString(R.string.notification_type_feed_wall),
                    color = context.resources.getString(R.color.notification_feed_wall_filter_color)
                )
                NotificationType.FRIENDS -> FilterItem(
                    id = notificationType.value,
                    name = context.resources.getString(R.string.notification_type_friends),
                    color = context.resources.getString(R.color.notification_friends_filter_color)
                )
                NotificationType.USER -> FilterItem(
                    id = notificationType.value,
                    name = context.resources.getString(R.string.notification_type_user),
                    color = context.resources.getString(R.color.notification_user_filter_color)
                )
                else -> throw IllegalStateException("Illegal notification type for filters")
            }
        }
    }

    /**
     * Creates one chip per channel, using the channel's numeric id as a string and its own name.
     * The colour is chosen by comparing the channel's type with each SocialMediaNewsType value in
     * turn, and an unknown type throws.
     */
    fun toSocialMediaTypeFilterItems(context: Context, socialMediaChannels: List<SocialMediaChannelDomainModel>): List<FilterItem> {
        return socialMediaChannels.map { socialMediaChannel ->
            FilterItem(
                id = socialMediaChannel.id.toString(),
                name = socialMediaChannel.name,
                color = context.resources.getString(
                    when (socialMediaChannel.type) {
                        SocialMediaNewsType.YOUTUBE.value -> R.color.social_media_type_youtube_filter_color
                        SocialMediaNewsType.RSS.value -> R.color.social_media_type_rss_filter_color
                        SocialMediaNewsType.TWITTER.value -> R.color.social_media_type_twitter_filter_color
                        SocialMediaNewsType.NEWS.value -> R.color.social_media_type_news_filter_color
                        SocialMediaNewsType.FACEBOOK.value -> R.color.social_media_type_facebook_filter_color
                        else -> throw IllegalStateException("Illegal social media channel type for filters")
                    }
                )
            )
        }
    }

    /**
     * Profile tags already carry a colour, so no resource lookup is needed; the numeric id is
     * converted to a string to fit FilterItem.
     */
    fun toAttendeesFilterItems(tags: List<ProfileTagDomainModel>): List<FilterItem> {
        return tags.map { FilterItem(id = it.id.toString(), name = it.name, color = it.color) }
    }

    /**
     * Compares two versions of a feed-wall thread and returns one payload per changed aspect, in a
     * fixed order, each carrying the new value. An empty result means none of the compared fields
     * differ.
     */
    fun getUpdateThreadUIModelList(oldItem: FeedWallThreadDomainModel, newItem: FeedWallThreadDomainModel): List<UpdateFeedWallThreadUIModel> {
        val oldThread = oldItem
        val newThread = newItem
        val resultPayloadList = mutableListOf<UpdateFeedWallThreadUIModel>()
        // The attachment comparison is nested inside this check, so an attachment payload is
        // produced only when the lock state also changed; the payload carries the new attachment
        // URL with single spaces for the two name fields.
        if (oldThread.isLocked != newThread.isLocked) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Locked(newThread.isLocked))
            if (oldThread.attachment != newThread.attachment && newThread.attachment != null) {
                resultPayloadList.add(UpdateFeedWallThreadUIModel.Attachment(newThread.attachment!!.url, " ", " "))
            }
        }
        // A change to either name part emits one Author payload with both parts, so the UI always
        // receives a complete name.
        if (oldThread.author.firstName != newThread.author.firstName || oldThread.author.lastName != newThread.author.lastName) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Author(newThread.author.firstName, newThread.author.lastName))
        }
        // Job title and company changes are reported together in one payload carrying both values.
        if (oldThread.author.jobTitle != newThread.author.jobTitle || oldThread.author.company != newThread.author.company) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Date(newThread.author.jobTitle, newThread.author.company))
        }
        // The avatar payload carries the author's names as well as the avatar URL, which is null
        // when the new author has no avatar.
        if (oldThread.author.avatar != newThread.author.avatar) {
            resultPayloadList.add(
                UpdateFeedWallThreadUIModel.Attachment(
                    newThread.author.avatar?.url,
                    newThread.author.firstName,
                    newThread.author.lastName
                )
            )
        }
        if (oldThread.message != newThread.message) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Message(newThread.message))
        }
        // A count change or a liked-state change emits a single Likes payload with both values, so
        // the like indicator and its counter update together.
        if (oldThread.likesCount != newThread.likesCount || oldThread.isLiked != newThread.isLiked) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Likes(newThread.isLiked, newThread.likesCount))
        }
        if (oldThread.commentsCount != newThread.commentsCount) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Comments(newThread.commentsCount))
        }
        // Presence of the last comment changing in either direction emits Comment with the new
        // value, which is null when the comment disappeared; the detailed per-field checks below
        // run only when both versions have a comment.
        if (oldThread.lastComment == null && newThread.lastComment != null || oldThread.lastComment != null && newThread.lastComment == null) {
            resultPayloadList.add(UpdateFeedWallThreadUIModel.Comment(newThread.lastComment))
        } else if (oldThread.lastComment != null && newThread.lastComment != null) {
            // Each field of the last comment is compared separately, so editing only its message,
            // for example, yields just a CommentMessage payload.
            if (oldThread.lastComment!!.author.firstName != newThread.lastComment!!.author.firstName ||
                oldThread.lastComment!!.author.lastName != newThread.lastComment!!.author.lastName
            ) {
                resultPayloadList.add(
                    UpdateFeedWallThreadUIModel.CommentAuthor(
                        newThread.lastComment!!.author.firstName,
                        newThread.lastComment!!.author.lastName
                    )
                )
            }
            if (oldThread.lastComment!!.message != newThread.lastComment!!.message) {
                resultPayloadList.add(UpdateFeedWallThreadUIModel.CommentMessage(newThread.lastComment!!.message))
            }
            if (oldThread.lastComment!!.timestamp != newThread.lastComment!!.timestamp) {
                resultPayloadList.add(UpdateFeedWallThreadUIModel.CommentDate(newThread.lastComment!!.timestamp))
            }
            if (oldThread.lastComment!!.author.avatar != newThread.lastComment!!.author.avatar) {
                resultPayloadList.add(
                    UpdateFeedWallThreadUIModel.CommentAttachment(
                        newThread.lastComment!!.author.avatar?.url,
                        newThread.lastComment!!.author.firstName,
                        newThread.lastComment!!.author.lastName
                    )
                )
            }
        }
        // Payload order follows the order of the checks above, not the order in which fields
        // changed.
        return resultPayloadList
    }

    /**
     * Same pattern for a single comment: likes, message, author name and timestamp are compared,
     * and one payload is emitted for each that changed. Avatar differences are not compared here.
     */
    fun getUpdateCommentUIModelList(oldItem: FeedWallCommentDomainModel, newItem: FeedWallCommentDomainModel): List<UpdateFeedWallCommentUIModel> {
        val oldComment = oldItem
        val newComment = newItem
        val resultPayloadList = mutableListOf<UpdateFeedWallCommentUIModel>()
        if (oldComment.likesCount != newComment.likesCount) {
            resultPayloadList.add(UpdateFeedWallCommentUIModel.Likes(newComment.likesCount))
        }
        if (oldComment.message != newComment.message) {
            resultPayloadList.add(UpdateFeedWallCommentUIModel.Message(newComment.message))
        }
        if (oldComment.author.firstName != newComment.author.firstName || oldComment.author.lastName != newComment.author.lastName) {
            resultPayloadList.add(UpdateFeedWallCommentUIModel.Author(newComment.author.firstName, newComment.author.lastName))
        }
        if (oldComment.timestamp != newComment.timestamp) {
            resultPayloadList.add(UpdateFeedWallCommentUIModel.Timestamp(newComment.timestamp))
        }
        return resultPayloadList
    }

    /**
     * Builds change payloads for a session discussion post. Each compared field that differs adds
     * one payload holding the new value, and an identical pair yields an empty list.
     */
    fun getSessionDiscussionUpdatePayload(
        oldItem: SessionDiscussionPostDomainModel,
        newItem: SessionDiscussionPostDomainModel
    ): List<SessionDiscussionUpdatePayload> {
        val result = mutableListOf<SessionDiscussionUpdatePayload>()
        if (oldItem.message != newItem.message) {
            result.add(SessionDiscussionUpdatePayload.Message(newItem.message))
        }
        // Likes combines the count and whether likes are enabled; the user's own liked flag is
        // reported separately below.
        if (oldItem.likesCount != newItem.likesCount || oldItem.likesEnabled != newItem.likesEnabled) {
            result.add(SessionDiscussionUpdatePayload.Likes(newItem.likesEnabled, newItem.likesCount))
        }
        if (oldItem.liked != newItem.liked) {
            result.add(SessionDiscussionUpdatePayload.Liked(newItem.liked))
        }
        if (oldItem.createdAt != newItem.createdAt) {
            result.add(SessionDiscussionUpdatePayload.Timestamp(newItem.createdAt))
        }
        return result
    }

    /**
     * Inbox thread row payloads. Title, subtitle, avatar and timestamp are compared directly, and
     * the read state is derived through isInboxThreadRead for both versions.
     */
    fun getInboxThreadPayloads(oldItem: InboxThreadDomainModel, newItem: InboxThreadDomainModel): List<InboxThreadUpdatePayload> {
        val result = mutableListOf<InboxThreadUpdatePayload>()

        if (oldItem.title != newItem.title) {
            result.add(InboxThreadUpdatePayload.Title(newItem.title))
        }
        if (oldItem.subtitle != newItem.subtitle) {
            result.add(InboxThreadUpdatePayload.Subtitle(newItem.subtitle))
        }
        if (oldItem.avatarUrl != newItem.avatarUrl) {
            result.add(InboxThreadUpdatePayload.Avatar(newItem.avatarUrl))
        }
        if (oldItem.updatedAt != newItem.updatedAt) {
            result.add(InboxThreadUpdatePayload.Timestamp(newItem.updatedAt))
        }
        // Comparing derived read states means a change to readAt or lastMessageAt emits ReadStatus
        // only if it flips the read result.
        if (isInboxThreadRead(oldItem) != isInboxThreadRead(newItem)) {
            result.add(InboxThreadUpdatePayload.ReadStatus(isInboxThreadRead(newItem)))
        }

        return result
    }

    /**
     * Decides whether a thread counts as read. readAt is preferred, openedAt is the fallback, and
     * the thread is read only when that moment is at or after the last message. For example,
     * readAt null, openedAt 10:05 and lastMessageAt 10:00 give read; a new message at 10:07 makes
     * it unread.
     */
    fun isInboxThreadRead(thread: InboxThreadDomainModel): Boolean {
        val readAt = thread.readAt ?: thread.openedAt
        // With neither readAt nor openedAt set the thread is always unread, whatever lastMessageAt
        // holds.
        return readAt != null && readAt >= thread.lastMessageAt
    }

    /**
     * Payloads for one message bubble. The user is compared with equals, so any difference in that
     * object's equality produces a UserPayload.
     */
    fun getInboxMessagePayloads(oldItem: InboxMessageDomainModel, newItem: InboxMessageDomainModel): List<InboxMessageUpdatePayload> {
        val result = mutableListOf<InboxMessageUpdatePayload>()

        if (oldItem.createdAt != newItem.createdAt) {
            result.add(InboxMessageUpdatePayload.TimestampPayload(newItem.createdAt))
        }
        if (oldItem.message != newItem.message) {
            result.add(InboxMessageUpdatePayload.MessagePayload(newItem.message))
        }
        if (oldItem.user != newItem.user) {
            result.add(InboxMessageUpdatePayload.UserPayload(newItem.user))
        }
        if (oldItem.status != newItem.status) {
            result.add(InboxMessageUpdatePayload.StatusPayload(newItem.status))
        }

        return result
    }

    /**
     * Notification row payloads covering title, description, read state, image and action. Each is
     * emitted only when its comparison differs.
     */
    fun getNotificationUpdatePayload(oldItem: NotificationDomainModel, newItem: NotificationDomainModel): List<NotificationUpdatePayload> {
        val result = mutableListOf<NotificationUpdatePayload>()

        if (oldItem.title != newItem.title) {
            result.add(NotificationUpdatePayload.Title(newItem.title))
        }
        if (oldItem.description != newItem.description) {
            result.add(NotificationUpdatePayload.Description(newItem.description))
        }
        if (oldItem.isRead != newItem.isRead) {
            result.add(NotificationUpdatePayload.Status(newItem.isRead))
        }
        if (oldItem.eventDisplayData?.logo?.url != newItem.eventDisplayData?.logo?.url) {
            result.add(NotificationUpdatePayload.Image(newItem.imageUrl))
        }
        if (oldItem.action != newItem.action) {
            result.add(NotificationUpdatePayload.Action(newItem.action))
        }

        return result
    }

    /**
     * Leaderboard row payloads. The user is compared with differsFrom instead of equals, so only
     * what that method checks triggers a User payload. Points and position are compared directly.
     */
    fun getTreasureHuntLeaderBoardUpdatePayload(
        oldItem: TreasureHuntLeaderBoardEntryDomainModel,
        newItem: TreasureHuntLeaderBoardEntryDomainModel
    ): List<TreasureHuntLeaderBoardUpdatePayload> {
        val result = mutableListOf<TreasureHuntLeaderBoardUpdatePayload>()
        // differsFrom is called on the old user with the new one as its argument.
        if (oldItem.user.differsFrom(newItem.user)) {
            result.add(TreasureHuntLeaderBoardUpdatePayload.User(newItem.user))
        }
        if (oldItem.points != newItem.points) {
            result.add(TreasureHuntLeaderBoardUpdatePayload.Points(newItem.points))
        }
        if (oldItem.position != newItem.position) {
            result.add(TreasureHuntLeaderBoardUpdatePayload.Position(newItem.position))
        }
        return result
    }

    /**
     * Check-in list payloads. The user, the user's check-in count and the checked-in flag each
     * produce their own payload.
     */
    fun getUserCheckInUpdatePayload(
        oldItem: CheckInUserListItem,
        newItem: CheckInUserListItem
    ): List<UserCheckInUpdatePayload> {
        val result = mutableListOf<UserCheckInUpdatePayload>()

        if (oldItem.user.differsFrom(newItem.user)) {
            result.add(UserCheckInUpdatePayload.User(newItem.user))
        }
        // checkInsCount is checked separately from differsFrom, so a count change still reports
        // even if differsFrom ignores it.
        if (oldItem.user.checkInsCount != newItem.user.checkInsCount) {
            result.add(UserCheckInUpdatePayload.Count(newItem.user.checkInsCount))
        }
        if (oldItem.isCheckedIn != newItem.isCheckedIn) {
            // The avatar payload pairs the new checked-in flag with the upper-cased first letter
            // of the last name, for example "k" becomes "K". An empty last name throws
            // StringIndexOutOfBoundsException here.
            result.add(UserCheckInUpdatePayload.Avatar(newItem.isCheckedIn, Character.toUpperCase(newItem.user.lastName[0]).toString()))
        }

        return result
    }

    /**
     * Time slot payloads. A start-time change sends the whole new slot, and switching between the
     * Selected and NotSelected subtypes sends the new selection state.
     */
    fun getBusinessMatchingTimeSlotUpdatePayload(
        oldItem: BusinessMatchingTimeSlotItem,
        newItem: BusinessMatchingTimeSlotItem
    ): List<BusinessMatchingTimeSlotUpdatePayload> {
        val result = mutableListOf<BusinessMatchingTimeSlotUpdatePayload>()

        if (oldItem.timeSlot.startTime != newItem.timeSlot.startTime) {
            result.add(BusinessMatchingTimeSlotUpdatePayload.Time(newItem.timeSlot))
        }

        // Selection is inferred from the item subtypes rather than a flag, so only these two
        // transitions report; an item staying in the same subtype gives no selection payload.
        if (oldItem is BusinessMatchingTimeSlotItem.Selected && newItem is BusinessMatchingTimeSlotItem.NotSelected) {
            result.add(BusinessMatchingTimeSlotUpdatePayload.Selection(false))
        }

        if (oldItem is BusinessMatchingTimeSlotItem.NotSelected && newItem is BusinessMatchingTimeSlotItem.Selected) {
            result.add(BusinessMatchingTimeSlotUpdatePayload.Selection(true))
        }

        return result
    }

    /**
     * Place slot counterpart of the time slot payloads. Only the label is compared for content,
     * and the whole new place slot is sent when it changes.
     */
    fun getBusinessMatchingPlaceSlotUpdatePayload(
        oldItem: BusinessMatchingPlaceSlotItem,
        newItem: BusinessMatchingPlaceSlotItem
    ): List<BusinessMatchingPlaceSlotUpdatePayload> {
        val result = mutableListOf<BusinessMatchingPlaceSlotUpdatePayload>()
        if (oldItem.placeSlot.label != newItem.placeSlot.label) {
            result.add(BusinessMatchingPlaceSlotUpdatePayload.Place(newItem.placeSlot))
        }
        if (oldItem is BusinessMatchingPlaceSlotItem.Selected && newItem is BusinessMatchingPlaceSlotItem.NotSelected) {
            result.add(BusinessMatchingPlaceSlotUpdatePayload.Selection(false))
        }
        if (oldItem is BusinessMatchingPlaceSlotItem.NotSelected && newItem is BusinessMatchingPlaceSlotItem.Selected) {
            result.add(BusinessMatchingPlaceSlotUpdatePayload.Selection(true))
        }
        return result
    }

    /**
     * Orders exhibitors with VIPs first, each group sorted by name. Section titles are added only
     * when both groups are non-empty and addSections is true. For example, two VIPs and three
     * others give title, two VIPs, title, three others, seven items in total. With only one group
     * present the list has no titles.
     */
    fun toExhibitorListItems(exhibitors: List<ExhibitorDomainModel>, context: Context, addSections: Boolean = true): List<ExhibitorListItem> {
        val sortedItems = mutableListOf<ExhibitorListItem>()
        // Each group is filtered and sorted separately, so the VIP/regular split takes precedence
        // over alphabetical order.
        val exhibitorsVipList = exhibitors.filter { it.vip }.sortedBy { it.name }.map { ExhibitorListItem.VipExhibitor(it) }
        val exhibitorsList = exhibitors.filter { !it.vip }.sortedBy { it.name }.map { ExhibitorListItem.Exhibitor(it) }
        if (exhibitorsVipList.isNotEmpty() && exhibitorsList.isNotEmpty()) {
            if (addSections) {
                sortedItems.add(ExhibitorListItem.SectionTitle(context.getString(R.string.exhibitors_vip_section_title)))
            }
            sortedItems.addAll(exhibitorsVipList)
            if (addSections) {
                sortedItems.add(ExhibitorListItem.SectionTitle(context.getString(R.string.exhibitors_all_section_title)))
            }
            sortedItems.addAll(exhibitorsList)
        } else if (exhibitorsVipList.isNotEmpty()) {
            sortedItems.addAll(exhibitorsVipList)
        } else if (exhibitorsList.isNotEmpty()) {
            sortedItems.addAll(exhibitorsList)
        }
        return sortedItems
    }

    /**
     * Builds the accepted-meetings list ordered by start time, with a date header before the first
     * meeting of each day. The header date comes from the start time formatted in the event's
     * timezone, not the device's.
     */
    fun toAcceptedBusinessMatchingMeetingListItems(
        context: Context,
        meetings: List<BusinessMatchingMeetingDomainModel>,
        currentUserId: String,
        eventTimezone: String
    ): List<BusinessMatchingMeetingListItem> {
        val meetingListItems = mutableListOf<BusinessMatchingMeetingListItem>()
        // sortedBy places meetings with a null start first, and the !! below then throws, so every
        // meeting passed here must have a start timestamp.
        val sortedMeetings = meetings.sortedBy { it.startTimestamp }
        sortedMeetings.forEach { meeting ->
            val startTimestampAdjusted = DateUtils.formatTimestamp(
                meeting.startTimestamp!!,
                DateFormat.is24HourFormat(context),
                eventTimezone
            )
            // Formatting follows the device's 24-hour setting before the date is extracted, and
            // two meetings share a header only if DateUtils.getDate gives equal results for both.
            val headerItem = BusinessMatchingMeetingListItem.Header(DateUtils.getDate(startTimestampAdjusted))
            if (!meetingListItems.contains(headerItem)) {
                meetingListItems.add(headerItem)
            }
            // Each meeting row is built by the shared helper, which also formats the start-to-end
            // time range.
            meetingListItems.add(toBusinessMatchingMeetingListItem(meeting, context, currentUserId, eventTimezone))
        }
        return meetingListItems
    }

    /**
     * Builds the pending list with incoming requests before outgoing ones, each group sorted by
     * start time. A meeting counts as outgoing when the current user sent it and incoming when
     * they received it; a meeting matching neither is dropped, and one matching both appears in
     * both groups.
     */
    fun toPendingBusinessMatchingMeetingListItems(
        context: Context,
        meetings: List<BusinessMatchingMeetingDomainModel>,
        currentUserId: String,
        eventTimezone: String
    ): List<BusinessMatchingMeetingListItem> {
        val meetingListItems = mutableListOf<BusinessMatchingMeetingListItem>()
        val outgoingMeetings = meetings.filter { it.sender.id == currentUserId }
            .sortedBy { it.startTimestamp }
            .map { toBusinessMatchingMeetingListItem(it, context, currentUserId, eventTimezone) }
        val incomingMeetings = meetings.filter { it.recipient.id == currentUserId }
            .sortedBy { it.startTimestamp }
            .map { toBusinessMatchingMeetingListItem(it, context, currentUserId, eventTimezone) }

        // Each header shows its group's size through the string resource's format argument. For
        // example, two incoming and one outgoing meeting give Header(2), two rows, Header(1), one
        // row. Empty groups get no header.
        if (incomingMeetings.isNotEmpty()) {
            meetingListItems.add(
                BusinessMatchingMeetingListItem.Header(
                    String.format(
                        context.getString(R.string.business_matching_incoming_meetings_section_title),
                        incomingMeetings.size
                    )
                )
            )
            meetingListItems.addAll(incomingMeetings)
        }
        if (outgoingMeetings.isNotEmpty()) {
            meetingListItems.add(
                BusinessMatchingMeetingListItem.Header(
                    String.format(
                        context.getString(R.string.business_matching_outgoing_meetings_section_title),
                        outgoingMeetings.size
                    )
                )
            )
            meetingListItems.addAll(outgoingMeetings)
        }
        return meetingListItems
    }

    /**
     * Wraps a meeting as a list row. The time range is formatted only when a start exists; in that
     * case an end is required as well, and a missing end throws at the !!.
     */
    private fun toBusinessMatchingMeetingListItem(
        meeting: BusinessMatchingMeetingDomainModel,
        context: Context,
        currentUserId: String,
        eventTimezone: String
    ): BusinessMatchingMeetingListItem {
        val formattedDate = if (meeting.startTimestamp != null) {
            DateUtils.formatTimeRange(
                meeting.startTimestamp!!,
                meeting.endTimestamp!!,
                DateFormat.is24HourFormat(context),
                eventTimezone
            )
        } else {
            // A meeting without a start still becomes a row, with a null formatted date.
            null
        }
        return BusinessMatchingMeetingListItem.Meeting(meeting, currentUserId, formattedDate)
    }

    /**
     * Returns every given place as NotSelected and then appends one extra custom place, which is
     * the only Selected entry. The initial selection is therefore always the custom place at the
     * end.
     */
    fun toBusinessMatchingPlaceSlotItems(places: List<BusinessMatchingPlaceTagDomainModel>, context: Context): List<BusinessMatchingPlaceSlotItem> {
        val placeSlots = mutableListOf<BusinessMatchingPlaceSlotItem>()
        // The custom place uses id -1 and a black colour so it can be told apart from places
        // supplied by the domain; its label comes from a string resource.
        val customPlace = BusinessMatchingPlaceTagDomainModel(
            id = -1,
            color = "#000000",
            label = context.getString(R.string.business_matching_free_custom_place),
            defaultBool = 0
        )
        val customPlaceSlot = BusinessMatchingPlaceSlotItem.Selected(customPlace)
        places.forEach {
            placeSlots.add(BusinessMatchingPlaceSlotItem.NotSelected(it))
        }
        placeSlots.add(customPlaceSlot)
        return placeSlots
    }

    /**
     * Turns a push message's raw properties into an event. activity, component_id and item_id must
     * all be present as Strings, and the two ids must parse as integers, otherwise the cast or
     * toInt throws.
     */
    fun toPusherMessageModel(properties: Properties): PusherMessageModel {
        val action = properties["activity"] as String
        val componentId = (properties["component_id"] as String).toInt()
        val itemId = (properties["item_id"] as String).toInt()
        // Branch order matters. An activity containing "survey_q" is routed to the quiz mapper
        // even if it also contains "agenda-session", and anything else becomes a generic update
        // carrying both ids. Both substring checks ignore case.
        return when {
            action.contains("survey_q", ignoreCase = true) -> toQuizPusherModel(action, componentId, itemId)
            action.contains("agenda-session", ignoreCase = true) -> toSessionDiscussionPusherModel(action, componentId, itemId)
            else -> PusherMessageModel.PusherMessageUpdate(componentId, itemId)
        }
    }

    /**
     * A "destroy" activity yields SurveyDestroyed with the item id, and any other yields
     * SurveyUpdated with only the component id. This check is case-sensitive, unlike the routing
     * in toPusherMessageModel.
     */
    fun toQuizPusherModel(action: String, componentId: Int, itemId: Int): PusherMessageModel {
        return if (action.contains("destroy")) {
            PusherMessageModel.SurveyDestroyed(componentId, itemId)
        } else {
            PusherMessageModel.SurveyUpdated(componentId)
        }
    }

    /**
     * Mirrors the quiz mapper. For an update, the incoming item id is passed on as the session id.
     */
    fun toSessionDiscussionPusherModel(action: String, componentId: Int, itemId: Int): PusherMessageModel {
        return if (action.contains("destroy")) {
            PusherMessageModel.AgendaSessionDestroyed(
                componentId = componentId,
                itemId = itemId
            )
        } else {
            PusherMessageModel.AgendaSessionUpdated(
                componentId = componentId,
                sessionId = itemId
            )
        }
    }

    /**
     * Maps a feed-wall push model by substring tests on its activity. A key must mention
     * "feedwall" in any case, then is classified as channel, thread or comment in that order, and
     * "destroy" selects the destroyed variant. For example, an activity containing "feedwall",
     * "thread" and "destroy" gives ThreadDestroyed.
     */
    fun toFeedWallPusherModel(pusherModel: FeedWallPusherMessageModel): PusherMessageModel {
        val key = pusherModel.activity
        return when {
            // This guard runs first, so a non-feed-wall key throws before any nullable ids are
            // touched.
            !key.contains("feedwall", ignoreCase = true) -> throw IllegalStateException("Invalid feedwall pusher model")
            // Each branch dereferences only the ids it needs with !!, so a destroyed comment
            // requires channel, thread and comment ids, while a channel update needs none.
            key.contains("channel") -> {
                return if (key.contains("destroy")) {
                    PusherMessageModel.ChannelDestroyed(pusherModel.componentId, pusherModel.channelId!!)
                } else {
                    PusherMessageModel.ChannelUpdated(pusherModel.componentId)
                }
            }
            key.contains("thread") -> {
                return if (key.contains("destroy")) {
                    PusherMessageModel.ThreadDestroyed(pusherModel.componentId, pusherModel.channelId!!, pusherModel.threadId!!)
                } else {
                    PusherMessageModel.ThreadUpdated(pusherModel.componentId, pusherModel.channelId!!)
                }
            }
            key.contains("comment") -> {
                return if (key.contains("destroy")) {
                    PusherMessageModel.CommentDestroyed(
                        pusherModel.componentId,
                        pusherModel.channelId!!,
                        pusherModel.threadId!!,
                        pusherModel.commentId!!
                    )
                } else {
                    PusherMessageModel.CommentUpdated(pusherModel.componentId, pusherModel.channelId!!, pusherModel.threadId!!)
                }
            }
            else -> throw IllegalStateException("Invalid feedwall pusher model")
        }
    }

    /**
     * Builds the reservation search list with event reservations first and session reservations
     * second, each group sorted by id under its own title. An empty group contributes neither a
     * title nor rows.
     */
    fun toTicketReservationSearchResultItems(
        context: Context,
        domainBody: TicketReservationsSearchResultsDomainBody
    ): List<TicketReservationSearchResultItem> {
        val ticketReservationSearchResultItems = mutableListOf<TicketReservationSearchResultItem>()
        if (domainBody.eventTicketReservations.isNotEmpty()) {
            ticketReservationSearchResultItems.add(TicketReservationSearchResultItem.Title(context.getString(R.string.tickets_event_tab_title)))
            ticketReservationSearchResultItems.addAll(
                domainBody.eventTicketReservations.sortedBy { it.id }
                    .map { TicketReservationSearchResultItem.EventTicketReservation(it) }
            )
        }
        if (domainBody.agendaSessionTicketReservations.isNotEmpty()) {
            ticketReservationSearchResultItems.add(TicketReservationSearchResultItem.Title(context.getString(R.string.tickets_session_tab_title)))
            ticketReservationSearchResultItems.addAll(
                domainBody.agendaSessionTicketReservations.sortedBy { it.id }
                    .map { TicketReservationSearchResultItem.AgendaSessionTicketReservation(it) }
            )
        }
        return ticketReservationSearchResultItems
    }

    /**
     * Resolves a sort type from its numeric id. Branches are tried in order, so MostLikes wins if
     * both share an id, and any other id throws IllegalStateException.
     */
    fun toSessionDiscussionSortType(id: Int): SessionDiscussionSortTypeDomainModel = when (id) {
        SessionDiscussionSortTypeDomainModel.MostLikes.id -> SessionDiscussionSortTypeDomainModel.MostLikes
        SessionDiscussionSortTypeDomainModel.MostRecent.id -> SessionDiscussionSortTypeDomainModel.MostRecent
        else -> throw IllegalStateException("Unhandled id of Session Discussion sort type.")
    }

    /**
     * Inserts a group header before the first speaker of each group, in the input order without
     * sorting. For example, regular A, VIP B and regular C give Header(all), A, Header(VIP), B, C,
     * so C sits under the VIP header. The VIP header text comes from the exhibitors' VIP string
     * resource.
     */
    fun toSpeakerListItems(speakers: List<SpeakerDomainModel>, context: Context): List<SpeakerListItem> {
        val groupHeaders = mutableSetOf<String>()
        val speakersList = mutableListOf<SpeakerListItem>()
        speakers.forEach {
            val exhibitorGroupHeader = if (it.vip) {
                context.getString(R.string.exhibitors_vip_section_title)
            } else {
                context.getString(R.string.speakers_all_section_title)
            }
            // The set remembers header texts already emitted, so each header appears at most once;
            // if both resources resolved to the same text, only one header would appear.
            if (!groupHeaders.contains(exhibitorGroupHeader)) {
                groupHeaders.add(exhibitorGroupHeader)
                speakersList.add(SpeakerListItem.Header(exhibitorGroupHeader))
            }
            speakersList.add(SpeakerListItem.Speaker(it))
        }
        return speakersList
    }

    /**
     * Merges agenda sessions and business-matching meetings into one schedule ordered by start
     * timestamp, with a date header before the first item of each date. Sessions and meetings
     * share headers whenever their dates compare equal.
     */
    fun toMyScheduleListItems(
        context: Context,
        eventTimezone: String,
        currentUserId: String?,
        myScheduleItems: List<MyScheduleDomainItem>
    ): List<MyScheduleListItem> {
        val items = mutableListOf<MyScheduleListItem>()
        // sortedWith is stable, so items with equal start timestamps keep their input order.
        val sortedItems = myScheduleItems.sortedWith(
            Comparator<MyScheduleDomainItem> { first, second -> first.startTimestamp.compareTo(second.startTimestamp) }
        )
        // Session headers come straight from the session's start date. Meeting headers use the
        // start formatted in the event timezone, and meetings are skipped entirely when
        // currentUserId is null.
        sortedItems.forEach { item ->
            if (item is MyScheduleDomainItem.AgendaSession) {
                val headerItem = MyScheduleListItem.DateHeader(DateUtils.getDate(item.agendaSession.startDate))
                if (!items.contains(headerItem)) {
                    items.add(headerItem)
                }
                items.add(MyScheduleListItem.Session(item.agendaSession))
            } else if (item is MyScheduleDomainItem.BusinessMatchingMeeting && currentUserId != null) {
                val startTimestamp = DateUtils.formatTimestamp(
                    item.startTimestamp,
                    DateFormat.is24HourFormat(context),
                    eventTimezone
                )
                val headerItem = MyScheduleListItem.DateHeader(
                    DateUtils.getDate(startTimestamp)
                )
                if (!items.contains(headerItem)) {
                    items.add(headerItem)
                }
                val bmMeeting = item.businessMatchingMeeting
                // The meeting row shows a start-to-end range, so both timestamps must be non-null
                // here or the !! throws.
                val formattedDate = DateUtils.formatTimeRange(
                    bmMeeting.startTimestamp!!,
                    bmMeeting.endTimestamp!!,
                    DateFormat.is24HourFormat(context),
                    eventTimezone
                )
                items.add(
                    MyScheduleListItem.BusinessMatching(
                        businessMatchingMeeting = bmMeeting,
                        currentUserId = currentUserId,
                        formattedDate = formattedDate
                    )
                )
            }
        }
        return items
    }
}
