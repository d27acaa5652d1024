package com.quaderel.data.rest

import com.quaderel.data.database.model.user.UserTag as UserTagDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * Maps List<[ProfileTagResponse]> by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class UserTagsDbMapping(
    private val mapper: RestResponseMapper
) : (List<ProfileTagResponse>) -> List<UserTagDB> {

    /**
     * Calling the instance and calling the named method share this single delegation, so both
     * return the same list.
     */
    override fun invoke(tagResponse: List<ProfileTagResponse>): List<UserTagDB> =
        mapUserTagsDb(tagResponse)

    /**
     * Maps [ProfileTagResponse] into [UserTagDB].
     * @param tagResponse contains the tags.
     * @return a list of [UserTagDB].
     */
    fun mapUserTagsDb(tagResponse: List<ProfileTagResponse>): List<UserTagDB> {
        // The mapper alone decides how each tag maps and what an empty tag list yields.
        return mapper.toUserTagsDB(tagResponse)
    }
}
