package com.quaderel.app.ui.event.gamification

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class GamificationFragmentArgs(
    val gamificationParameters: ComponentDomainModel,
    val deepLink: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("gamificationParameters", this.gamificationParameters as Serializable)
        result.putParcelable("deepLink", this.deepLink as Parcelable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationFragmentArgs {
            bundle.classLoader = GamificationFragmentArgs::class.java.classLoader
            val __gamificationParameters = bundle.getSerializable("gamificationParameters") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"gamificationParameters\" is missing and does not have an android:defaultValue")
            val __deepLink: Uri? = if (bundle.containsKey("deepLink")) bundle.getParcelable("deepLink") else null
            return GamificationFragmentArgs(__gamificationParameters, __deepLink)
        }
    }
}
