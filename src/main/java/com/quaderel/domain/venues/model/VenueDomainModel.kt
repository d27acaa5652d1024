package com.quaderel.domain.venues.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

data class VenueDomainModel(
    val id: Int,
    val categoryId: Int,
    val name: String,
    val websiteUrl: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val description: String,
    val headerImage: AttachmentDomainModel?,
    val categoryName: String = ""
) : Serializable {
    /** Distance from the user's last known location, once the venues screen has one. */
    var distanceInKilometers: Double? = null
}
