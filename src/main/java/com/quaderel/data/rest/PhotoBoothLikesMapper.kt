/*
 * Reduces a photo booth like response to its likes count.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.photobooth.PhotoBoothLikeResponse
import io.reactivex.functions.Function

/**
 * Transform [PhotoBoothLikeResponse] to [Int]
 */

internal object PhotoBoothLikesMapper : Function<PhotoBoothLikeResponse, Int> {

    /**
     * Only the count field is read, and every other field of the response is ignored.
     */
    override fun apply(it: PhotoBoothLikeResponse): Int = it.likesCount

}
