/*
 * Converts a photo booth response into the database model of a photo with its user, using the
 * add-photo body given at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.photobooth.PhotoBoothPhotoWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.photobooth.PhotoBoothResponse
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody as PhotoBoothPhotoBody
import io.reactivex.functions.Function

/**
 * Transform [PhotoBoothResponse] to [PhotoBoothPhotoWithUserDB]
 */

internal class PhotoBoothMapper(private val body: PhotoBoothPhotoBody) : Function<PhotoBoothResponse, PhotoBoothPhotoWithUserDB> {

    /**
     * Only the body's component id is used. It is passed to the shared mapper together with the
     * response, and no other body field is read here.
     */
    override fun apply(it: PhotoBoothResponse): PhotoBoothPhotoWithUserDB =
        RestResponseMapper.toPhotoBoothPhotoWithUser(it, body.componentId)

}
