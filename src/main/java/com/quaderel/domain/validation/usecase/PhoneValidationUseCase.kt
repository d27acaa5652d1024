package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable
import java.util.regex.Pattern

/**
 * The phone number is optional: empty is valid, otherwise digits with an optional leading + and
 * spaces, dashes or brackets between them.
 */
class PhoneValidationUseCase {

    private val phonePattern: Pattern = Pattern.compile("\\+?[0-9][0-9 ()\\-]{4,19}")

    fun execute(argument: Observable<String>, onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument
                .map { it.trim() }
                .map {
                    if (it.isEmpty() || phonePattern.matcher(it).matches()) ValidationResultDomainModel.ValidPhone
                    else ValidationResultDomainModel.InvalidPhone
                }
                .map {
                    onValidationResult(it)
                    it is ValidationResultDomainModel.ValidPhone
                }
    }
}
