/*
 * Navigation from the partners list to one partner's details. The action carries the component
 * under "component" and the partner id under "partner_id".
 */
package com.quaderel.app.ui.event.partners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * The private constructor leaves the companion factory as the only way to build directions.
 */
class PartnersFragmentDirections private constructor() {
    /**
     * eventId holds the whole component despite its name.
     */
    private data class ActionToPartnerDetails(
        val eventId: ComponentDomainModel,
        val partnerId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_partnersFragment_to_partnerDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("component", this.eventId as Serializable)
            // The partner id travels as an Int, separate from the component.
            result.putInt("partner_id", this.partnerId)
            return result
        }
    }

    companion object {
        /**
         * Returns the action as NavDirections, so the private data class stays hidden.
         */
        fun actionToPartnerDetails(eventId: ComponentDomainModel, partnerId: Int): NavDirections =
            ActionToPartnerDetails(eventId, partnerId)
    }
}
