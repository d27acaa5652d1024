/*
 * Maps an after-text-change event to the current text of the view that raised it. The text is read
 * at mapping time and converted to a String.
 */
package com.quaderel.app.ui.global.authorize.register

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

object TextViewTextMapperB : Function<TextViewAfterTextChangeEvent, String> {

    override fun apply(t: TextViewAfterTextChangeEvent): String {
        return extractText(t)
    }

    fun extractText(t: TextViewAfterTextChangeEvent): String {
        return t.view().text.toString()
    }

}
