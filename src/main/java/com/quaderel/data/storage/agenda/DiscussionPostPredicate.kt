/*
 * RxJava function that maps any single SessionDiscussionPostWithUserDB to true without looking at
 * its fields.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import io.reactivex.functions.Function

internal object DiscussionPostPredicate : Function<SessionDiscussionPostWithUserDB, Boolean> {

    override fun apply(t: SessionDiscussionPostWithUserDB): Boolean {
        return true
    }
}
