package com.quaderel.domain.component.info

import com.quaderel.domain.component.model.ComponentDomainModel
import org.json.JSONObject

/**
 * A component's own settings (its additionalInfo JSON) as the menus and screens ask for them.
 */
object ComponentInfoProvider {

    /** Settings any component may carry. */
    class Info(private val json: JSONObject) {
        /** Null when the settings don't say. */
        fun anyAgendaSessionHasTicketReservationId(): Boolean? =
            if (json.has("anyAgendaSessionHasTicketReservationId")) json.optBoolean("anyAgendaSessionHasTicketReservationId") else null
    }

    /** An agenda is available unless its settings say otherwise. */
    data class AgendaInfo(val isAvailable: Boolean)

    fun getInfo(component: ComponentDomainModel): Info = Info(json(component))

    fun getAgendaInfo(component: ComponentDomainModel): AgendaInfo =
        AgendaInfo(json(component).optBoolean("isAvailable", true))

    fun getBusinessMatchingInfo(component: ComponentDomainModel): ComponentInfoDomainModel.BusinessMatching =
        ComponentInfoMapper.toBusinessMatching(component)

    private fun json(component: ComponentDomainModel): JSONObject =
        JSONObject(component.additionalInfo?.takeIf { it.isNotBlank() } ?: "{}")
}
