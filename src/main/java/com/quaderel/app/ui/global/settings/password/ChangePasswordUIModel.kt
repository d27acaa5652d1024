/*
 * Data-free success outcome sent to the password-change screen.
 */
package com.quaderel.app.ui.global.settings.password

sealed class ChangePasswordUIModel {
    object ChangePasswordSuccess : ChangePasswordUIModel()
}
