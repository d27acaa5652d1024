/*
 * Holds one event's details, links and colours as a single Serializable value. Its getters give
 * the screens their own names for the same fields and compute nothing except requiresAccessCode.
 */
package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * Dates are epoch millis; eventDateTime is the range already formatted in the event's timezone.
 */
data class EventDomainModel(
    val id: Int,
    val title: String,
    val description: String,
    val startDate: Long,
    val endDate: Long,
    val eventDateTime: String,
    val updatedAt: String?,
    val placeAddress: String?,
    val entranceWithTicket: Boolean,
    val hasUserTags: Boolean,
    val logo: AttachmentDomainModel?,
    val banner: AttachmentDomainModel?,
    val latitude: Double?,
    val longitude: Double?,
    val accessModeType: String?,
    val accessCodeRequired: Boolean?,
    val qrCode: String?,
    val timezone: String,
    val websiteUrl: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val instagramProfile: String?,
    val youtubeProfile: String?,
    val colors: EventColorsDomainModel
) : Serializable {
    // The names the event screens read.
    val name: String get() = title
    /**
     * date is the preformatted eventDateTime text, not startDate or endDate.
     */
    val date: String get() = eventDateTime
    val location: String? get() = placeAddress
    /**
     * headerImage reads banner, not logo.
     */
    val headerImage: AttachmentDomainModel? get() = banner
    val accessType: String? get() = accessModeType
    /**
     * Collapses the nullable flag: null and false both give false, and only true gives true.
     */
    val requiresAccessCode: Boolean get() = accessCodeRequired == true
    val facebookUrl: String? get() = facebookProfile
    val twitterUrl: String? get() = twitterProfile
    val linkedinUrl: String? get() = linkedInProfile
    val instagramUrl: String? get() = instagramProfile
    val youtubeUrl: String? get() = youtubeProfile
    val wwwUrl: String? get() = websiteUrl
}
