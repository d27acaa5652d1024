/*
 * Builds the two navigation actions leaving the photo booth screen: one to a photo's detail and
 * one to the on-boarding dialog. Each is a NavDirections that carries an action id and an argument
 * Bundle. The keys written here ("event" and "photoId"; "componentId", "content" and "colors") are
 * the ones PhotoFragmentArgs and PhotoBoothOnBoardingDialogFragmentArgs read, so renaming a key
 * means changing both sides. The class can't be instantiated, and callers use the companion's
 * factories.
 */
package com.quaderel.app.ui.event.photobooth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

class PhotoBoothFragmentDirections private constructor() {
    private data class ToPhotoDetail(
        val event: ComponentDomainModel,
        val photoId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_photoBoothFragment_to_photoFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("event", this.event as Serializable)
            result.putInt("photoId", this.photoId)
            return result
        }
    }

    private data class ToOnBoarding(
        val componentId: Int,
        val content: ComponentInfoDomainModel.PhotoBooth,
        val colors: EventColorsDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_photoBoothFragment_to_photoBoothOnBoardingDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("componentId", this.componentId)
            result.putSerializable("content", this.content as Serializable)
            result.putSerializable("colors", this.colors as Serializable)
            return result
        }
    }

    /**
     * The factories return only the NavDirections interface, so the private data classes stay
     * hidden from callers.
     */
    companion object {
        fun toPhotoDetail(event: ComponentDomainModel, photoId: Int): NavDirections =
            ToPhotoDetail(event, photoId)

        fun toOnBoarding(
            componentId: Int,
            content: ComponentInfoDomainModel.PhotoBooth,
            colors: EventColorsDomainModel
        ): NavDirections = ToOnBoarding(componentId, content, colors)
    }
}
