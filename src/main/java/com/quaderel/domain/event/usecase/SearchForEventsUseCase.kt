package com.quaderel.domain.event.usecase

/** The events search, as the search screens name it. */
typealias SearchForEventsUseCase = RemoteEventQueryUseCase
