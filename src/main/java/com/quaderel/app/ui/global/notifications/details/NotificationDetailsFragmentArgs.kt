/*
 * Turns the notification argument of the notification details screen into a Bundle and back for
 * Navigation. toBundle stores the model under the "notification" key as Parcelable or
 * Serializable, depending on which interface the model class implements. fromBundle reads the same
 * key back and throws when it is missing or null, so both sides must use the same key.
 */
package com.quaderel.app.ui.global.notifications.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.notifications.NotificationDomainModel
import java.io.Serializable

data class NotificationDetailsFragmentArgs(
    val notification: NotificationDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                result.putSerializable("notification", this.notification as Serializable)
            } else {
                // The check is on the declared model class, not the instance, so this throws for
                // every call if the class implements neither interface.
                throw UnsupportedOperationException(NotificationDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // Lets unparcelling find the app's own classes rather than only framework ones.
            bundle.setClassLoader(NotificationDetailsFragmentArgs::class.java.classLoader)
            val __notification : NotificationDomainModel
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationDomainModel::class.java) || Serializable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                    // The value is cast back whichever way it was stored; a stored null fails here
                    // rather than later in the fragment.
                    __notification = bundle.get("notification") as NotificationDomainModel?
                            ?: throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NotificationDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so the key must always be present.
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            return NotificationDetailsFragmentArgs(__notification)
        }
    }
}
