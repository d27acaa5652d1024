/*
 * Turns one discussion post response into a database model that pairs the post with its user. The
 * given mapper does all of the conversion.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostResponse

internal fun SessionDiscussionPostResponse.toSessionDiscussionPostWithUserDB(mapper: RestResponseMapper): SessionDiscussionPostWithUserDB {
    return mapper.toSessionDiscussionPostWithUserDB(this)
}
