package com.quaderel.data.database.model.socialmedia

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A post of a social media channel. */
@Entity(tableName = "social_media_news")
data class SocialMediaNews(
    @PrimaryKey @ColumnInfo(name = "social_media_news_id") val newsId: Int,
    val title: String?,
    val message: String?,
    val uuid: String?,
    val type: String?,
    val createdAt: Long,
    val remoteUrl: String?,
    val channelId: Int,
    @Embedded(prefix = "image_") val attachment: Attachment?
)
