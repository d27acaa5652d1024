/*
 * Maps one social media response to a PagedSocialMediaNewsDB. invoke calls map, which hands the
 * response to the RestResponseMapper, so any mapping rule lives there, not here.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.socialmedia.PagedSocialMediaNewsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse

class ToPagedSocialMediaNewsDBFunction(
    private val mapper: RestResponseMapper
) : (SocialMediaResponse) -> PagedSocialMediaNewsDB {

    override fun invoke(response: SocialMediaResponse): PagedSocialMediaNewsDB = map(response)

    fun map(response: SocialMediaResponse): PagedSocialMediaNewsDB =
        mapper.toPagedSocialMediaNewsDB(response)
}
