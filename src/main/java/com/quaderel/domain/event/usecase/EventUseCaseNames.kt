package com.quaderel.domain.event.usecase

import com.quaderel.domain.booking.summary.BookingSummary

/** The screens' name for the use case that pages the events of an event group. */
typealias GetEventsUseCase = BookingSummary

/** The screens' name for the use case that pages the events near a place. */
typealias GetEventsNearYouUseCase = RemoteEventCallUseCase

/** The join screen's name for the use case that checks an event's access code. */
typealias ValidateAccessCodeUseCase = RemoteEventCommandUseCase

/** The whitelist dialog's name for the use case that asks to be put on an event's white list. */
typealias SendRequestForWhiteListUseCase = RemoteEventRequestUseCase
