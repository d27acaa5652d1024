/*
 * Reduces a notification-deletion response to its isSuccess flag, so callers get the server's
 * answer as a Boolean.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.notification.DeleteNotificationResponse

import io.reactivex.functions.Function

object DeleteNotificationMapper : Function<DeleteNotificationResponse, Boolean> {

    override fun apply(t: DeleteNotificationResponse): Boolean = t.isSuccess
}
