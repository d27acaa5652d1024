/*
 * Distinguishes a pending business matching view from an accepted one, and each variant holds the
 * component it was built from.
 */
package com.quaderel.app.ui.event.businessmatching

import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/**
 * Serializing any variant with Java serialization also serializes its component.
 */
sealed class BusinessMatchingFragmentType(
    open val component: ComponentDomainModel
) : Serializable {
    data class Pending(
        override val component: ComponentDomainModel
    ) : BusinessMatchingFragmentType(component)

    data class Accepted(
        override val component: ComponentDomainModel
    ) : BusinessMatchingFragmentType(component)
}
