/*
 * Rotates through an event's banners. Each emitted banner list is matched against the id last
 * shown, which is stored in shared preferences. The next banner is posted to bannerLiveData and
 * then saved as the newly shown one. Subscriptions are cleared in onCleared.
 */
package com.quaderel.app.ui.event.banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody as BannerIdBody
import com.quaderel.domain.banner.usecase.ProfileCache as GetBannersFromEventUseCase
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository
import io.reactivex.disposables.CompositeDisposable

class BannerViewModel(
    private val bannerSharedPreferencesRepository: BannerSharedPreferencesRepository,
    private val getBannersFromEventUseCase: GetBannersFromEventUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val bannerLiveData = MutableLiveData<BannerDomainModel>()

    fun observeBannerFromEvent(eventId: Int) {
        compositeDisposable.add(
            getBannersFromEventUseCase.execute(BannerIdBody(eventId))
                .subscribe(
                    { banners ->
                        if (banners.isEmpty()) return@subscribe
                        // Show the banner after the last one shown, wrapping around to the first
                        val lastBannerId = bannerSharedPreferencesRepository.getLastBannerIdShownForEvent(eventId)
                        val index = banners.indexOfFirst { it.id == lastBannerId }
                        // For ids [4,7,9], a last id of 7 gives index 1, so 9 is shown. A last id
                        // of 9 gives the final index, so it wraps to 4. An unknown id gives -1,
                        // which also falls back to 4.
                        val last = if (index != -1 && index != banners.size - 1) {
                            banners[index + 1]
                        } else {
                            banners.first()
                        }
                        bannerLiveData.value = last
                        // The pick is saved after it is posted, so the next emission advances from
                        // this banner.
                        bannerSharedPreferencesRepository.saveLastBannerShownForEvent(last)
                    },
                    { throwable -> throwable.printStackTrace() }
                )
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
