package com.quaderel.app.ui.event.speakers.recycler

import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.SpeakerPerson

/** Shows a speaker in the person row, as a person. */
internal fun PersonView.setPerson(speaker: SpeakerDomainModel) = setPerson(SpeakerPerson(speaker))
