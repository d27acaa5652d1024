/*
 * Merges boolean validation streams into one flag that is true only when all are true.
 */
package com.quaderel.domain.validation

import io.reactivex.Observable

class CredentialsValidationUseCase {

    fun execute(vararg observables: Observable<Boolean>): Observable<Boolean> {
        // Nothing is emitted until every source has emitted at least once.
        return Observable.combineLatest(observables) { x -> x.all { it as Boolean } }
    }

}
