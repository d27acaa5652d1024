/*
 * Carries the event colors for the gamification info dialog as a navigation argument, packing them
 * into a Bundle under the key event_colors and reading them back. toBundle and fromBundle must
 * agree on that key and on the Parcelable-or-Serializable choice. That choice depends only on the
 * type EventColorsDomainModel, so every call takes the same branch.
 */
package com.quaderel.app.ui.event.gamification.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class GamificationInfoDialogFragmentArgs(
    val eventColors: EventColorsDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            result.putParcelable("event_colors", this.eventColors as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("event_colors", this.eventColors as Serializable?)
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationInfoDialogFragmentArgs {
            // Setting this class's loader lets the Bundle find EventColorsDomainModel when it
            // rebuilds a value that was parcelled.
            bundle.setClassLoader(GamificationInfoDialogFragmentArgs::class.java.classLoader)
            val __eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) || Serializable::class.java.isAssignableFrom(
                        EventColorsDomainModel::class.java
                    )
                ) {
                    // A value of another type fails this cast, and a key that is present but holds
                    // null is rejected just below instead of yielding a model with a null field.
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                    if (__eventColors == null) {
                        throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
            return GamificationInfoDialogFragmentArgs(__eventColors)
        }
    }
}
