/*
 * Fetches an audio-visuals component's categories and their items from the server into the
 * database, and reads them back as domain models. loadAudioVisuals must succeed before the read
 * methods have anything to return, and isComponentDataLoaded reports that by whether any category
 * is stored. Reads go one category at a time: each category's items are looked up and mapped
 * together with it.
 */
package com.quaderel.data.storage.audiovisuals

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao
import com.quaderel.data.database.audiovisualcategories.AudioVisualDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The audio and video items of an audio-visuals component, by category: fetched from the server
 * and kept in the database.
 */
class AudioVisualsStorage(
    private val _restDataRepository: RestDataRepository,
    private val _roomDB: RoomDB,
    private val _audioVisualsCategoryDao: AudioVisualCategoryBaseDao,
    private val _audioVisualDao: AudioVisualDao
) : AudioVisualRepository {

    /**
     * The component's categories are replaced by the server's.
     */
    override fun loadAudioVisuals(eventId: Int, componentId: Int): Single<Boolean> =
        _restDataRepository.getAudioVisuals(eventId, componentId)
            .doOnSuccess { categoriesWithAudioVisuals ->
                _roomDB.runInTransaction {
                    // Deleting and inserting in one transaction keeps readers from seeing the
                    // component with no categories, or with old and new rows mixed. Categories are
                    // written before their items, and a failing insert rolls back the delete as
                    // well.
                    _audioVisualsCategoryDao.deleteByComponentId(componentId)
                    _audioVisualsCategoryDao.insert(categoriesWithAudioVisuals.categoriesDB)
                    _audioVisualDao.insert(categoriesWithAudioVisuals.audioVisualsDB)
                }
            }
            .map { true }

    /**
     * concatMapSingle queries one category at a time and keeps the DAO's category order. toList
     * gathers the results into one list, so the Observable emits once and then completes. With no
     * categories it emits an empty list.
     */
    override fun observeAudioVisualsCategories(componentId: Int): Observable<List<AudioVisualsCategoryDomainModel>> =
        _audioVisualsCategoryDao.getCategoriesByComponentId(componentId)
            .flattenAsObservable { it }
            .concatMapSingle { category ->
                _audioVisualDao.getAudioVisualsByCategory(category.id)
                    .map { DataModelMapper.toDomainAudioVisualsCategory(category, it) }
            }
            .toList()
            .toObservable()

    override fun observeAudioVisuals(categoryId: Int): Observable<List<AudioVisualDomainModel>> =
        _audioVisualDao.getAudioVisualsByCategory(categoryId)
            .map { DataModelMapper.toDomainAudioVisuals(it) }
            .toObservable()

    /**
     * The database keeps no query of one audio-visual by its id, so this stream only fails.
     */
    override fun observeAudioVisual(audioVisualId: Int): Observable<AudioVisualDomainModel> =
        Observable.error(UnsupportedOperationException("No stored audio-visual can be read by its id"))

    /**
     * Searches stored items only; nothing is fetched from the server.
     */
    override fun searchAudioVisuals(componentId: Int, phrase: String): Single<List<AudioVisualDomainModel>> =
        _audioVisualDao.searchAudioVisualsInComponent(phrase, componentId)
            .map { DataModelMapper.toDomainAudioVisuals(it) }

    /**
     * True once any category of the component is stored, even if it has no items.
     */
    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        _audioVisualsCategoryDao.getCategoriesByComponentId(domainBody.component.id)
            .map { it.isNotEmpty() }
}
