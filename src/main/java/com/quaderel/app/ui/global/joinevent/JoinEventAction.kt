package com.quaderel.app.ui.global.joinevent

import com.quaderel.app.base.SingleLiveEvent
import java.io.Serializable

/** Runs once the event has been joined, just before the join screen closes. */
interface JoinEventAction : Serializable {

    fun execute()

    /** Nothing more to do: the joined event is already stored as the current one. */
    object None : JoinEventAction {
        override fun execute() {}
    }

    /** Opens the joined event: MainActivity, back in front, reopens the stored current one (MainViewModel.loadMainData). */
    object OpenEvent : JoinEventAction {
        val joined = SingleLiveEvent<Unit>()
        override fun execute() = joined.setValue(Unit)
    }
}
