/*
 * Maps a patch notifications response to its success flag for an RxJava chain.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.notification.PatchNotificationsResponse
import io.reactivex.functions.Function

/**
 * Extracts the success flag of [PatchNotificationsResponse]
 */

internal object PatchNotificationSuccessFilter : Function<PatchNotificationsResponse, Boolean> {

    /**
     * It maps rather than filters, so a failed patch reaches the next step as false.
     */
    override fun apply(it: PatchNotificationsResponse): Boolean = it.isSuccess

}
