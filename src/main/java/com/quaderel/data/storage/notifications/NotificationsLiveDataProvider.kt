package com.quaderel.data.storage.notifications

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.notifications.NotificationDomainModel

interface NotificationsLiveDataProvider {

    /**
     * The stored notifications, newest first, paged from the database.
     */
    fun getPagedNotifications(): LiveData<PagedList<NotificationDomainModel>>
}
