/*
 * Room adds the user_details row whose userId equals the user's id, or null.
 */
package com.quaderel.data.database.model.user

import androidx.room.Embedded
import androidx.room.Relation

data class UserWithUserDetailsDB(
    @Embedded val user: User,
    @Relation(parentColumn = "id", entityColumn = "userId") val userDetails: UserDetails?
)
