package com.quaderel.app.ui.event.audiovisuals

import com.quaderel.domain.component.model.ComponentDomainModel

/** A component's title, as the menu shows it. */
internal val ComponentDomainModel.title: String get() = label
