/*
 * Names the one speaker that a load request is for.
 */
package com.quaderel.domain.speakers.usecase.body

data class LoadSpeakerDomainBody(val speakerId: Int)
