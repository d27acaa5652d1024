package com.quaderel.domain.event.usecase

import com.quaderel.domain.booking.summary.BookingSummary

/** The screens' name for the use case that pages the events of an event group. */
typealias GetEventsUseCase = BookingSummary

/** The screens' name for the use case that pages the events near a place. */
typealias GetEventsNearYouUseCase = RemoteEventCallUseCase
