/*
 * Reflective property reference exposing rating, where get casts its argument to
 * SessionDiscussionPostRatingResponse and fails with ClassCastException otherwise.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRatingResponse
import kotlin.jvm.internal.PropertyReference1Impl

private object SessionDiscussionRatingSelector :
    PropertyReference1Impl(
        SessionDiscussionPostRatingResponse::class,
        "rating",
        "getRating()I"
    ) {
    override fun get(t: Any?): Any? {
        return (t as SessionDiscussionPostRatingResponse).rating
    }
}
