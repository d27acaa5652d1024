package com.quaderel.app.ui.event.feedwall.post

import androidx.navigation.NavDirections
import com.quaderel.app.AppNavDirections
import com.quaderel.domain.component.model.ComponentDomainModel

/** Opens the component's feed wall again at the deep link (the channel posted to). */
internal fun AppNavDirections.Companion.forDeepLinkActivity(component: ComponentDomainModel, deepLink: String): NavDirections =
    AppNavDirections.feedWall(component, deepLink)
