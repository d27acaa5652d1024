package com.quaderel.data.database.model.agenda.rating

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user's answer to a session rating question. */
@Entity(tableName = "agenda_session_rating_responses")
data class AgendaSessionRatingResponseDB(
    @PrimaryKey val id: Int,
    val agendaSessionId: Int,
    val agendaSessionRatingId: Int,
    val openQuestionResponse: String?,
    val agendaSessionAnswersIds: List<Int>?
)
