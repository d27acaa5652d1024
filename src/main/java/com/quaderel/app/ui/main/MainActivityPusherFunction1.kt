/*
 * Keeps one MainActivity reference for the life of this function object, so each call reaches the
 * same activity.
 */
package com.quaderel.app.ui.main

import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import kotlin.jvm.internal.Lambda

// Forwards pushed event updates to the activity's updateEventInfo.
internal class MainActivityPusherFunction1(
  private val receiver: MainActivity
) : Lambda<Unit>(1), Function1<EventWithComponentsDomainModel?, Unit> {

  override fun invoke(event: EventWithComponentsDomainModel?) {
    // A null event is passed through unchecked.
    receiver.updateEventInfo(event)
  }
}
