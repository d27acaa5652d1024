/*
 * RxJava function that maps a list of SessionWithFullDataDB to true when it holds at least one
 * element and to false when it is empty.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionWithFullDataDB
import io.reactivex.functions.Function

internal object NonEmptySessionListPredicate : Function<List<SessionWithFullDataDB>, Boolean> {

    override fun apply(t: List<SessionWithFullDataDB>): Boolean {
        return isNotEmpty(t)
    }

    private fun isNotEmpty(it: List<SessionWithFullDataDB>): Boolean {
        return it.isNotEmpty()
    }
}
