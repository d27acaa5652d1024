/*
 * Holds one partner's contact data, picture, category order, visibility flags and social links,
 * with a few alias getters.
 */
package com.quaderel.domain.partners.model

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * The two hide flags default to false and the social links default to null, so callers may leave
 * them out.
 */
data class PartnerDomainModel(
    val id: Int,
    val categoryId: Int,
    val name: String?,
    val subname: String?,
    val description: String?,
    val email: String?,
    val phone: String?,
    val www: String?,
    val picture: AttachmentDomainModel?,
    val order: Int,
    val hideContactDetails: Boolean = false,
    val hideSocialMedia: Boolean = false,
    val facebook: String? = null,
    val twitter: String? = null,
    val linkedIn: String? = null,
    val instagram: String? = null,
    val youtube: String? = null
) {
    /**
     * Turns a null name into an empty string; the other aliases below pass their field through
     * unchanged, nulls included.
     */
    val partnerName: String get() = name.orEmpty()
    val partnerLegalName: String? get() = subname
    val websiteUrl: String? get() = www
    val phoneNumber: String? get() = phone
    val image: AttachmentDomainModel? get() = picture
}
