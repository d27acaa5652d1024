/*
 * Builds the navigation action from the notification list to one notification's details. The
 * companion factory is the only way to get one, because the action class is private. The result
 * carries the graph action id and a bundle holding the notification under "notification", packed
 * as Parcelable or Serializable depending on which interface the model class implements.
 */
package com.quaderel.app.ui.global.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.notifications.NotificationDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

class NotificationsFragmentDirections private constructor() {
    private data class ActionNotificationsFragmentToNotificationDetailsFragment(
        val notification: NotificationDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_notificationsFragment_to_notificationDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the model class, not the instance, so every call takes the same
            // branch. Parcelable wins if the class implements both, and a class with neither
            // throws only when the arguments are read.
            if (Parcelable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                result.putParcelable("notification", this.notification as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                result.putSerializable("notification", this.notification as Serializable)
            } else {
                throw UnsupportedOperationException(NotificationDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionNotificationsFragmentToNotificationDetailsFragment(
            notification: NotificationDomainModel
        ): NavDirections = ActionNotificationsFragmentToNotificationDetailsFragment(notification)
    }
}
