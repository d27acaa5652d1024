/*
 * Base for use cases that return an Observable from one argument; subclasses implement execute and
 * chain the protected helpers to choose threads.
 */
package com.quaderel.domain.common.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class ObservableUseCase<in Argument, Result>(
    private val _subscribeScheduler : Scheduler,
    private val _mainScheduler: Scheduler
) {

    abstract fun execute(argument: Argument): Observable<Result>

    protected fun <Result> Observable<Result>.subscribeOnIO(): Observable<Result> = subscribeOn(_subscribeScheduler)

    /**
     * Moves downstream work back onto the same subscribe scheduler rather than a separate one.
     */
    protected fun <Result> Observable<Result>.observeOnIO(): Observable<Result> = observeOn(_subscribeScheduler)

    protected fun <Result> Observable<Result>.observeOnMain(): Observable<Result> = observeOn(_mainScheduler)
}
