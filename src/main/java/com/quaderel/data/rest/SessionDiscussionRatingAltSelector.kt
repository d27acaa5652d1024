/*
 * Property reference to rating with the JVM getter getRating()I. Its get casts the argument, so an
 * argument of any other type throws ClassCastException.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRatingResponse
import kotlin.jvm.internal.PropertyReference1Impl

private object SessionDiscussionRatingAltSelector :
    PropertyReference1Impl(
        SessionDiscussionPostRatingResponse::class,
        "rating",
        "getRating()I"
    ) {
    override fun get(t: Any?): Any? {
        return (t as SessionDiscussionPostRatingResponse).rating
    }
}
