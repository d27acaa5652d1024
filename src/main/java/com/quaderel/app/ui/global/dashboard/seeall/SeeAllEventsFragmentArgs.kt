/*
 * Rebuilds the fragment's navigation arguments from a Bundle by reading the required "config"
 * entry. It throws IllegalArgumentException when the entry is absent or holds null.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SeeAllEventsFragmentArgs(
    val config: SeeAllEventsConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeAllEventsFragmentArgs {
            val tmpConfig: SeeAllEventsConfig?
            bundle.classLoader = SeeAllEventsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("config")) {
                // This reflects on the declared type. If the type were neither Parcelable nor
                // Serializable, it could not come from a Bundle, so the code throws instead of
                // casting.
                if (Parcelable::class.java.isAssignableFrom(SeeAllEventsConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(SeeAllEventsConfig::class.java)) {
                    tmpConfig = bundle.get("config") as SeeAllEventsConfig?
                } else {
                    throw UnsupportedOperationException(SeeAllEventsConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (tmpConfig == null) {
                    throw IllegalArgumentException("Argument \"config\" is marked as non-null " +
                            "but was passed a null value.")
                }
                return SeeAllEventsFragmentArgs(tmpConfig)
            } else {
                throw IllegalArgumentException("Required argument \"config\" is missing and does " +
                        "not have an android:defaultValue")
            }
        }
    }
}
