/*
 * An RxJava Function whose apply turns each after-text-change event into a String via extractText.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

internal object TextChangeStringMapperThree : Function<TextViewAfterTextChangeEvent, String> {

  override fun apply(it: TextViewAfterTextChangeEvent): String {
    return extractText(it)
  }

  /**
   * Copies the view's full current text to a String each time it is called.
   */
  fun extractText(it: TextViewAfterTextChangeEvent): String = it.view().text.toString()

}
