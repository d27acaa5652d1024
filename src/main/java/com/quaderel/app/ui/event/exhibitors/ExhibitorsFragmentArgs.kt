package com.quaderel.app.ui.event.exhibitors

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class ExhibitorsFragmentArgs(
    val exhibitorsRequestModel: ComponentDomainModel,
    val deepLinkUrl: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("exhibitorsRequestModel", this.exhibitorsRequestModel as Serializable?)
        result.putParcelable("deepLinkUrl", this.deepLinkUrl as Parcelable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExhibitorsFragmentArgs {
            bundle.classLoader = ExhibitorsFragmentArgs::class.java.classLoader
            val __exhibitorsRequestModel: ComponentDomainModel = bundle.getSerializable("exhibitorsRequestModel") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"exhibitorsRequestModel\" is missing and does not have an android:defaultValue")
            val __deepLinkUrl: Uri? = if (bundle.containsKey("deepLinkUrl")) bundle.getParcelable<Uri>("deepLinkUrl") else null
            return ExhibitorsFragmentArgs(__exhibitorsRequestModel, __deepLinkUrl)
        }
    }
}
