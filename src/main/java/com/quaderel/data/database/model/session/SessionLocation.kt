package com.quaderel.data.database.model.session

/** A session's room or path label with its colour. */
data class SessionLocation(
    val id: Int,
    val value: String?,
    val hex: String?,
    val eventId: Int
)
