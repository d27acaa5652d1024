package com.quaderel.data.storage.socialmedia

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel

interface SocialMediaLiveDataProvider {

    /**
     * The stored news of the component from the given channels only, paged from the database.
     */
    fun getPagedNewsFilteredByChannels(
        socialMediaComponentId: Int,
        channelIds: List<Int>
    ): LiveData<PagedList<SocialMediaNewsDomainModel>>

    fun getPagedPosts(socialMediaComponentId: Int, channelIds: List<Int>): LiveData<PagedList<SocialMediaNewsDomainModel>> =
        getPagedNewsFilteredByChannels(socialMediaComponentId, channelIds)
}
