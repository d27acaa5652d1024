/*
 * Builds https deep-link strings for event screens and ticket QR codes with OkHttp's
 * HttpUrl.Builder. The destination methods start from a shared base of host, "app" and a fixed
 * application id. They then append event and component segments, and add deeper segments only when
 * the matching ids are non-null. Each call gets a fresh builder, so calls share no state. With
 * trimToValid set, the built string is passed through DeepLinkHelper.trimToValidDeepLink before it
 * is returned. The two ticket methods skip that step and take the application id from the ticket's
 * event.
 */
package com.quaderel.app.common.deeplink

import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import okhttp3.HttpUrl

class DeepLinkBuilder {

    private companion object {
        fun getDeepLinkBuilder(): HttpUrl.Builder {
            val urlBuilder = HttpUrl.Builder()

            // The last segment is the application id
            urlBuilder
                .scheme("https")
                .host("deeplinks.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment("20")

            return urlBuilder
        }
    }

    object Event {

        fun getFeedWallDestination(
            eventId: Int,
            componentId: Int,
            channelId: Int?,
            threadId: Int?,
            trimToValid: Boolean
        ): String {
            val urlBuilder = getDeepLinkBuilder()

            urlBuilder
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())

            // Without a channelId the link ends at the component segment.
            if (channelId != null) {
                urlBuilder
                    .addEncodedPathSegment("feed_wall_component")
                    .addEncodedPathSegment(channelId.toString())

                // The thread segments sit inside the channel check, so a threadId passed without a
                // channelId is dropped.
                if (threadId != null) {
                    urlBuilder
                        .addEncodedPathSegment("threads")
                        .addEncodedPathSegment(threadId.toString())
                }
            }

            // Both branches build the same URL; only the trim step differs.
            return if (trimToValid) {
                DeepLinkHelper.trimToValidDeepLink(urlBuilder.build().toString())
            } else {
                urlBuilder.build().toString()
            }
        }

        /**
         * The agenda segments are added only for a non-null sessionId; otherwise the link stops at
         * the component.
         */
        fun getAgendaDestination(
            eventId: Int,
            componentId: Int,
            sessionId: Int?,
            trimToValid: Boolean
        ): String {
            val urlBuilder = getDeepLinkBuilder()

            urlBuilder
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())


            if (sessionId != null) {
                urlBuilder
                    .addEncodedPathSegment("agenda_component")
                    .addEncodedPathSegment(sessionId.toString())
            }

            return if (trimToValid) {
                DeepLinkHelper.trimToValidDeepLink(urlBuilder.build().toString())
            } else {
                urlBuilder.build().toString()
            }
        }

        /**
         * The room segment compares the two user ids as strings while ignoring case, so the order
         * is lexicographic: ids "9" and "10" give users_10_9. When the ids compare equal, the else
         * branch puts secondUser first, which yields the same text either way.
         */
        fun getBusinessMatchingMeetingVideoCallDestination(
            eventId: Int,
            componentId: Int,
            meeting: BusinessMatchingMeetingDomainModel,
            trimToValid: Boolean
        ): String {
            val urlBuilder = getDeepLinkBuilder()

            // Both user ids are put in a fixed order so each side builds the same room name
            urlBuilder
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
                .addEncodedPathSegment("business_matching_component")
                .addEncodedPathSegment("accepted")
                .addEncodedPathSegment("room")
                .addEncodedPathSegment(
                    if (meeting.firstUser.id.compareTo(meeting.secondUser.id, true) < 0) {
                        "users" + "_" + meeting.firstUser.id + "_" + meeting.secondUser.id
                    } else {
                        "users" + "_" + meeting.secondUser.id + "_" + meeting.firstUser.id
                    }
                )

            return if (trimToValid) {
                DeepLinkHelper.trimToValidDeepLink(urlBuilder.build().toString())
            } else {
                urlBuilder.build().toString()
            }
        }

        /**
         * mapId is always appended, while the locations segments depend on locationId being
         * non-null.
         */
        fun getInteractiveMapDestination(
            eventId: Int,
            componentId: Int,
            mapId: Int,
            locationId: Int?,
            trimToValid: Boolean
        ): String {
            val urlBuilder = getDeepLinkBuilder()

            urlBuilder
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
                .addEncodedPathSegment("interactive_map_component")
                .addEncodedPathSegment(mapId.toString())

            if (locationId != null) {
                urlBuilder
                    .addEncodedPathSegment("locations")
                    .addEncodedPathSegment(locationId.toString())
            }

            return if (trimToValid) {
                DeepLinkHelper.trimToValidDeepLink(urlBuilder.build().toString())
            } else {
                urlBuilder.build().toString()
            }
        }

        /**
         * This method builds its own base from ticket.event.appId rather than the fixed
         * application id and never trims the result. The reservation id and then the ticket code
         * close the path.
         */
        fun getQrCodeFromEventTicketReservation(ticket: EventTicketReservationDomainModel): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host("deeplinks.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment(ticket.event.appId.toString())
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(ticket.event.id.toString())
                .addEncodedPathSegment("reservations")
                .addEncodedPathSegment(ticket.id.toString())
                .addEncodedPathSegment(ticket.code).build()
                .toString()
        }

        /**
         * Has the same shape as the event ticket link, with the session's component and agenda
         * session segments placed before the reservation segments.
         */
        fun getQrCodeFromAgendaSessionTicketReservation(ticket: AgendaSessionTicketReservationDomainModel): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host("deeplinks.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment(ticket.event.appId.toString())
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(ticket.event.id.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(ticket.session.componentId.toString())
                .addEncodedPathSegment("agenda_component")
                .addEncodedPathSegment(ticket.session.id.toString())
                .addEncodedPathSegment("reservations")
                .addEncodedPathSegment(ticket.id.toString())
                .addEncodedPathSegment(ticket.code).build()
                .toString()
        }
    }
}
