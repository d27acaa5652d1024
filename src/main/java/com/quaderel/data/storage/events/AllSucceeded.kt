/*
 * Reduces a batch of leave-event responses to one success flag, in the Function shape RxJava
 * operators accept.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.rest.model.event.LeaveEventResponse
import io.reactivex.functions.Function

/** True unless any response carries the status "error". */
internal object AllSucceeded : Function<List<LeaveEventResponse>, Boolean> {
    override
    fun apply(t: List<LeaveEventResponse>): Boolean = allSucceeded(t)

    /**
     * Stops at the first status equal to "error". The match is case-sensitive, and an empty list
     * yields true.
     */
    fun allSucceeded(it: List<LeaveEventResponse>): Boolean {
        for(response in it) {
            when(response.status) {
                "error" -> {
                    return false
                }
            }
        }
        return true
    }
}
