/*
 * Turns two login field input streams into screen states: each field is checked on its own, and
 * the two per-field Boolean streams are passed to a credentials use case whose output becomes the
 * combined state. Both overloads send the email result to passwordValidationLiveData, the password
 * result to validationLiveData and the combined result to emailValidationLiveData. Every
 * subscription joins one CompositeDisposable, so calling an overload again adds a subscription
 * rather than replacing the earlier one.
 */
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

import com.quaderel.app.base.networkobserver.NetworkLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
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

    val networkLiveData = NetworkLiveData()

    /**
     * Returns whatever the storage repository holds for the current event colors, which may be
     * null.
     */
    fun getEventColors(): EventColorsDomainModel? {
        return _storageRepository.getCurrentEventColors()
    }

    fun observeLoginCredentials(
        emailVerifier: Observable<String>,
        passwordVerifier: Observable<String>
    ) {
        // Each field use case gets the raw text stream and a callback for its per-field result.
        // The streams those use cases return are the inputs whose Boolean emissions drive the
        // combined state.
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

        _compositeDisposable.add(disposable)
    }

    /**
     * The same, for fields the screen has already classified (a field is valid only when VALID),
     * with the results posted the same way, on the main thread.
     */
    @JvmName("observeClassifiedLoginCredentials")
    fun observeLoginCredentials(
        emailVerifier: Observable<EmailFieldValue>,
        passwordVerifier: Observable<PasswordFieldValue>
    ) {
        // observeOn comes before map, so the LiveData values are set on the main thread. The
        // @JvmName above is needed because both overloads erase to the same JVM signature of two
        // Observable parameters.
        val email = emailVerifier.observeOn(AndroidSchedulers.mainThread()).map { value ->
            val isValid = value == EmailFieldValue.VALID
            passwordValidationLiveData.value = UIMapper.toLoginUI(
                if (isValid) ValidationResultDomainModel.ValidEmail else ValidationResultDomainModel.InvalidEmail
            )
            isValid
        }
        val password = passwordVerifier.observeOn(AndroidSchedulers.mainThread()).map { value ->
            val isValid = value == PasswordFieldValue.VALID
            validationLiveData.value = UIMapper.toLoginUI(
                if (isValid) ValidationResultDomainModel.ValidResult else ValidationResultDomainModel.InvalidResult
            )
            isValid
        }
        // How the two Boolean streams are combined into one verdict is left to the credentials use
        // case.
        _compositeDisposable.add(_credentialsValidationUseCase.execute(email, password).subscribe { isValid ->
            emailValidationLiveData.value = UIMapper.toLoginUI(
                if (isValid) ValidationResultDomainModel.CredentialsValid else ValidationResultDomainModel.CredentialsInvalid
            )
        })
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every stored subscription, so no LiveData is set after the ViewModel is
        // cleared.
        _compositeDisposable.clear()
    }
}
