/*
 * Shared single instance of a Boolean callback whose invocation does nothing.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.Lambda

// No-op result callback.
internal class MainActivityOnActivityResult1 : Lambda<Unit>(1), Function1<Boolean, Unit> {
  companion object {
    @JvmField
    val INSTANCE = MainActivityOnActivityResult1()
  }

  /**
   * Routes the Boolean to onBooleanResult, which ignores it.
   */
  override fun invoke(it: Boolean) {
    onBooleanResult(it)
  }

  fun onBooleanResult(it: Boolean) {
  }
}
