/*
 * Turns each emitted password into ValidResult or InvalidResult by length, reports it through the
 * callback and emits whether it was valid.
 */
package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable

/**
 * A password is valid when it has at least MIN_LENGTH characters.
 */
class PasswordValidationUseCase {

    fun execute(argument: Observable<String>, onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument
                .map {
                    // Only length counts, spaces included: "abcde" (5) gives InvalidResult and
                    // false, while "abcdef" (6) gives ValidResult and true.
                    if (it.length >= MIN_LENGTH) ValidationResultDomainModel.ValidResult
                    else ValidationResultDomainModel.InvalidResult
                }
                .map {
                    onValidationResult(it)
                    it is ValidationResultDomainModel.ValidResult
                }
    }

    companion object {
        const val MIN_LENGTH = 6
    }
}
