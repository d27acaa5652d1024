/*
 * Writes users and their optional details with an insert-then-update upsert, and reads a user with
 * those details attached. Each insert ignores conflicts and reports -1 for a row it skipped. Only
 * that -1 sends the same object on to the matching update, so existing rows are changed in place
 * rather than deleted and inserted again.
 */
package com.quaderel.data.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.quaderel.data.database.model.user.User
import com.quaderel.data.database.model.user.UserDetails
import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class UserDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertUser(user: User): Long

    @Update
    protected abstract fun updateUser(user: User)

    open fun upsertUser(user: User) {
        if (insertUser(user) == -1L) {
            updateUser(user)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertUserDetail(userDetails: UserDetails): Long

    @Update
    protected abstract fun updateUserDetail(userDetails: UserDetails)


    /**
     * Returns a list that is empty when no user has the id, while the Maybe variant below
     * completes without a value.
     */
    @Transaction
    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun getSingleUserWithDetailsById(id: String): Single<List<UserWithUserDetailsDB>>

    @Transaction
    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    abstract fun getUserWithDetailsById(id: String): Maybe<UserWithUserDetailsDB>

    open fun upsertUserWithDetails(userWithDetails: UserWithUserDetailsDB) {
        if (insertUser(userWithDetails.user) == -1L) {
            updateUser(userWithDetails.user)
        }

        // Details are optional; when they are null, only the user row is written.
        userWithDetails.userDetails?.let { userDetails ->
            if (insertUserDetail(userDetails) == -1L) {
                updateUserDetail(userDetails)
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertUsers(users: List<User>): List<Long>

    @Update
    protected abstract fun updateUsers(users: List<User>)

    open fun upsertUsers(users: List<User>) {
        // Room returns one row id per input in the same order, so an index holding -1 points back
        // at a user that already existed. For users [a, b, c] and result [5, -1, 7], only b is
        // updated.
        val listResult = insertUsers(users)

        val updateUsers = arrayListOf<User>()

        (0 until listResult.size).forEach { indexResult ->
            if (listResult[indexResult] == -1L) {
                updateUsers.add(users[indexResult])
            }
        }

        if (updateUsers.isNotEmpty()) {
            updateUsers(updateUsers)
        }
    }

    @Query("UPDATE users SET avatar = NULL WHERE id = :userId")
    abstract fun deleteAvatarFromUser(userId: String)
}
