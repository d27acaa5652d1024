/*
 * Declares a serializable callback for reporting that joining an event succeeded.
 */
package com.quaderel.app.ui.main

import java.io.Serializable

interface MainActivityCallbacks : Serializable {
    fun onJoinEventSuccess()
}
