/*
 * Authorization outcome for the UI: authorized, or GDPR not accepted, carrying its source type.
 */
package com.quaderel.app.ui.global.authorize

import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType

sealed class AuthorizationUIModel {
    object UserAuthorized : AuthorizationUIModel()
    data class GdprNotAccepted(val gdprSourceType: GdprSourceType) : AuthorizationUIModel()
}
