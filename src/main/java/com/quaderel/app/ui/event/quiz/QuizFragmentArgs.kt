package com.quaderel.app.ui.event.quiz

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class QuizFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.component as Serializable?)
        result.putParcelable("deepLink", this.deepLink as Parcelable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizFragmentArgs {
            bundle.classLoader = QuizFragmentArgs::class.java.classLoader
            val __component: ComponentDomainModel = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            val __deepLink: Uri? = if (bundle.containsKey("deepLink")) bundle.getParcelable<Uri>("deepLink") else null
            return QuizFragmentArgs(__component, __deepLink)
        }
    }
}
