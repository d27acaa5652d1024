package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionWithFullDataDB
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal object SingleSessionMaybeFunction :
    Function<List<SessionWithFullDataDB>, Maybe<SessionWithFullDataDB>> {

    // Emits the only element of the list, or completes empty when there is none
    override fun apply(t: List<SessionWithFullDataDB>): Maybe<SessionWithFullDataDB> {
        return if (t.isEmpty()) {
            Maybe.empty()
        } else {
            // single() throws IllegalArgumentException for two or more elements, so such a list
            // ends the stream with an error.
            Maybe.just(t.single())
        }
    }
}
