/*
 * Holds a channel and a news item embedded from one result row.
 */
package com.quaderel.data.database.model.socialmedia

import androidx.room.Embedded

data class SocialMediaNewsWithChannel(
    @Embedded val channel: SocialMediaChannel?,
    @Embedded val news: SocialMediaNews?
)
