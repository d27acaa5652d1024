/*
 * Declares the exhibitor storage contract. It offers a per-component Observable list and a
 * single-exhibitor stream, plus one-shot Single calls for checking or loading component data,
 * searching by phrase and fetching a contact user.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.exhibitors.body.GetExhibitorContactUserDomainBody
import com.quaderel.domain.exhibitors.body.LoadExhibitorsDomainBody
import com.quaderel.domain.exhibitors.body.ObserveExhibitorDomainBody
import com.quaderel.domain.exhibitors.body.SearchExhibitorsDomainBody
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface ExhibitorsRepository {

    fun observeExhibitors(componentId: Int): Observable<List<ExhibitorDomainModel>>

    fun observeExhibitor(domainBody: ObserveExhibitorDomainBody): Observable<ExhibitorDomainModel>

    /**
     * Takes the same body type as InteractiveMapRepository.isComponentDataLoaded.
     */
    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>

    fun loadExhibitors(argument: LoadExhibitorsDomainBody): Single<Boolean>

    /**
     * Search results come as one list per call, so they do not update if stored exhibitors change
     * afterwards.
     */
    fun searchExhibitorsByPhrase(argument: SearchExhibitorsDomainBody)
            : Single<List<ExhibitorDomainModel>>

    fun getExhibitorContactUser(argument: GetExhibitorContactUserDomainBody)
            : Single<UserDomainModel>
}
