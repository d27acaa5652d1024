/*
 * Maps a list of social media channel responses to a list of SocialMediaChannel. map calls the
 * mapper's toSocialMediaChannelDB with the whole list, and invoke simply forwards to map.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.socialmedia.SocialMediaChannel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse

class ToSocialMediaChannelListDBFunction(
    private val mapper: RestResponseMapper
) : (List<SocialMediaChannelResponse>) -> List<SocialMediaChannel> {

    override fun invoke(response: List<SocialMediaChannelResponse>): List<SocialMediaChannel> = map(response)

    fun map(response: List<SocialMediaChannelResponse>): List<SocialMediaChannel> =
        mapper.toSocialMediaChannelDB(response)
}
