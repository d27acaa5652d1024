/*
 * Turns a list of SessionWithFullDataDB into a Maybe: an empty list gives a Maybe that completes
 * without a value, and a one-element list emits that element.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionWithFullDataDB
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal object SingleSessionMaybeMapper :
    Function<List<SessionWithFullDataDB>, Maybe<SessionWithFullDataDB>> {

    override fun apply(t: List<SessionWithFullDataDB>): Maybe<SessionWithFullDataDB> =
        toSingleMaybe(t)

    private fun toSingleMaybe(
        singleElementList: List<SessionWithFullDataDB>
    ): Maybe<SessionWithFullDataDB> {
        // For two or more elements single() throws IllegalArgumentException from apply itself,
        // before any Maybe is built.
        return if (singleElementList.isEmpty()) Maybe.empty()
        else Maybe.just(singleElementList.single())
    }
}
