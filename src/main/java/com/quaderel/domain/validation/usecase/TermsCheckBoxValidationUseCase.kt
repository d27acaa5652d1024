/*
 * Turns terms checkbox states into Accepted or Rejected results, hands each result to the
 * callback, and emits true only when the terms are accepted.
 */
package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable

class TermsCheckBoxValidationUseCase {

    fun execute(argument: Observable<Boolean>,
                onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument
                .map {
                    if (it) ValidationResultDomainModel.Accepted
                    else ValidationResultDomainModel.Rejected
                }
                .map {
                    // The callback fires for every emission, Rejected included, before the boolean
                    // is emitted.
                    onValidationResult(it)
                    it is ValidationResultDomainModel.Accepted
                }
    }

}
