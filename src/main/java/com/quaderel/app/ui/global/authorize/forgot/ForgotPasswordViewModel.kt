/*
 * Validation results from an email text stream go to statusLiveData, and a remind-password request
 * posts EmailSent to emailValidationLiveData when the use case reports true. Request progress is
 * handed to NetworkSingleObserver through the two NetworkLiveData fields, and every subscription
 * sits in one CompositeDisposable cleared in onCleared.
 */
package com.quaderel.app.ui.global.authorize.forgot

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.authorization.forgot.RemindPasswordDomainBody
import com.quaderel.domain.authorization.forgot.RemindPasswordUseCase
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.validation.ValidationResultDomainModel
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(
	private val _storageRepository: StorageRepository,
	private val _emailValidationUseCase: EmailValidationUseCase,
	private val _remindPasswordUseCase: RemindPasswordUseCase
) : ViewModel() {

	/**
	 * Holds the remind-password and email-validation subscriptions so onCleared can dispose them
	 * together.
	 */
	private val _compositeDisposable = CompositeDisposable()
	val emailValidationLiveData = SingleLiveEvent<ForgotPasswordUIModel>()
	val statusLiveData = SingleLiveEvent<ForgotPasswordUIModel>()
	val loadingScreenLiveData = NetworkLiveData()
	val networkLiveData = NetworkLiveData()

	/**
	 * Reads the stored event colors directly, passing a null result through unchanged.
	 */
	fun getEventColors(): EventColorsDomainModel? {
		return _storageRepository.getCurrentEventColors()
	}

	fun remindPassword(email: String) {
		_compositeDisposable.add(
			_remindPasswordUseCase.execute(RemindPasswordDomainBody(email))
				.subscribeWith(object : NetworkSingleObserver<Boolean>(loadingScreenLiveData, networkLiveData) {
					override fun doExtraOnSuccess(t: Boolean) {
						onEmailSent(t)
					}

					fun onEmailSent(success: Boolean) {
						// Only true posts EmailSent; false posts nothing here.
						if (success) {
							emailValidationLiveData.postValue(ForgotPasswordUIModel.EmailSent)
						}
					}
				})
		)
	}

	/**
	 * The use case gets the caller's email stream plus a callback that maps and posts results;
	 * subscribe() without handlers starts it.
	 */
	fun observeEmail(emailVerifier: Observable<String>) {
		_compositeDisposable.add(
			_emailValidationUseCase
				.execute(emailVerifier) {
					mapToUiModelAndPost(it)
				}.subscribe()
		)
	}

	private fun mapToUiModelAndPost(validationResult: ValidationResultDomainModel) {
		// Any result besides ValidEmail or InvalidEmail throws IllegalStateException inside the
		// use case callback.
		val uiModel = when (validationResult) {
			is ValidationResultDomainModel.ValidEmail -> ForgotPasswordUIModel.ValidEmail
			is ValidationResultDomainModel.InvalidEmail -> ForgotPasswordUIModel.InvalidEmail
			else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
		}

		statusLiveData.postValue(uiModel)
	}

	override fun onCleared() {
		super.onCleared()
		// Disposes every held subscription so no callback posts after the ViewModel is cleared.
		_compositeDisposable.clear()
	}
}
