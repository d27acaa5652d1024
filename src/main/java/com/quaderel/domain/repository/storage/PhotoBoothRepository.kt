/*
 * Declares the photo booth storage contract used by the domain layer: one photo is exposed as an
 * RxJava Observable that can emit more than once, and the other calls are one-shot Single results
 * for checking loaded state, fetching a page and changing a photo. Each method takes a single
 * domain body object rather than loose parameters, so adding an argument means changing that body
 * type, not the signature.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody
import com.quaderel.domain.photobooth.model.DeletePhotoDomainBody
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.PhotoBoothPaginationMetaDomainModel
import com.quaderel.domain.photobooth.model.PhotoBoothPhotoIdDomainBody
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.photobooth.model.UpdatePhotoIsLikedStatusDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface PhotoBoothRepository {
    fun observePhotoBoothPhotoFromDB(domainBody:PhotoBoothPhotoIdDomainBody):Observable<PhotoBoothDomainModel>
    fun isComponentDataLoaded(domainBody:CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
    /**
     * Unlike the other one-shot calls here, which return a Boolean, the page load returns a
     * pagination metadata model.
     */
    fun loadPhotoPage(domainBody:LoadPhotoBoothPhotosDomainBody): Single<PhotoBoothPaginationMetaDomainModel>
    fun addPhoto(domainBody:AddPhotoDomainBody): Single<Boolean>
    fun deletePhoto(domainBody:DeletePhotoDomainBody): Single<Boolean>
    fun reportPhoto(domainBody:ReportPhotoDomainBody): Single<Boolean>
    fun updatePhotoIsLikedStatus(domainBody:UpdatePhotoIsLikedStatusDomainBody): Single<Boolean>
}
