package com.quaderel.app.ui.event.venues

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class VenuesCategoriesFragmentArgs(
    val event: ComponentDomainModel,
    val deepLink: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("event", this.event as Serializable?)
        result.putParcelable("deepLink", this.deepLink as Parcelable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VenuesCategoriesFragmentArgs {
            bundle.classLoader = VenuesCategoriesFragmentArgs::class.java.classLoader
            val __event: ComponentDomainModel = bundle.getSerializable("event") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            val __deepLink: Uri? = if (bundle.containsKey("deepLink")) bundle.getParcelable<Uri>("deepLink") else null
            return VenuesCategoriesFragmentArgs(__event, __deepLink)
        }
    }
}
