/*
 * An RxJava Function that maps each after-text-change event to a String through extractText.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

internal object TextChangeStringMapperFour : Function<TextViewAfterTextChangeEvent, String> {

  override fun apply(it: TextViewAfterTextChangeEvent): String {
    return extractText(it)
  }

  /**
   * Reads the whole text of the event's view when called, not only the changed part.
   */
  fun extractText(it: TextViewAfterTextChangeEvent): String = it.view().text.toString()

}
