/*
 * RxJava function that maps any list of SessionDiscussionPostWithUserDB to true, whether the list
 * is empty or not.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import io.reactivex.functions.Function

internal object DiscussionPostListPredicate : Function<List<SessionDiscussionPostWithUserDB>, Boolean> {

    override fun apply(t: List<SessionDiscussionPostWithUserDB>): Boolean {
        return true
    }
}
