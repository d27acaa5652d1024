package com.quaderel.data.database.model.businessmatching

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Tag
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel

/** A business-matching meeting request between two users. */
@Entity(tableName = "bm_meetings")
data class BusinessMatchingMeetingDB(
    @PrimaryKey @ColumnInfo(name = "meeting_id") val meetingId: Int,
    val componentId: Int,
    val meetingSessionId: Int?,
    val fromUserId: String?,
    val toUserId: String?,
    val status: BusinessMatchingMeetingStatusDomainModel?,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val message: String?,
    @Embedded(prefix = "place_") val place: Tag?,
    val customPlaceName: String?,
    val businessMatchingType: BusinessMatchingMeetingState?
)
