package com.quaderel.domain.repository.storage

import com.quaderel.domain.notifications.NotificationDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationsRepository {

    fun updateNotifications(): Single<Boolean>

    fun updateNotificationsIsReadStatus(): Single<Boolean>

    fun observeNotifications(): Observable<List<NotificationDomainModel>>

    fun observeUnreadNotificationsCount(): Observable<Int>
}
