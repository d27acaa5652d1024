/*
 * Declares social media storage: channels are observed as a stream and loaded by a one-shot call,
 * while news comes back as a metadata model.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.socialmedia.GetSocialMediaNewsDomainBody
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsDomainBody
import com.quaderel.domain.socialmedia.SocialMediaChannelDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsMetaDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface SocialMediaRepository {
    fun observeSocialMediaChannels(argument: LoadSocialMediaChannelsDomainBody): Observable<List<SocialMediaChannelDomainModel>>
    fun isComponentDataLoaded(domainBody:CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
    fun loadSocialMediaNews(argument: GetSocialMediaNewsDomainBody): Single<SocialMediaNewsMetaDomainModel>
    /**
     * Takes the same LoadSocialMediaChannelsDomainBody as observeSocialMediaChannels, so one body
     * can drive both the load and the stream.
     */
    fun loadSocialMediaChannels(argument: LoadSocialMediaChannelsDomainBody): Single<Boolean>
}
