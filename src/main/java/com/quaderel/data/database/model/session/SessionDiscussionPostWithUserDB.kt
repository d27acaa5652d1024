/*
 * Pairs a discussion post with the user whose id equals its userId; user is null when none
 * matches, and the post may be null too.
 */
package com.quaderel.data.database.model.session

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.discussion.SessionDiscussionPostEntity
import com.quaderel.data.database.model.user.User

data class SessionDiscussionPostWithUserDB(
    @Embedded val post: SessionDiscussionPostEntity?,
    @Relation(parentColumn = "userId", entityColumn = "id") val user: User?
)
