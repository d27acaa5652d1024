/*
 * Rebuilds the register destination's arguments from a navigation Bundle. The source_view_tag key
 * must be present, but its stored value may be null.
 */
package com.quaderel.app.ui.global.authorize.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.quaderel.app.firebase.analytics.ViewTag

import java.io.Serializable

data class RegisterFragmentArgs(
    val sourceViewTag: ViewTag?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("AutoBoxing")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {

            // Setting the class loader first lets the Bundle rebuild a Parcelable or Serializable
            // ViewTag from the app's own classes.
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader

            val __sourceViewTag: ViewTag?
            if (bundle.containsKey("source_view_tag")) {
                // An enum ViewTag passes this check, since every Java enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java) ||
                    Serializable::class.java.isAssignableFrom(ViewTag::class.java)
                ) {
                    __sourceViewTag = bundle.get("source_view_tag") as ViewTag?
                } else {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default is declared for this key, so a missing key fails instead of yielding
                // null.
                throw IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue")
            }

            return RegisterFragmentArgs(__sourceViewTag)
        }

    }
}
