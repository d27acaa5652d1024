/*
 * Maps each emitted first name to ValidFirstName or InvalidFirstName, reports it through the
 * callback, then emits true or false.
 */
package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable

/**
 * A first name is valid when it is not blank.
 */
class FirstNameValidationUseCase {

    fun execute(argument: Observable<String>, onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument
                .map {
                    if (it.isNotBlank()) ValidationResultDomainModel.ValidFirstName
                    else ValidationResultDomainModel.InvalidFirstName
                }
                .map {
                    // The callback runs once per input before its Boolean is emitted; for "  " it
                    // receives InvalidFirstName, and false follows.
                    onValidationResult(it)
                    it is ValidationResultDomainModel.ValidFirstName
                }
    }
}
