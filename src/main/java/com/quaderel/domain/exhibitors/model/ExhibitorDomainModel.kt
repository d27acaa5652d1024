/*
 * Holds one exhibitor with its contact details, media, contact users and map locations. It is
 * Serializable, so serializing it works only when the attachment, user and location values it
 * holds are serializable too.
 */
package com.quaderel.domain.exhibitors.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/**
 * The last six parameters have defaults, so a call may omit the social links, shaped logo and
 * locations, which then become null or an empty list.
 */
data class ExhibitorDomainModel(
    val id: Int,
    val uuid: String,
    val componentId: Int,
    val vip: Boolean,
    val order: Int,
    val name: String?,
    val subname: String?,
    val description: String?,
    val phone: String?,
    val email: String?,
    val www: String?,
    val picture: AttachmentDomainModel?,
    val videoCallUrl: String?,
    val contactUsers: List<UserDomainModel>,
    val facebookUrl: String? = null,
    val twitterUrl: String? = null,
    val linkedInUrl: String? = null,
    val instagramUrl: String? = null,
    val shapedLogo: AttachmentDomainModel? = null,
    val locations: List<InteractiveMapLocationDomainModel> = emptyList()
) : Serializable {
    /**
     * These aliases are getters rather than constructor properties, so equals, hashCode, copy and
     * toString ignore them.
     */
    val logo: AttachmentDomainModel? get() = picture
    val websiteUrl: String? get() = www
}
