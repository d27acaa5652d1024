/*
 * Declares one contract: for a photo query body, supply photo booth domain models as LiveData
 * holding paged lists.
 */
package com.quaderel.data.storage.photobooth

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.GetPhotoBoothPhotosDomainBody

interface PhotoBoothLiveDataProvider {

    fun getPaginatedPhotos(domainBody: GetPhotoBoothPhotosDomainBody)
            : LiveData<PagedList<PhotoBoothDomainModel>>
}
