/*
 * Declares how banners and their banner component are fetched, loaded and watched for an event.
 * The one-shot queries return a Single, while observeBannersFromComponent returns an Observable of
 * banner lists.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody
import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.banner.body.ObserveBannersFromComponentDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface BannerRepository {

    fun getBannersFromEvent(domainBody: GetBannersFromEventDomainBody): Single<List<BannerDomainModel>>
    /**
     * The result type is an Optional, so an absent component can be signalled as an empty value
     * rather than as an error.
     */
    fun getBannerComponentForEvent(eventId: Int): Single<Optional<ComponentDomainModel>>

    fun loadBanners(domainBody: LoadBannersDomainBody): Single<Boolean>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
    fun observeBannersFromComponent(domainBody: ObserveBannersFromComponentDomainBody): Observable<List<BannerDomainModel>>


}
