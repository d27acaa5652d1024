/*
 * Moves the login screen's nullable ViewTag argument to and from a Bundle under the key
 * source_view_tag. Both directions throw UnsupportedOperationException if ViewTag implements
 * neither Parcelable nor Serializable.
 */
package com.quaderel.app.ui.global.authorize.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.firebase.analytics.ViewTag
import java.io.Serializable

data class LoginFragmentArgs(
    val sourceViewTag : ViewTag?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the value, so a null sourceViewTag is still stored
        // under the key and reads back as null.
        if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java)) {
            result.putParcelable("source_view_tag",
                    this.sourceViewTag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
            result.putSerializable("source_view_tag", this.sourceViewTag as Serializable?)
        } else {
            throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The bundle needs this class loader before reading so that it can unparcel ViewTag.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __sourceViewTag : ViewTag?
            if (bundle.containsKey("source_view_tag")) {
                if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java) || Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                    __sourceViewTag = bundle.get("source_view_tag") as ViewTag?
                } else {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must be present even when its value is null, so a bundle without it
                // fails here.
                throw IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(__sourceViewTag)
        }
    }
}
