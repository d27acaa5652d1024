/*
 * Converts a list of user summaries into database users one by one, keeping their order and count.
 * An empty input gives an empty list, and the result is never null despite its nullable type.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.User as UserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse

import io.reactivex.functions.Function

object UserSummaryListMapper : Function<List<UserSummaryResponse>, List<UserDB>?> {

    override fun apply(t: List<UserSummaryResponse>): List<UserDB>? = t.map { user ->
        RestResponseMapper.toUserDB(user)
    }
}
