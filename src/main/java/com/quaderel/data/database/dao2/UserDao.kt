package com.quaderel.data.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserDetailsDB
import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class UserDao {

    /**
     * IGNORE makes a conflicting insert return -1 instead of throwing; the upserts rely on that.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertUser(user: UserDB): Long

    @Update
    protected abstract fun updateUser(user: UserDB)

    /**
     * Insert first, update only when the row already exists.
     */
    open fun upsertUser(user: UserDB) {
        if (insertUser(user) == -1L) {
            updateUser(user)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertUserDetail(userDetails: UserDetailsDB): Long

    @Update
    protected abstract fun updateUserDetail(userDetails: UserDetailsDB)


    @Transaction
    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun getSingleUserWithDetailsById(id: String): Single<List<UserWithUserDetailsDB>>

    @Transaction
    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    abstract fun getUserWithDetailsById(id: String): Maybe<UserWithUserDetailsDB>

    /**
     * Details are written only when present; a null userDetails leaves any stored details
     * untouched.
     */
    open fun upsertUserWithDetails(userWithDetails: UserWithUserDetailsDB) {
        if (insertUser(userWithDetails.user) == -1L) {
            updateUser(userWithDetails.user)
        }

        userWithDetails.userDetails?.let { userDetails ->
            if (insertUserDetail(userDetails) == -1L) {
                updateUserDetail(userDetails)
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertUsers(users: List<UserDB>): List<Long>

    @Update
    protected abstract fun updateUsers(users: List<UserDB>)

    /**
     * Result ids come back in the same order as users, so index i of listResult maps to users[i];
     * e.g. [5, -1] updates only users[1]. The update call is skipped when nothing conflicted.
     */
    open fun upsertUsers(users: List<UserDB>) {
        val listResult = insertUsers(users)

        val updateUsers = arrayListOf<UserDB>()

        (0 until listResult.size).forEach { indexResult ->
            if (listResult[indexResult] == -1L) {
                updateUsers.add(users[indexResult])
            }
        }

        if (updateUsers.isNotEmpty()) {
            updateUsers(updateUsers)
        }
    }

    /**
     * Clears only the avatar; the rest of the user row is kept.
     */
    @Query("UPDATE users SET avatar = NULL WHERE id = :userId")
    abstract fun deleteAvatarFromUser(userId: String)
}
