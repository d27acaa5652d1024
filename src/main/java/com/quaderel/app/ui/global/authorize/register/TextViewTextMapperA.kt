/*
 * RxJava mapping function that turns an after-text-change event into its text view's content, read
 * from the view when apply runs and copied into a String.
 */
package com.quaderel.app.ui.global.authorize.register

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

object TextViewTextMapperA : Function<TextViewAfterTextChangeEvent, String> {

    override fun apply(t: TextViewAfterTextChangeEvent): String {
        return extractText(t)
    }

    fun extractText(t: TextViewAfterTextChangeEvent): String {
        return t.view().text.toString()
    }

}
