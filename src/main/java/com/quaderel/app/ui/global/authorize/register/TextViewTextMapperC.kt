/*
 * RxJava function turning a text view's after-text-change event into that view's text. The content
 * is read when apply runs and returned as a String.
 */
package com.quaderel.app.ui.global.authorize.register

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

object TextViewTextMapperC : Function<TextViewAfterTextChangeEvent, String> {

    override fun apply(t: TextViewAfterTextChangeEvent): String {
        return extractText(t)
    }

    fun extractText(t: TextViewAfterTextChangeEvent): String {
        return t.view().text.toString()
    }

}
