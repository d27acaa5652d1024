/*
 * Describes a stored file with its URL, optional thumbnails, content type, dimensions and size.
 * Because it implements Serializable, every field type must stay serializable.
 */
package com.quaderel.domain.attachment

import java.io.Serializable

data class AttachmentDomainModel(
    val id: Int,
    val fileUrl: String,
    val thumbnail200Url: String?,
    val thumbnail750Url: String?,
    val contentType: String?,
    val height: Int?,
    val width: Int?,
    val size: Double?
) : Serializable {
    /**
     * url and imageUrl both return fileUrl, and thumbnailUrl returns the 200 thumbnail; the 750
     * thumbnail has no alias.
     */
    val url: String get() = fileUrl
    val imageUrl: String get() = fileUrl
    val thumbnailUrl: String? get() = thumbnail200Url
}
