package com.quaderel.app.ui.global.authorize.login

/** How the e-mail field reads after the user stops typing. */
enum class EmailFieldValue { EMPTY, INVALID, VALID }
