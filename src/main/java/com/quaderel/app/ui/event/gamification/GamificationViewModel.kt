/*
 * Holds the gamification screen's state and decides whether its onboarding should appear.
 * setGamificationParameters must be called before shouldShowOnBoarding, because the event id for
 * the preferences lookup comes from the stored arguments. State is published through one
 * SingleLiveEvent exposed under two names. Subscriptions kept in the composite are cleared with
 * the view model.
 */
package com.quaderel.app.ui.event.gamification

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.domain.repository.pref.GamificationSharedPreferencesRepository
import io.reactivex.disposables.CompositeDisposable

class GamificationViewModel(
    private val _gamificationSharedPreferencesRepository: GamificationSharedPreferencesRepository
) : ViewModel() {

    val stateLiveData: SingleLiveEvent<GamificationUIModel> = SingleLiveEvent()

    /** The name the screen observes the state by. */
    val gamificationLiveData: SingleLiveEvent<GamificationUIModel> get() = stateLiveData

    val networkLiveData: NetworkLiveData = NetworkLiveData()

    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays uninitialized until setGamificationParameters runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _args: GamificationFragmentArgs

    fun setGamificationParameters(
        args: GamificationFragmentArgs
    ) {
        _args = args
    }

    /**
     * Returns true only while the repository reports that onboarding has not yet been shown for
     * this event id.
     */
    fun shouldShowOnBoarding(): Boolean =
        _gamificationSharedPreferencesRepository.isOnBoardingShown(_args.gamificationParameters.eventId).not()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but leaves the composite usable, unlike
        // dispose().
        _compositeDisposable.clear()
    }
}
