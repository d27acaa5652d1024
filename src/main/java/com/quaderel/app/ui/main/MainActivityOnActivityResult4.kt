/*
 * Shared single instance of a no-argument callback whose invocation does nothing.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.Lambda

// No-op callback.
internal class MainActivityOnActivityResult4 : Lambda<Unit>(0), Function0<Unit> {
  companion object {
    @JvmField
    val INSTANCE = MainActivityOnActivityResult4()
  }

  /**
   * Delegates to the empty onCallback.
   */
  override fun invoke() {
    onCallback()
  }

  fun onCallback() {
  }
}
