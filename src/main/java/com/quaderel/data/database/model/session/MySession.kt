package com.quaderel.data.database.model.session

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A session the user put in their schedule. */
@Entity(tableName = "my_sessions")
data class MySession(
    @PrimaryKey val sessionId: Int
)
