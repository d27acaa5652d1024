/*
 * Declares how resource categories and resources are observed, loaded, searched and gathered from
 * components, using RxJava types to separate a stream of category lists from one-shot calls.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.SearchResourcesDomainBody
import com.quaderel.domain.resources.body.LoadResourcesDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface ResourcesRepository {
    fun observeResources(componentId:Int): Observable<List<ResourceCategoryDomainModel>>
    fun isComponentDataLoaded(domainBody:CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
    /**
     * Returns only a Boolean, not the resources themselves; resource lists come from
     * observeResources, searchResources or getResourcesFromComponents.
     */
    fun loadResources (argument:LoadResourcesDomainBody):Single<Boolean>
    fun searchResources(argument:SearchResourcesDomainBody):Single<List<ResourceDomainModel>>
    fun getResourcesFromComponents(argument: List<ComponentDomainModel>): Single<List<ResourceDomainModel>>
}
