/*
 * Converts a list of photo booth responses into a photos-with-users database model as an RxJava
 * Function, keyed by the component id from the load request body.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.photobooth.PhotoBoothPhotosWithUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.photobooth.PhotoBoothResponse
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import io.reactivex.functions.Function

class PhotoBoothPhotosMapper(private val body: LoadPhotoBoothPhotosDomainBody) : Function<List<PhotoBoothResponse>, PhotoBoothPhotosWithUsersDB> {

    fun mapPhotoBoothPhotos(it: List<PhotoBoothResponse>) : PhotoBoothPhotosWithUsersDB {
        // The whole list becomes one result object; the body's component id is its only input.
        return RestResponseMapper.instance.toPhotoBoothPhotosWithUsers(it, body.componentId)
    }

    override fun apply(it: List<PhotoBoothResponse>) = mapPhotoBoothPhotos(it)

}
