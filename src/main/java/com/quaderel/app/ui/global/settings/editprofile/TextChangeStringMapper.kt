/*
 * An RxJava Function whose apply delegates each after-text-change event to extractText.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

internal object TextChangeStringMapper : Function<TextViewAfterTextChangeEvent, String> {

  override fun apply(it: TextViewAfterTextChangeEvent): String {
    return extractText(it)
  }

  /**
   * Takes the view's full current text at call time, as a String.
   */
  fun extractText(it: TextViewAfterTextChangeEvent): String = it.view().text.toString()

}
