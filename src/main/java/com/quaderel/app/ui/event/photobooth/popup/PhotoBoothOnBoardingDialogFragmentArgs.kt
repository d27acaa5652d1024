/*
 * Carries the on-boarding dialog's arguments through a Bundle: the component id, the photo booth
 * content and the event colors, under the keys PhotoBoothFragmentDirections writes. fromBundle
 * throws IllegalArgumentException when the id is absent or when either object is missing or null.
 */
package com.quaderel.app.ui.event.photobooth.popup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class PhotoBoothOnBoardingDialogFragmentArgs(
    val componentId: Int,
    val content: ComponentInfoDomainModel.PhotoBooth,
    val colors: EventColorsDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("componentId", this.componentId)
        result.putSerializable("content", this.content as Serializable)
        result.putSerializable("colors", this.colors as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoBoothOnBoardingDialogFragmentArgs {
            bundle.classLoader = PhotoBoothOnBoardingDialogFragmentArgs::class.java.classLoader
            // Presence is checked by key, because getInt would give 0 for a missing id.
            if (!bundle.containsKey("componentId")) {
                throw IllegalArgumentException("Required argument \"componentId\" is missing and does not have an android:defaultValue")
            }
            // The cast to a nullable type lets a missing or null entry reach the throw instead of
            // a cast failure; an entry of another type still fails the cast.
            val __content = bundle.getSerializable("content") as ComponentInfoDomainModel.PhotoBooth?
                ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            val __colors = bundle.getSerializable("colors") as EventColorsDomainModel?
                ?: throw IllegalArgumentException("Argument \"colors\" is marked as non-null but was passed a null value.")
            return PhotoBoothOnBoardingDialogFragmentArgs(bundle.getInt("componentId"), __content, __colors)
        }
    }
}
