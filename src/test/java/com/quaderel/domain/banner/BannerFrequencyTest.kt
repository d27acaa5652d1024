/*
 * Checks the per-event banner counter of ShouldShowBannerUseCase, using an in-memory counter map
 * and a fixed banner list, with bannerFrequency set to 3.
 */
package com.quaderel.domain.banner

import com.quaderel.domain.EVENT_ID
import com.quaderel.domain.FakeStorage
import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody
import com.quaderel.domain.banner.body.ShouldShowBannerDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository
import com.quaderel.domain.repository.storage.BannerRepository
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** A banner shows once every bannerFrequency checks, counted per event. */
class BannerFrequencyTest {

    private val storage = FakeStorage()
    /**
     * Seeded for EVENT_ID only, so getValue throws for any other event id.
     */
    private val counters = mutableMapOf(EVENT_ID to 1)
    private var banners = listOf(BannerDomainModel(1, 2, EVENT_ID, null, 0, "Sponsor", "popup", null, null))

    private val useCase = ShouldShowBannerUseCase(
        storage,
        object : BannerRepository by unused() {
            override fun getBannersFromEvent(domainBody: GetBannersFromEventDomainBody) = Single.just(banners)
        },
        object : BannerSharedPreferencesRepository by unused() {
            override fun getCurrentBannerCounterForEvent(eventId: Int) = counters.getValue(eventId)
            override fun setCurrentBannerCounterForEvent(eventId: Int, counter: Int): Boolean {
                counters[eventId] = counter
                return true
            }
        },
        testSchedulers
    )

    /**
     * blockingGet waits for the single Boolean result.
     */
    private fun check() = useCase.execute(ShouldShowBannerDomainBody(EVENT_ID, bannerFrequency = 3)).blockingGet()

    @Test
    fun everyThirdCheckShowsABannerAndRestartsTheCount() {
        // Starting from 1, the first two checks return false and raise the counter to 2 and then
        // 3. The third check returns true and resets the counter to 1, and the fourth returns
        // false and leaves it at 2.
        assertEquals(listOf(false, false, true, false), List(4) { check() })
        assertEquals(2, counters[EVENT_ID])
    }

    @Test
    fun anEventWithoutBannersShowsNoneButRestartsTheCount() {
        banners = emptyList()
        // The counter is already at the show point, yet with no banners the check returns false
        // and the counter resets to 1.
        counters[EVENT_ID] = 3

        assertEquals(false, check())
        assertEquals(1, counters[EVENT_ID])
    }

    @Test
    fun outsideAnEventNothingIsCounted() {
        // With no current event the counter is left at its seed of 1.
        storage.eventId = null

        assertEquals(false, check())
        assertEquals(1, counters[EVENT_ID])
    }
}
