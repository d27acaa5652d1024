/*
 * Room adds the details row whose speakerId equals the speaker's speaker_id, or null.
 */
package com.quaderel.data.database.model.speaker

import androidx.room.Embedded
import androidx.room.Relation

data class SpeakerWithDetails(
    @Embedded val speaker: Speaker,
    @Relation(parentColumn = "speaker_id", entityColumn = "speakerId") val details: SpeakerDetails?
)
