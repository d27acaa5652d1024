/*
 * Results the forgot-password screen renders: a valid or invalid e-mail, and a sent reminder.
 */
package com.quaderel.app.ui.global.authorize.forgot

sealed class ForgotPasswordUIModel {
    object ValidEmail : ForgotPasswordUIModel()
    object InvalidEmail : ForgotPasswordUIModel()
    object EmailSent : ForgotPasswordUIModel()
}
