/*
 * Gives the question screen its own names for two of the event's colours.
 */
package com.quaderel.app.ui.event.quiz.question

import com.quaderel.domain.event.model.EventColorsDomainModel

internal val EventColorsDomainModel.primaryTextColor: String get() = mainTextColor

internal val EventColorsDomainModel.accentColor: String get() = darkColor
