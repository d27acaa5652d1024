package com.quaderel.domain.repository.storage

import io.reactivex.Single

interface SpeakersRepository {

    fun loadSpeaker(eventId: Int, speakerId: Int): Single<Boolean>
}
