package com.quaderel.app.ui.global.joinevent

import java.io.Serializable

/** Runs once the event has been joined, just before the join screen closes. */
interface JoinEventAction : Serializable {

    fun execute()

    /** Nothing more to do: the joined event is already stored as the current one. */
    object None : JoinEventAction {
        override fun execute() {}
    }
}
