/*
 * Extracts the likes count from a photo-booth like response and drops every other field.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.photobooth.PhotoBoothLikeResponse

import io.reactivex.functions.Function

object PhotoBoothLikesCountMapper : Function<PhotoBoothLikeResponse, Int> {

    override fun apply(t: PhotoBoothLikeResponse): Int = t.likesCount
}
