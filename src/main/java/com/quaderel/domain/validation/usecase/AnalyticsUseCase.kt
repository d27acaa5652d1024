package com.quaderel.domain.validation.usecase

import io.reactivex.Observable

/**
 * A message can be sent when it is not blank and at most MAX_LENGTH characters long.
 */
class AnalyticsUseCase {

    fun execute(argument: Observable<String>): Observable<Boolean> =
        argument.map { it.isNotBlank() && it.length <= MAX_LENGTH }

    companion object {
        const val MAX_LENGTH = 2000
    }
}
