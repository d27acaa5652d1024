/*
 * Singleton function over a Boolean that ignores its argument and does nothing.
 */
package com.quaderel.app.ui.main

class OnAuthorizedAction private constructor() : (Boolean) -> Unit by {} {
    companion object {
        val instance = OnAuthorizedAction()
    }
}
