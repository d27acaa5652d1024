/*
 * Carries the meeting form's four inputs through a navigation Bundle as Serializable values and
 * rebuilds them on the receiving side. toBundle and fromBundle must use the same keys. Every
 * argument is required, so a bundle that lacks any one of them makes fromBundle throw.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/** Read under the keys the global meeting-form action writes ("component", "user", "type", "origin"). */
data class BusinessMatchingMeetingFragmentArgs(
    val component: ComponentDomainModel,
    val user: UserDomainModel,
    val type: BusinessMatchingMeetingFragmentType,
    val origin: BusinessMatchingMeetingNavigationOrigin
) : NavArgs {
    /**
     * The casts to Serializable succeed only if the component and user objects implement
     * Serializable at runtime; otherwise toBundle throws ClassCastException.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.component as Serializable)
        result.putSerializable("user", this.user as Serializable)
        result.putSerializable("type", this.type)
        result.putSerializable("origin", this.origin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusinessMatchingMeetingFragmentArgs {
            // The bundle uses the class loader of this app so that the app's own Serializable
            // classes can be resolved while the bundle is read.
            bundle.classLoader = BusinessMatchingMeetingFragmentArgs::class.java.classLoader
            // Returning Nothing lets this function stand on the right of each elvis, which makes
            // every argument non-null. A value of the wrong type under a key still fails earlier,
            // at its cast.
            fun missing(name: String): Nothing =
                throw IllegalArgumentException("Required argument \"$name\" is missing and does not have an android:defaultValue")
            return BusinessMatchingMeetingFragmentArgs(
                bundle.getSerializable("component") as ComponentDomainModel? ?: missing("component"),
                bundle.getSerializable("user") as UserDomainModel? ?: missing("user"),
                bundle.getSerializable("type") as BusinessMatchingMeetingFragmentType? ?: missing("type"),
                bundle.getSerializable("origin") as BusinessMatchingMeetingNavigationOrigin? ?: missing("origin")
            )
        }
    }
}
