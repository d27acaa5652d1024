/*
 * Maps one notifications response to a PagedNotificationsDB through the injected
 * RestResponseMapper. An instance can be passed as a plain lambda, and calling invoke or map gives
 * the same result.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.notification.PagedNotificationsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.notification.NotificationsResponse

class ToPagedNotificationsDBFunction(
    private val mapper: RestResponseMapper
) : (NotificationsResponse) -> PagedNotificationsDB {

    override fun invoke(response: NotificationsResponse): PagedNotificationsDB = map(response)

    fun map(response: NotificationsResponse): PagedNotificationsDB =
        mapper.toPagedNotificationsDB(response)
}
