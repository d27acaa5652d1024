/*
 * An RxJava Function that ignores the user list it receives, even an empty one, and always returns
 * true.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.User as UserDB
import io.reactivex.functions.Function

object UserListTrueMapper : Function<List<UserDB>, Boolean> {
    override fun apply(
        it: List<UserDB>
    ) = true
}
