package com.quaderel.data.database.model.session

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The average rating of a session and how many reviews it has. */
@Entity(tableName = "session_ratings")
data class SessionRatingDB(
    @PrimaryKey val agendaSessionId: Int,
    val rating: Float,
    val numberOfReviews: Int
)
