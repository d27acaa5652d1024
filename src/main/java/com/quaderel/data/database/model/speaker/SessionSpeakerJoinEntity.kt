package com.quaderel.data.database.model.speaker

import androidx.room.Entity

/** Links a speaker to an agenda session of a speakers component. */
@Entity(tableName = "session_speaker_join", primaryKeys = ["speakerId", "sessionId"])
data class SessionSpeakerJoinEntity(
    val speakerId: String,
    val sessionId: Int,
    val componentId: Int
)
