/*
 * Lets a user change their account email. Password and email text streams go through separate
 * validation use cases, and the credentials use case combines the two results into one
 * credentials-valid flag. changeEmail sends a request only while the latest flag is true. Request
 * progress and network state go to two NetworkLiveData fields, and success is posted as a single
 * event. Every subscription is held in one CompositeDisposable until the ViewModel is cleared.
 * observeCredentials or setCredentialsInvalid must run first, or changeEmail finds no flag and
 * does nothing.
 */
package com.quaderel.app.ui.global.settings.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.settings.email.ChangeEmailDomainModel
import com.quaderel.domain.settings.email.ChangeEmailParams
import com.quaderel.domain.settings.email.ChangeEmailUseCase
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ChangeEmailViewModel(
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {

    /**
     * Holds the combined validation subscription and every change-email request, so onCleared can
     * dispose them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Set only when the use case answers ChangeEmailDomainModel.Success.
     */
    val changeEmailLiveData: SingleLiveEvent<ChangeEmailUIModel> = SingleLiveEvent()
    val loadingScreenLiveData: NetworkLiveData = NetworkLiveData()
    val networkLiveData: NetworkLiveData = NetworkLiveData()

    val emailValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val passwordValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val credentialsValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun changeEmail(email: String, password: String) {
        // The flag is null until the combined stream emits or setCredentialsInvalid runs. Both
        // null and false skip the request without any feedback.
        credentialsValidationLiveData.value?.let {
            if (it) {
                _compositeDisposable.add(
                    _changeEmailUseCase.execute(
                        ChangeEmailParams(
                            email,
                            password
                        )
                    )
                        .subscribeWith(object : NetworkSingleObserver<ChangeEmailDomainModel>(
                            loadingScreenLiveData,
                            networkLiveData
                        ) {
                            override fun doExtraOnSuccess(response: ChangeEmailDomainModel) {
                                // Any other domain response leaves changeEmailLiveData untouched.
                                if (response == ChangeEmailDomainModel.Success) {
                                    changeEmailLiveData.value =
                                        ChangeEmailUIModel.ChangeEmailSuccess
                                }
                            }
                        })
                )
            }
        }
    }

    fun observeCredentials(passwordVerifier: Observable<String>, emailVerifier: Observable<String>) {

        // A result other than ValidResult or InvalidResult throws IllegalStateException inside
        // this callback.
        val passwordValidation = _passwordValidationUseCase.execute(passwordVerifier) { result ->
            passwordValidationLiveData.value = when (result) {
                is ValidationResultDomainModel.ValidResult -> true
                is ValidationResultDomainModel.InvalidResult -> false
                else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
            }
        }

        // The email check returns ValidEmail and InvalidEmail rather than the ValidResult types
        // used for the password.
        val emailValidation = _emailValidationUseCase.execute(emailVerifier) { result ->
            emailValidationLiveData.value = when (result) {
                is ValidationResultDomainModel.ValidEmail -> true
                is ValidationResultDomainModel.InvalidEmail -> false
                else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
            }
        }

        // The two derived streams are passed in rather than the raw text, so the combined flag
        // tracks both checks.
        _compositeDisposable.add(
            _credentialsValidationUseCase.execute(passwordValidation, emailValidation)
                .subscribe({
                    credentialsValidationLiveData.value = it
                }, ErrorIgnoringConsumer)
        )
    }

    /**
     * Blocks changeEmail until the combined stream emits true again.
     */
    fun setCredentialsInvalid() {
        credentialsValidationLiveData.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes all subscriptions but leaves the container usable.
        _compositeDisposable.clear()
    }

    /**
     * Used as the onError handler so errors in the combined stream are swallowed. In RxJava that
     * stream still terminates, and the last flag value stays in place.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // Ignored
        }

    }

}
