/*
 * Maps a list of session discussion post responses to a list of SessionDiscussionPostWithUserDB.
 * It passes the whole list in one call to the RestResponseMapper and returns that call's result.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostResponse

class ToSessionDiscussionPostWithUserListDBFunction(
    private val mapper: RestResponseMapper
) : (List<SessionDiscussionPostResponse>) -> List<SessionDiscussionPostWithUserDB> {

    /**
     * Lets the instance stand in for a lambda of this type, giving the same result as map.
     */
    override fun invoke(sessionDiscussionPostList: List<SessionDiscussionPostResponse>): List<SessionDiscussionPostWithUserDB> =
        map(sessionDiscussionPostList)

    fun map(sessionDiscussionPostList: List<SessionDiscussionPostResponse>): List<SessionDiscussionPostWithUserDB> =
        mapper.toSessionDiscussionPostWithUserListDB(sessionDiscussionPostList)
}
