/*
 * Defines a closed set of search kinds. Each one fixes a request code and carries the ids its
 * search needs. SearchActivity picks its adapter and result extras by subtype, and SearchViewModel
 * picks its data source the same way. Parcelling writes the whole object through Java
 * serialization, so every property of every subtype must itself be Serializable. The singleton
 * objects come back as new instances after unparcelling: is checks still match them, but identity
 * comparisons do not.
 */
package com.quaderel.app.ui.global.search

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/**
 * What the search screen searches, and the request code its result comes back under. Passed to
 * the search screen in its Intent (parcelled through its serialized form).
 */
sealed class SearchConfig(val requestCode: Int) : Parcelable, Serializable {

    /**
     * Each subtype has a distinct request code, from 420 to 443 with gaps; 438 sits out of order
     * further down.
     */
    object DashboardSearchConfig : SearchConfig(420)
    object MyEventsSearchConfig : SearchConfig(421)
    data class EventsNearYouSearchConfig(val coordinates: Pair<Double, Double>) : SearchConfig(422)
    object FriendsSearchConfig : SearchConfig(423)
    data class SeeAllEventsSearchConfig(val eventId: Int) : SearchConfig(424)
    data class ExhibitorSearchConfig(val componentId: Int, val locationId: Int?) : SearchConfig(425)
    data class AudioVisualsSearchConfig(val eventId: Int, val eventColors: EventColorsDomainModel) : SearchConfig(426)
    object GeneralScheduleSearchConfig : SearchConfig(427)
    data class AudioVisualsCategorySearchConfig(val categoryId: Int, val eventColors: EventColorsDomainModel) : SearchConfig(428)
    object MyScheduleSearchConfig : SearchConfig(429)
    data class SpeakersSearchConfig(val eventId: Int) : SearchConfig(435)
    data class VenuesSearchConfig(val eventId: Int) : SearchConfig(436)
    data class ResourcesSearchConfig(
        val selectedCategoryID: Int,
        val fromCategoryFragment: Boolean,
        val eventID: Int
    ) : SearchConfig(437)
    data class InteractiveMapSearchConfig(val mapId: Int) : SearchConfig(439)
    object TicketReservationSearchConfig : SearchConfig(440)
    data class UserCheckInSearchConfig(val source: CheckInUserSourceDomainModel) : SearchConfig(441)
    data class PartnersSearchConfig(val eventId: Int) : SearchConfig(442)
    data class ComponentAttendeesSearchConfig(val eventId: Int, val componentId: Int) : SearchConfig(443)
    /** The attendees of an event, or of one of its sessions. */
    data class AttendeesSearchConfig(val source: AttendeesSource) : SearchConfig(438) {
        // The when has no else branch, so a new AttendeesSource kind will need a branch here
        // before it compiles.
        val eventId: Int get() = when (source) {
            is AttendeesSource.Event -> source.eventId
            is AttendeesSource.Session -> source.eventId
        }
        // Null for a whole-event search. The attendees search body receives it as its session id.
        val agendaSessionId: Int? get() = (source as? AttendeesSource.Session)?.sessionId
    }

    /**
     * Zero, because the parcel never holds file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds a single serialized object. CREATOR reads it back and casts it to
        // SearchConfig.
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchConfig> {
            override fun createFromParcel(source: Parcel): SearchConfig = source.readSerializable() as SearchConfig
            override fun newArray(size: Int): Array<SearchConfig?> = arrayOfNulls(size)
        }
    }
}
