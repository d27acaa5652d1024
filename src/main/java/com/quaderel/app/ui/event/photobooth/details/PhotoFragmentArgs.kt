/*
 * Carries the photo detail screen's arguments through a Bundle under "event" and "photoId", the
 * keys PhotoBoothFragmentDirections writes. fromBundle throws IllegalArgumentException when either
 * one is absent.
 */
package com.quaderel.app.ui.event.photobooth.details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class PhotoFragmentArgs(
    val event: ComponentDomainModel,
    val photoId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("event", this.event as Serializable)
        result.putInt("photoId", this.photoId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoFragmentArgs {
            bundle.classLoader = PhotoFragmentArgs::class.java.classLoader
            val __event = bundle.getSerializable("event") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            // The Int is checked by key, because getInt returns 0 for a missing key and 0 would
            // pass as a photo id.
            if (!bundle.containsKey("photoId")) {
                throw IllegalArgumentException("Required argument \"photoId\" is missing and does not have an android:defaultValue")
            }
            return PhotoFragmentArgs(__event, bundle.getInt("photoId"))
        }
    }
}
