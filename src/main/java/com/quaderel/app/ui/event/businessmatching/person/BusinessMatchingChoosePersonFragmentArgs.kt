/*
 * Carries the component and the person source to the choose-person screen as Serializable values
 * in a Bundle, and rebuilds them there. Both arguments are required, and toBundle and fromBundle
 * must agree on the keys.
 */
package com.quaderel.app.ui.event.businessmatching.person

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.businessmatching.model.BusinessMatchingPersonSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** Read under the keys BusinessMatchingPersonDirections writes ("info", "source"). */
data class BusinessMatchingChoosePersonFragmentArgs(
    val info: ComponentDomainModel,
    val source: BusinessMatchingPersonSourceDomainModel
) : NavArgs {
    /**
     * The casts throw ClassCastException if the objects do not implement Serializable at runtime.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("info", this.info as Serializable)
        result.putSerializable("source", this.source as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusinessMatchingChoosePersonFragmentArgs {
            // The app's class loader lets the app's own Serializable classes be resolved.
            bundle.classLoader = BusinessMatchingChoosePersonFragmentArgs::class.java.classLoader
            // A missing key gives IllegalArgumentException, while a value of another type under
            // the key fails at the cast instead.
            val __info = bundle.getSerializable("info") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            val __source = bundle.getSerializable("source") as BusinessMatchingPersonSourceDomainModel?
                ?: throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            return BusinessMatchingChoosePersonFragmentArgs(__info, __source)
        }
    }
}
