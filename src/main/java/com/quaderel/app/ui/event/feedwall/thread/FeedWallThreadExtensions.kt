package com.quaderel.app.ui.event.feedwall.thread

import com.quaderel.domain.component.model.ComponentDomainModel

/** The component's label, as the screen names it. */
internal val ComponentDomainModel.name: String get() = label
