package com.quaderel.domain.validation.usecase

import io.reactivex.Observable

/** Whether a feed wall text's length can be sent: 1 to 1000 characters. */
class ThreadSearchUseCase {
    fun execute(lengths: Observable<Int>): Observable<Boolean> = lengths.map { it in 1..MAX_LENGTH }

    companion object {
        const val MAX_LENGTH = 1000
    }
}
