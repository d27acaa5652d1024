package com.quaderel.domain.factories

import com.quaderel.domain.event.usecase.EventUseCaseProvider

/** The dashboard's name for the use case that loads the start screen's groups of events. */
typealias InitializationUseCase = EventUseCaseProvider
