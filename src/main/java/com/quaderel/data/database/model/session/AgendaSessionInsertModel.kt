package com.quaderel.data.database.model.session

import com.quaderel.data.database.model.event.EventDay
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinEntity
import com.quaderel.data.database.model.speaker.Speaker

/**
 * One agenda load, flattened into the rows of each table it fills.
 */
data class AgendaSessionInsertModel(
    val agendaSessions: List<SessionDB>,
    val days: List<EventDay>,
    val speakers: List<Speaker>,
    val speakerSessionJoins: List<SessionSpeakerJoinEntity>,
    val agendaSessionAttachmentDB: List<SessionAttachmentDB>,
    val agendaSessionTicketDB: List<SessionTicket>
)
