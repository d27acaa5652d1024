/*
 * Validates two checkbox streams for a GDPR screen. Each stream goes through its own use case,
 * whose callback maps the result with UIMapper into a dedicated live data. The two validated
 * streams are then passed to the credentials use case, whose boolean output sets Valid or Invalid
 * on validationLiveData. The subscription lives in a composite disposable that is cleared with the
 * view model.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.validation.usecase.GdprCheckBoxValidationUseCase
import com.quaderel.domain.validation.usecase.TermsCheckBoxValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GdprViewModel(
    private val _storageRepository: StorageRepository,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _termsCheckBoxValidationUseCase: TermsCheckBoxValidationUseCase,
    private val _gdprCheckBoxValidationUseCase: GdprCheckBoxValidationUseCase
) : ViewModel() {

    /**
     * Each call to observeGDPRCredentials adds another subscription here rather than replacing an
     * earlier one.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = SingleLiveEvent<GdprUIModel>()
    val termsValidationLiveData = SingleLiveEvent<GdprUIModel>()
    val gdprValidationLiveData = SingleLiveEvent<GdprUIModel>()
    val validationLiveData = SingleLiveEvent<GdprUIModel>()

    /**
     * Reads from storage on every call, and a null result is returned to the caller unchanged.
     */
    fun getEventColors(): EventColorsDomainModel? =
        _storageRepository.getCurrentEventColors()

    /**
     * The subscribe call takes no consumer, so results reach the UI only through the live data set
     * in the callbacks and in doOnNext.
     */
    fun observeGDPRCredentials(termsCheckBoxVerifier: Observable<Boolean>, gdprCheckBoxVerifier: Observable<Boolean>) {
        _compositeDisposable.add(
            _credentialsValidationUseCase.execute(
                _termsCheckBoxValidationUseCase.execute(termsCheckBoxVerifier) { validationResult ->
                    termsValidationLiveData.setValue(
                        UIMapper.toGdprUI(validationResult)
                    )
                },
                _gdprCheckBoxValidationUseCase.execute(gdprCheckBoxVerifier) { validationResult ->
                    gdprValidationLiveData.setValue(
                        UIMapper.toGdprUI(validationResult)
                    )
                }
            ).doOnNext { isValid: Boolean ->
                if (isValid) {
                    // Reached only when the combined result is true. A false result posts Invalid,
                    // and the per-checkbox live data carry the failure details.
                    validationLiveData.setValue(GdprUIModel.Valid)
                } else {
                    // This is set on every false emission, so each invalid combination is
                    // delivered again.
                    validationLiveData.setValue(GdprUIModel.Invalid)
                }
            }.subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the held subscriptions but keeps the container usable, which dispose
        // would not.
        _compositeDisposable.clear()
    }

}
