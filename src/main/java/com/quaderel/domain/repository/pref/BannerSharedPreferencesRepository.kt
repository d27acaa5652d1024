/*
 * Declares per-event banner storage, a counter and the last banner shown, where writes report a
 * Boolean result, the counter read is non-null and the last-id read is nullable.
 */
package com.quaderel.domain.repository.pref

import com.quaderel.domain.banner.model.BannerDomainModel

interface BannerSharedPreferencesRepository {

    fun setCurrentBannerCounterForEvent(eventId: Int, counter: Int): Boolean
    fun saveLastBannerShownForEvent(bannerDomainModel: BannerDomainModel): Boolean
    fun getLastBannerIdShownForEvent(eventId: Int): Int?
    fun getCurrentBannerCounterForEvent(eventId: Int): Int
}
