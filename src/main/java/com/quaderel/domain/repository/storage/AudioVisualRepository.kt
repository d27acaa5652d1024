/*
 * Declares audiovisual access: a per-component Single<Boolean> load, streams of categories, of the
 * items in a category and of one item, a phrase search, and a loaded check.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface AudioVisualRepository {

    fun loadAudioVisuals(eventId: Int, componentId: Int): Single<Boolean>

    fun observeAudioVisualsCategories(componentId: Int): Observable<List<AudioVisualsCategoryDomainModel>>

    /**
     * Keyed by category id, unlike the category stream and search, which take a component id.
     */
    fun observeAudioVisuals(categoryId: Int): Observable<List<AudioVisualDomainModel>>

    fun observeAudioVisual(audioVisualId: Int): Observable<AudioVisualDomainModel>

    fun searchAudioVisuals(componentId: Int, phrase: String): Single<List<AudioVisualDomainModel>>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
}
