package com.quaderel.app.ui.event.quiz.question

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

/** The quiz component's id, as this screen names it. */
internal val ComponentDomainModel.componentId: Int get() = id

internal val EventColorsDomainModel.primaryTextColor: String get() = mainTextColor

internal val EventColorsDomainModel.accentColor: String get() = darkColor
