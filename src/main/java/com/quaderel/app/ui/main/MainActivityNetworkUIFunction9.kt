/*
 * Holds one MainActivity and passes each value it is invoked with to that activity.
 */
package com.quaderel.app.ui.main

import com.quaderel.app.base.networkobserver.NetworkUIModel
import kotlin.jvm.internal.Lambda

// Forwards network state updates to the activity's handleNetworkUIModel.
internal class MainActivityNetworkUIFunction9(
  private val receiver: MainActivity
) : Lambda<Unit>(1), Function1<NetworkUIModel?, Unit> {

  override fun invoke(networkUI: NetworkUIModel?) {
    // A null model is passed through unchecked.
    receiver.handleNetworkUIModel(networkUI)
  }
}
