/*
 * Typed navigation arguments for the exhibitors screen. toBundle writes the component and the
 * optional deep link into a Bundle. fromBundle reads them back and throws when the component is
 * absent.
 */
package com.quaderel.app.ui.event.exhibitors

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** Read under the keys the global component action writes ("component", "deep_link"). */
data class ExhibitorsFragmentArgs(
    val exhibitorsRequestModel: ComponentDomainModel,
    val deepLinkUrl: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.exhibitorsRequestModel as Serializable?)
        // The "deep_link" key is always written, even when its value is null.
        result.putString("deep_link", this.deepLinkUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExhibitorsFragmentArgs {
            // The class loader is set so that getSerializable can resolve the app's own classes.
            bundle.classLoader = ExhibitorsFragmentArgs::class.java.classLoader
            val __exhibitorsRequestModel: ComponentDomainModel = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // An absent key and a stored null both give null.
            val __deepLinkUrl: String? = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return ExhibitorsFragmentArgs(__exhibitorsRequestModel, __deepLinkUrl)
        }
    }
}
