/*
 * Holds the single person argument for the avatar dialog and rebuilds it from a navigation Bundle.
 * fromBundle sets the class loader, requires the key, checks that IPerson is Parcelable or
 * Serializable, reads the value and rejects null before building the args.
 */
package com.quaderel.app.ui.global.profile.avatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.common.IPerson
import java.io.Serializable

data class AvatarDialogFragmentArgs(
    val person: IPerson,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarDialogFragmentArgs {
            // The class loader is set before any read so that a parcelled or serialized person can
            // be restored with this app's classes.
            bundle.classLoader = AvatarDialogFragmentArgs::class.java.classLoader
            val person: IPerson?
            if (!bundle.containsKey("person")) {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            } else {
                when {
                    // The check is on the declared IPerson type, not the stored value, so it gives
                    // the same outcome for every bundle.
                    Parcelable::class.java.isAssignableFrom(IPerson::class.java) ||
                            Serializable::class.java.isAssignableFrom(IPerson::class.java) ->
                        person = bundle.get("person") as IPerson?
                    else -> throw UnsupportedOperationException(
                        IPerson::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null still fails here, so the constructor always
                // gets a non-null person.
                if (person == null) {
                    throw java.lang.IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
                }
            }
            return AvatarDialogFragmentArgs(person)
        }
    }
}
