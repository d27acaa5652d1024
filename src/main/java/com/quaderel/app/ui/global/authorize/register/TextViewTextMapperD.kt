/*
 * Converts an after-text-change event into a String holding the emitting view's text. The view is
 * read at mapping time, not when the event fired.
 */
package com.quaderel.app.ui.global.authorize.register

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

object TextViewTextMapperD : Function<TextViewAfterTextChangeEvent, String> {

    override fun apply(t: TextViewAfterTextChangeEvent): String {
        return extractText(t)
    }

    fun extractText(t: TextViewAfterTextChangeEvent): String {
        return t.view().text.toString()
    }

}
