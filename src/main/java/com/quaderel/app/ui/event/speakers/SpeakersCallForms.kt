package com.quaderel.app.ui.event.speakers

import com.quaderel.app.common.deeplink.DeepLinkBuilder
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel

/** The speakers component's uuid, which the profile action carries under event_uuid (components hold no event uuid). */
internal val ComponentDomainModel.eventUuid: String get() = uuid

/** A banner's picture; banners are always sent with one. */
internal val BannerDomainModel.attachment: AttachmentDomainModel get() = image!!

/** The agenda (track) component a session belongs to. */
internal val AgendaSessionDomainModel.trackId: Int get() = componentId

internal val ViewTag.SpeakerProfileViewTag.instance: ViewTag.SpeakerProfileViewTag get() = this

internal val DeepLinkBuilder.Event.instance: DeepLinkBuilder.Event get() = this

/** The trimmed link of a session, as the session screen reads it. */
internal fun DeepLinkBuilder.Event.buildAgendaDestination(eventId: Int, sessionId: Int, trackId: Int, openInFullScreen: Boolean): String =
    getAgendaDestination(eventId, trackId, sessionId, openInFullScreen)
