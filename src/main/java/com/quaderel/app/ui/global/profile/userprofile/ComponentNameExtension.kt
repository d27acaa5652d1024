package com.quaderel.app.ui.global.profile.userprofile

import com.quaderel.domain.component.model.ComponentDomainModel

/** The server's name of the component's kind, as the profile's filters read it. */
internal val ComponentDomainModel.componentName: String get() = componentType
