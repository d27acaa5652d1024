package com.quaderel.app.ui.event.partners

import com.quaderel.domain.component.model.ComponentDomainModel

/** A component's name, as the menu shows it. */
internal val ComponentDomainModel.name: String get() = label
