/*
 * Models the UI result of an email change, with success as its only case.
 */
package com.quaderel.app.ui.global.settings.email

sealed class ChangeEmailUIModel {
    object ChangeEmailSuccess: ChangeEmailUIModel()
}
