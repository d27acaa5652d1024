package com.quaderel.app.ui.event.treasurehunt

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class TreasureHuntFragmentArgs(
    val componentData: ComponentDomainModel,
    val deepLink: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("componentData", this.componentData as Serializable?)
        result.putParcelable("deepLink", this.deepLink as Parcelable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreasureHuntFragmentArgs {
            bundle.classLoader = TreasureHuntFragmentArgs::class.java.classLoader
            val __componentData: ComponentDomainModel = bundle.getSerializable("componentData") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"componentData\" is missing and does not have an android:defaultValue")
            val __deepLink: Uri? = if (bundle.containsKey("deepLink")) bundle.getParcelable<Uri>("deepLink") else null
            return TreasureHuntFragmentArgs(__componentData, __deepLink)
        }
    }
}
