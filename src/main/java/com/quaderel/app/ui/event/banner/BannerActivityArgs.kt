/*
 * Converts the required event id between a Bundle and a typed argument object for Navigation. Both
 * directions use the "event_id" key.
 */
package com.quaderel.app.ui.event.banner

import android.os.Bundle
import androidx.navigation.NavArgs

data class BannerActivityArgs(val eventId: Int) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("event_id", this.eventId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BannerActivityArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = BannerActivityArgs::class.java.classLoader
            val __eventId : Int
            // A missing key fails fast with an exception, because the argument has no default
            // value to fall back on.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            return BannerActivityArgs(__eventId)
        }
    }
}
