/*
 * Base for use cases that yield a Single from one argument; subclasses implement execute and route
 * threading through the protected scheduler helpers.
 */
package com.quaderel.domain.common.usecase

import io.reactivex.Scheduler
import io.reactivex.Single

abstract class SingleUseCase<in Argument, Result>(
    private val _subscribeScheduler : Scheduler,
    private val _mainScheduler: Scheduler
) {

    abstract fun execute(argument: Argument): Single<Result>

    /**
     * Operator form, so callers can write useCase(arg); it only forwards to execute.
     */
    operator fun invoke(argument: Argument): Single<Result> = execute(argument)

    protected fun <Result> Single<Result>.subscribeOnIO(): Single<Result> = subscribeOn(_subscribeScheduler)

    protected fun <Result> Single<Result>.observeOnIO(): Single<Result> = observeOn(_subscribeScheduler)

    protected fun <Result> Single<Result>.observeOnMain(): Single<Result> = observeOn(_mainScheduler)
}
