/*
 * Converts one inbox message response into the database model of a message with its user, for use
 * as an RxJava map step.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.InboxMessageWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import io.reactivex.functions.Function

/**
 * Transform [InboxMessageResponse] to [InboxMessageWithUserDB]
 */

internal class InboxMessageMapper(private val userId: Int) : Function<InboxMessageResponse, InboxMessageWithUserDB> {

    /**
     * Uses the shared mapper's sent-message conversion, so each response mapped here is handled as
     * a sent message with the constructor's user id.
     */
    override fun apply(it: InboxMessageResponse): InboxMessageWithUserDB =
        RestResponseMapper.toSentInboxMessageWithUserDB(it, userId)

}
