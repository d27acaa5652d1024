/*
 * Maps each emitted last name to ValidLastName or InvalidLastName, reports it through the
 * callback, then emits true or false.
 */
package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable

/**
 * A last name is valid when it is not blank.
 */
class LastNameValidationUseCase {

    fun execute(argument: Observable<String>, onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument
                .map {
                    if (it.isNotBlank()) ValidationResultDomainModel.ValidLastName
                    else ValidationResultDomainModel.InvalidLastName
                }
                .map {
                    // The callback runs once per input before its Boolean goes out; for "" it
                    // receives InvalidLastName, and false follows.
                    onValidationResult(it)
                    it is ValidationResultDomainModel.ValidLastName
                }
    }
}
