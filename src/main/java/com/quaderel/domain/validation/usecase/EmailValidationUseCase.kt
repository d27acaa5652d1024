/*
 * Checks a stream of email text against a pattern, reports each valid or invalid result to a
 * callback, and emits whether the address is valid. Input is trimmed before matching.
 */
package com.quaderel.domain.validation.usecase

import com.quaderel.domain.validation.ValidationResultDomainModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.util.regex.Pattern

open class EmailValidationUseCase {

    /**
     * The whole string must match: 1 to 256 allowed local characters, an @, then a domain label
     * and one or more dot-separated labels.
     */
    private val emailPattern: Pattern = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+")

    private val verifyEmailPattern = object : ObservableTransformer<String, ValidationResultDomainModel> {

        override fun apply(subject: Observable<String>): Observable<ValidationResultDomainModel> {
            return subject.flatMap { it ->
                Observable.just(it)
                        .map { it.trim() }
                        .map {
                            if (emailPattern.matcher(it).matches()) ValidationResultDomainModel.ValidEmail
                            else ValidationResultDomainModel.InvalidEmail
                        }
            }
        }
    }

    fun execute(argument: Observable<String>, onValidationResult: (result: ValidationResultDomainModel) -> Unit): Observable<Boolean> {
        return argument.compose(verifyEmailPattern)
                .map {
                    onValidationResult(it)
                    it is ValidationResultDomainModel.ValidEmail
                }
    }

}
