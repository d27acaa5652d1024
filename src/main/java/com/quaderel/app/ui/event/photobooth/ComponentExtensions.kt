package com.quaderel.app.ui.event.photobooth

import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.component.model.ComponentDomainModel

/** The analytics tag of the screen the component opens. */
internal val ComponentDomainModel.tag: String get() = ViewTag.fromComponentType(componentType).tag
