/*
 * An RxJava Function that hands each after-text-change event to extractText and returns its
 * String.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

internal object TextChangeStringMapperTwo : Function<TextViewAfterTextChangeEvent, String> {

  override fun apply(it: TextViewAfterTextChangeEvent): String {
    return extractText(it)
  }

  /**
   * Returns the view's entire current text, read at call time, as a String.
   */
  fun extractText(it: TextViewAfterTextChangeEvent): String = it.view().text.toString()

}
