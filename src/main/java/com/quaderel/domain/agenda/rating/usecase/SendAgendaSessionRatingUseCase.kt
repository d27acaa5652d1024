package com.quaderel.domain.agenda.rating.usecase

import com.quaderel.domain.agenda.factory.speaker.SpeakerDetail

/**
 * Sends the user's rating of a session.
 */
typealias SendAgendaSessionRatingUseCase = SpeakerDetail
