/*
 * Sealed root type for the timer screen states carried by stateLiveData.
 */
package com.quaderel.app.ui.event.gamification.timer

sealed class GamificationTimerUIModel {
}
