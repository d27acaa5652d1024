package com.quaderel.domain.validation.usecase

import io.reactivex.Observable

/**
 * A discussion question can be posted when it is not blank and at most MAX_LENGTH characters.
 */
class NotificationUseCase {

    fun execute(argument: Observable<String>): Observable<Boolean> =
        argument.map { it.isNotBlank() && it.length <= MAX_LENGTH }

    companion object {
        const val MAX_LENGTH = 500
    }
}
