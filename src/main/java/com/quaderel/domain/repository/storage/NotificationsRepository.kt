package com.quaderel.domain.repository.storage

import io.reactivex.Single

interface NotificationsRepository {

    fun updateNotifications(): Single<Boolean>

    fun updateNotificationsIsReadStatus(): Single<Boolean>
}
