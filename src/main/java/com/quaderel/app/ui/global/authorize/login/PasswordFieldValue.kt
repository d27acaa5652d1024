package com.quaderel.app.ui.global.authorize.login

/** How the password field reads after the user stops typing. */
enum class PasswordFieldValue { EMPTY, INVALID, VALID }
