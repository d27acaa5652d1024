/*
 * Sealed root type for the states the gamification view model publishes.
 */
package com.quaderel.app.ui.event.gamification

sealed class GamificationUIModel
