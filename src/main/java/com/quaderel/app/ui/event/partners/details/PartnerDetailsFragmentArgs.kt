/*
 * Carries the partner details screen's arguments through a Bundle. toBundle writes the component
 * under "component" and the partner id under "partner_id", and fromBundle reads them back under
 * the same keys, so a key change must be made on both sides. Reading throws
 * IllegalArgumentException when either key is absent.
 */
package com.quaderel.app.ui.event.partners.details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** The partners component (named eventId by the screen) and the partner to show. */
data class PartnerDetailsFragmentArgs(
    val eventId: ComponentDomainModel,
    val partnerId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.eventId as Serializable)
        result.putInt("partner_id", this.partnerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerDetailsFragmentArgs {
            // Set before reading, so the Serializable component is resolved with this app's class
            // loader.
            bundle.classLoader = PartnerDetailsFragmentArgs::class.java.classLoader
            val __eventId: ComponentDomainModel = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // An Int has no null to test, so presence is checked by key; without this check getInt
            // would return 0 for a missing id.
            if (!bundle.containsKey("partner_id")) {
                throw IllegalArgumentException("Required argument \"partner_id\" is missing and does not have an android:defaultValue")
            }
            return PartnerDetailsFragmentArgs(__eventId, bundle.getInt("partner_id"))
        }
    }
}
