/*
 * Compares the latest values of two password streams, then reports and emits whether they are
 * equal.
 */
package com.quaderel.domain.validation.usecase

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PasswordsEqualityUseCase {

    fun execute(password1: Observable<String>, password2: Observable<String>,
                onValidationResult: (result: Boolean) -> Unit): Observable<Boolean> {
        // Nothing is emitted until both streams have emitted at least once.
        return Observable.combineLatest(password1, password2, BiFunction<String, String, Boolean> { t1, t2 ->
            onValidationResult(t1 == t2)
            t1 == t2
        })
    }
}
