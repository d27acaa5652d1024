/*
 * Argument-free Single base; subclasses can only move subscription onto the subscribe scheduler,
 * since this class has no observeOn helper.
 */
package com.quaderel.domain.common.usecase

import io.reactivex.Scheduler
import io.reactivex.Single

abstract class SingleUseCaseArgumentless<Result>(
    private val _subscribeScheduler : Scheduler,
    private val _mainScheduler : Scheduler
) {

    abstract fun execute(): Single<Result>

    protected fun <Result> Single<Result>.subscribeOnIO(): Single<Result> = subscribeOn(_subscribeScheduler)
}
