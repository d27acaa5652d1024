package com.quaderel.data.database.model

/**
 * A stored file (image or document), embedded into its owner's row under a column prefix
 * (`image_`, `logo_`, `attachment_`, ...).
 */
data class Attachment(
    val id: Int,
    val fileUrl: String?,
    val thumbnail200Url: String?,
    val thumbnail750Url: String?,
    val contentType: String?,
    val height: Int,
    val width: Int,
    val size: Double
)
