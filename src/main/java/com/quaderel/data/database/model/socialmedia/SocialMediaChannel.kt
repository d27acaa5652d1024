/*
 * Stores a channel of a component; naming its id column social_media_channel_id keeps it apart
 * from social_media_news_id when both are embedded.
 */
package com.quaderel.data.database.model.socialmedia

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "social_media_channel")
data class SocialMediaChannel(
    @PrimaryKey @ColumnInfo(name = "social_media_channel_id") val id: Int,
    val componentId: Int,
    val channelType: String?,
    val name: String?
)
