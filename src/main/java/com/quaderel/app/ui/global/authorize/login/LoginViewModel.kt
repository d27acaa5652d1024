package com.quaderel.app.ui.global.authorize.login

import androidx.lifecycle.ViewModel

import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LoginViewModel(
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val emailValidationLiveData = SingleLiveEvent<LoginUIModel>()

    val passwordValidationLiveData = SingleLiveEvent<LoginUIModel>()

    val validationLiveData = SingleLiveEvent<LoginUIModel>()

    /**
     * Nullable, so callers must handle the case where the repository holds no colors.
     */
    fun getEventColors(): EventColorsDomainModel? {
        return _storageRepository.getCurrentEventColors()
    }

    /**
     * Each call adds another subscription. Earlier ones stay active until onCleared, so calling
     * this twice makes every input change update the LiveData twice.
     */
    fun observeLoginCredentials(
        emailVerifier: Observable<String>,
        passwordVerifier: Observable<String>
    ) {
        val disposable = _credentialsValidationUseCase
            .execute(
                _emailValidationUseCase.execute(
                    emailVerifier
                ) {
                    passwordValidationLiveData.value = UIMapper.toLoginUI(it)
                },
                _passwordValidationUseCase.execute(
                    passwordVerifier
                ) {
                    validationLiveData.value = UIMapper.toLoginUI(it)
                }
            )
            .doOnNext { isValid ->
                if (isValid) {
                    emailValidationLiveData.value = UIMapper.toLoginUI(ValidationResultDomainModel.CredentialsValid)
                } else {
                    emailValidationLiveData.value =
                        UIMapper.toLoginUI(ValidationResultDomainModel.CredentialsInvalid)
                }
            }
            .subscribe()

        // Kept so onCleared can dispose it and stop listening to the input observables once the
        // ViewModel is gone.
        _compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription added so far but leaves the container usable.
        _compositeDisposable.clear()
    }
}
