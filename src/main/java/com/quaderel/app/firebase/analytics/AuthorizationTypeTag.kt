package com.quaderel.app.firebase.analytics

/**
 * How a user signed in, as analytics logs it.
 */
enum class AuthorizationTypeTag(val tag: String) {
    EMAIL("email"),
    FACEBOOK("facebook"),
    LINKEDIN("linkedin")
}
