/*
 * Wraps the id of one photo to look up.
 */
package com.quaderel.domain.photobooth.model

data class PhotoBoothPhotoIdDomainBody(val photoId: Int)
