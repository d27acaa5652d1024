/*
 * Turns checkbox states into Checked or Unchecked results, passes each result to the callback,
 * then emits whether the box is checked.
 */
package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable

class GdprCheckBoxValidationUseCase {

    fun execute(argument: Observable<Boolean>,
                onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument
                .map {
                    if (it) ValidationResultDomainModel.Checked
                    else ValidationResultDomainModel.Unchecked
                }
                .map {
                    // The callback runs for every emission, Unchecked included, before the flag
                    // goes downstream.
                    onValidationResult(it)
                    it is ValidationResultDomainModel.Checked
                }
    }
}
