/*
 * Rebuilds the check-in screen's navigation arguments from a Bundle, demanding a non-null "source"
 * entry of the user-source model and throwing on any missing, unsupported or null value.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import java.io.Serializable

data class CheckInFragmentArgs(
    val source: CheckInUserSourceDomainModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
            // Must come before the read below so the Bundle can resolve the model's class.
            bundle.classLoader = CheckInFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(CheckInUserSourceDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type fails this cast with ClassCastException, while a stored null
            // throws IllegalArgumentException instead.
            val source = bundle["source"] as CheckInUserSourceDomainModel?
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            return CheckInFragmentArgs(source)
        }
    }
}
