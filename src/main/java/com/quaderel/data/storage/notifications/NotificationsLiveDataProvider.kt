package com.quaderel.data.storage.notifications

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.notifications.NotificationDomainModel

interface NotificationsLiveDataProvider {
    /**
     * Stored notifications of the given types (NotificationType values), newest first, paged from
     * the database.
     */
    fun getPagedNotifications(types: List<String>): LiveData<PagedList<NotificationDomainModel>>
}
