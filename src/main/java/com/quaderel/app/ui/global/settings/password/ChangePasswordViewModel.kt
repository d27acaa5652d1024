/*
 * Turns three password text streams into per-field validity flags and one combined flag, and sends
 * a password-change request only while that combined flag is true. observeCredentials must run
 * before changePassword, since only it fills the combined flag. All subscriptions go into one
 * CompositeDisposable, which onCleared empties.
 */
package com.quaderel.app.ui.global.settings.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.settings.password.ChangePasswordRequest
import com.quaderel.domain.settings.password.ChangePasswordUseCase
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordsEqualityUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ChangePasswordViewModel(
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _passwordsEqualityUseCase: PasswordsEqualityUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

    /**
     * Holds the validation subscription and one subscription per accepted submit, so onCleared can
     * stop all of them at once.
     */
    private val _compositeDisposables = CompositeDisposable()

    /**
     * Receives ChangePasswordSuccess when a change request succeeds.
     */
    val stateLiveData = SingleLiveEvent<ChangePasswordUIModel>()
    /**
     * This and networkLiveData are handed to each request's NetworkSingleObserver.
     */
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    /**
     * This flag and the next two are set by the callbacks wired in observeCredentials.
     */
    val oldPasswordValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val newPasswordValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val repeatedPasswordValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set from the credentials use case's output and read by changePassword as its gate.
     */
    val credentialsValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirmation: String) {
        // Only submit when all credentials have been validated
        if (credentialsValidationLiveData.value?.takeIf { it } != null) {
            // Nothing deduplicates requests, so two accepted calls send two requests, each with
            // its own subscription.
            _compositeDisposables.add(
                _changePasswordUseCase.execute(
                    ChangePasswordRequest(
                        oldPassword,
                        newPassword,
                        newPasswordConfirmation
                    )
                )
                    .subscribeWith(
                        object : NetworkSingleObserver<Boolean>(loadingScreenLiveData, networkLiveData) {
                            // The Boolean response is not inspected, so any successful emission,
                            // true or false, posts ChangePasswordSuccess.
                            override fun doExtraOnSuccess(response: Boolean) {
                                stateLiveData.setValue(
                                    ChangePasswordUIModel.ChangePasswordSuccess
                                )
                            }
                        }
                    )
            )
        }
    }

    /**
     * Call once; each further call adds another subscription. newPasswordVerifier is passed to
     * both the equality check and the new-password validation.
     */
    fun observeCredentials(
        oldPasswordVerifier: Observable<String>,
        newPasswordVerifier: Observable<String>, repeatedPasswordVerifier: Observable<String>
    ) {
        // Receives the equality source and the two validation sources, and its Boolean output
        // becomes credentialsValidationLiveData.
        _compositeDisposables.add(
            _credentialsValidationUseCase.execute(
                _passwordsEqualityUseCase.execute(
                    newPasswordVerifier,
                    repeatedPasswordVerifier
                ) { repeatedPasswordValidationLiveData.setValue(it) },

                // Validates the new password
                _passwordValidationUseCase.execute(
                    newPasswordVerifier
                ) { result ->
                    val isValid = when (result) {
                        is ValidationResultDomainModel.ValidResult -> true
                        is ValidationResultDomainModel.InvalidResult -> false
                        else -> throw IllegalStateException(
                            "There is a result that is not " +
                                    "handled in this ViewModel!"
                        )
                    }

                    // The flag is set inside the callback, before the combined result for the same
                    // input is emitted downstream.
                    newPasswordValidationLiveData.setValue(isValid)
                },

                // Validates the old password
                _passwordValidationUseCase.execute(
                    oldPasswordVerifier
                ) { result ->
                    val isValid = when (result) {
                        is ValidationResultDomainModel.ValidResult -> true
                        is ValidationResultDomainModel.InvalidResult -> false
                        else -> throw IllegalStateException(
                            "There is a result that is not " +
                                    "handled in this ViewModel!"
                        )
                    }

                    oldPasswordValidationLiveData.setValue(isValid)
                }
            ).subscribe(
                Consumer<Boolean> { credentialsValidationLiveData.setValue(it) },
                Consumer<Throwable> {
                    // Errors are ignored
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription added so far while leaving the container usable.
        _compositeDisposables.clear()
    }

}
