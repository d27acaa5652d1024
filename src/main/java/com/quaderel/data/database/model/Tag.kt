package com.quaderel.data.database.model

/** A tag shown on an exhibitor or speaker; stored as JSON text in its owner's `tags` column. */
data class Tag(
    val id: Int,
    val title: String?,
    val priority: Int,
    val colorHex: String?
)
