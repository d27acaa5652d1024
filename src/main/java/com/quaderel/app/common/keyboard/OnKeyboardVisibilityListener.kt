/*
 * Callback contract that reports keyboard visibility changes as a boolean.
 */
package com.quaderel.app.common.keyboard

interface OnKeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(isVisible: Boolean)
}
