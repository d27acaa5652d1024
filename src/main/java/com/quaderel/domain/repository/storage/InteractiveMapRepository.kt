/*
 * Declares the interactive map contract. It has one-shot Single calls to load maps, check whether
 * component data is loaded, fetch a component and search locations, plus an Observable stream of
 * map lists.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.body.GetInteractiveMapComponentDomainBody
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.body.ObserveInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.body.SearchForInteractiveMapLocationsDomainBody
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface InteractiveMapRepository {

    fun loadInteractiveMap(domainBody: LoadInteractiveMapsDomainBody): Single<Boolean>

    fun observeInteractiveMaps(domainBody: ObserveInteractiveMapsDomainBody)
            : Observable<List<InteractiveMapDomainModel>>

    /**
     * Shares its signature with ExhibitorsRepository.isComponentDataLoaded and takes the same body
     * type.
     */
    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>

    /**
     * Has no Optional wrapper, and RxJava 2 Singles cannot emit null, so a missing component
     * cannot arrive as a normal value.
     */
    fun getInteractiveMapComponent(domainBody: GetInteractiveMapComponentDomainBody)
            : Single<ComponentDomainModel>

    /**
     * Results arrive as one list per call, and an empty list is a valid emission of the Single.
     */
    fun searchForInteractiveMapLocations(domainBody: SearchForInteractiveMapLocationsDomainBody)
            : Single<List<InteractiveMapLocationDomainModel>>
}
