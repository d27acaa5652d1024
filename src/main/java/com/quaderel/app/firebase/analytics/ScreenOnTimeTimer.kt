/*
 * Measures how long a screen stays visible and reports each interval through Analytics, with the
 * view tag and the optional component and item ids set via Builder. Timing either starts at once
 * and ends on stop(), or follows a lifecycle owner, where each resume starts an interval and each
 * pause reports it.
 */
package com.quaderel.app.firebase.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ScreenOnTimeTimer(private val viewTag: ViewTag,
                        private val componentId: Int?,
                        private val itemId: String?) {

  private var startTimestamp: Long? = null
  /**
   * Cleared after each report, so a repeated stop() or pause logs nothing until the next start or
   * resume.
   */
  private var isRunning = false

  fun start(lifecycleOwner: LifecycleOwner? = null) {
    if (lifecycleOwner == null) {
      startTimestamp = System.currentTimeMillis()
      isRunning = true
    } else {
      // The observer is never removed here, so each resume/pause pair of the owner produces its
      // own report.
      lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
          startTimestamp = System.currentTimeMillis()
          isRunning = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
          logScreenOnTimeDuration()
        }
      })
    }
  }

  fun stop() {
    logScreenOnTimeDuration()
  }

  private fun logScreenOnTimeDuration() {
    if (isRunning && startTimestamp != null) {
      isRunning = false
      Analytics.logAppScreenDisplayDuration(
          viewTag, System.currentTimeMillis() - startTimestamp!!, componentId, itemId)
    }
  }

  class Builder(private val viewTag: ViewTag) {
    private var componentId: Int? = null
    private var itemId: String? = null

    fun withComponentId(componentId: Int?): Builder {
      this.componentId = componentId
      return this
    }

    fun withItemId(itemId: String?): Builder {
      this.itemId = itemId
      return this
    }

    fun build(): ScreenOnTimeTimer {
      return ScreenOnTimeTimer(viewTag, componentId, itemId)
    }
  }
}
