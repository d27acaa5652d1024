/*
 * Wraps domain models from several features in one closed type, so mixed search results can share
 * one list and be handled with an exhaustive when. Each subclass carries exactly one model, and
 * speakers come in through a companion factory that wraps them in SpeakerPerson so they use the
 * person variant.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.SpeakerPerson
import com.quaderel.domain.tickets.model.TicketReservationSearchResultItem
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel

/**
 * Because the class is sealed, every subclass is declared here, and a when over SearchResult
 * without an else must cover all eleven.
 */
sealed class SearchResult {
    data class EventResult(val event: EventDomainModel) : SearchResult()
    /**
     * Typed to the IPerson interface, so any person model, including a wrapped speaker, fits this
     * one variant.
     */
    data class PersonResult(val person: IPerson) : SearchResult()
    data class ExhibitorResult(val exhibitor: ExhibitorDomainModel) : SearchResult()
    data class SessionResult(val session: AgendaSessionDomainModel) : SearchResult()
    data class AudioVisualResult(val audioVisual: AudioVisualDomainModel) : SearchResult()
    data class VenueResult(val venue: VenueDomainModel) : SearchResult()
    data class ResourceResult(val resource: ResourceDomainModel) : SearchResult()
    data class InteractiveMapResult(val location: InteractiveMapLocationDomainModel) : SearchResult()
    data class TicketReservationResult(val ticketReservationSearchResult: TicketReservationSearchResultItem) : SearchResult()
    data class CheckInUserResult(val user: UserDomainModel) : SearchResult()
    data class PartnerResult(val partner: PartnerDomainModel) : SearchResult()

    /**
     * The factory shares its name with the PersonResult class: a SpeakerDomainModel argument
     * selects it by overload, while an IPerson argument reaches the constructor.
     */
    companion object {
        /** A speaker as a person result. */
        fun PersonResult(speaker: SpeakerDomainModel) = PersonResult(SpeakerPerson(speaker))
    }
}
