/*
 * Same scheduler helpers as the argument-taking Observable base, for use cases whose execute takes
 * no input.
 */
package com.quaderel.domain.common.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class ObservableUseCaseArgumentless<Result>(
    private val _subscribeScheduler : Scheduler,
    private val _mainScheduler: Scheduler
) {

    abstract fun execute(): Observable<Result>

    /**
     * Each helper declares its own Result, so it applies to any Observable, not only this class's
     * type.
     */
    protected fun <Result> Observable<Result>.subscribeOnIO(): Observable<Result> = subscribeOn(_subscribeScheduler)

    protected fun <Result> Observable<Result>.observeOnMain(): Observable<Result> = observeOn(_mainScheduler)
}
