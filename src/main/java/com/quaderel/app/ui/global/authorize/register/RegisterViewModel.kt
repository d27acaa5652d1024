/*
 * Drives validation of the registration form. Each of the four text streams goes through its own
 * field validation use case, which reports that field's result to its own live event. The
 * credentials use case merges the four field streams into one Boolean stream, and each value is
 * mapped to a valid or invalid registration event. The subscription is kept in a composite
 * disposable and released in onCleared, so each call to observeFirstStepRegistration adds a
 * subscription that lasts until then.
 */
package com.quaderel.app.ui.global.authorize.register

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * All collaborators come through the constructor. The validation use cases are used only in
 * observeFirstStepRegistration, and the storage repository is used only for event colors.
 */
class RegisterViewModel(
    private val _storageRepository: StorageRepository,
    private val _firstNameValidationUseCase: FirstNameValidationUseCase,
    private val _lastNameValidationUseCase: LastNameValidationUseCase,
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _schedulersFacade: SchedulersFacade
) : ViewModel() {

    val validationLiveData = SingleLiveEvent<RegisterUIModel>()
    /**
     * Gets CredentialsValid or CredentialsInvalid, mapped to UI form, for every Boolean the
     * credentials use case emits.
     */
    val registerLiveData = SingleLiveEvent<RegisterUIModel>()
    /**
     * The four per-field events are fed by callbacks passed to the field use cases, not by the
     * combined stream.
     */
    val firstNameValidationLiveData = SingleLiveEvent<RegisterUIModel>()
    val lastNameValidationLiveData = SingleLiveEvent<RegisterUIModel>()
    val emailValidationLiveData = SingleLiveEvent<RegisterUIModel>()
    val passwordValidationLiveData = SingleLiveEvent<RegisterUIModel>()

    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns whatever the repository holds for the current event, which may be null.
     */
    fun getEventColors(): EventColorsDomainModel? {
        return _storageRepository.getCurrentEventColors()
    }

    /**
     * Each argument is a stream of one input's text. The field results and the combined result are
     * delivered separately, so the view can mark single fields while the form is still incomplete.
     */
    fun observeFirstStepRegistration(
        firstNameVerifier: Observable<String>,
        lastNameVerifier: Observable<String>,
        emailVerifier: Observable<String>,
        passwordVerifier: Observable<String>
    ) {
        // Adding to the composite disposable lets onCleared end the subscription. Both subscribeOn
        // and observeOn use the facade's main scheduler, so the doOnNext updates run on it.
        compositeDisposable.add(
            _credentialsValidationUseCase
                .execute(
                    _firstNameValidationUseCase
                        .execute(firstNameVerifier) { validationResult ->
                            firstNameValidationLiveData.setValue(
                                UIMapper.toRegisterUI(validationResult)
                            )
                        },
                    _lastNameValidationUseCase
                        .execute(lastNameVerifier) { validationResult ->
                            lastNameValidationLiveData.setValue(
                                UIMapper.toRegisterUI(validationResult)
                            )
                        },
                    _emailValidationUseCase
                        .execute(emailVerifier) { validationResult ->
                            emailValidationLiveData.setValue(
                                UIMapper.toRegisterUI(validationResult)
                            )
                        },
                    _passwordValidationUseCase
                        .execute(passwordVerifier) { validationResult ->
                            passwordValidationLiveData.setValue(
                                UIMapper.toRegisterUI(validationResult)
                            )
                        }
                )
                .doOnNext(Consumer<Boolean> { isValid ->
                    if (isValid) registerLiveData.setValue(
                        UIMapper.toRegisterUI(
                            ValidationResultDomainModel.CredentialsValid
                        )
                    )
                    else registerLiveData.setValue(
                        UIMapper.toRegisterUI(
                            ValidationResultDomainModel.CredentialsInvalid
                        )
                    )
                })
                .subscribeOn(_schedulersFacade.main())
                .observeOn(_schedulersFacade.main())
                .subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clear disposes every subscription added so far, after which no further results reach the
        // live events.
        compositeDisposable.clear()
    }
}
