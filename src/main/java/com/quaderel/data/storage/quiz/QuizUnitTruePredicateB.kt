/*
 * Maps the Unit value to true through RxJava's Function, every time.
 */
package com.quaderel.data.storage.quiz

import io.reactivex.functions.Function

object QuizUnitTruePredicateB : Function<Unit, Boolean> {

    override fun apply(
        it: Unit
    ) = true

}
