/*
 * Declares a single callback through which implementers learn of an edit-text back event.
 */
package com.quaderel.app.ui.widget.edittext

interface EditTextOnBackListener {
    fun onEditTextBackEvent()
}
