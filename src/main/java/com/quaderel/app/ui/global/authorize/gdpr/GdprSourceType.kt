package com.quaderel.app.ui.global.authorize.gdpr

import java.io.Serializable

/**
 * What the terms and GDPR screen completes once both boxes are ticked: the registration, or the
 * login that was refused for lack of consent.
 */
sealed class GdprSourceType : Serializable {
    data class Registration(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String
    ) : GdprSourceType()

    data class EmailLogin(val email: String, val password: String) : GdprSourceType()
    data class FacebookLogin(val fbAccessToken: String) : GdprSourceType()
    data class LinkedInLogin(val jwtToken: String) : GdprSourceType()
}
