/*
 * An RxJava Function that ignores the friend-invitation insert model it receives and always
 * returns true.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import io.reactivex.functions.Function

object InvitationInsertTrueMapperB : Function<FriendInvitationsInsertModel, Boolean> {
    override fun apply(
        it: FriendInvitationsInsertModel
    ) = true
}
