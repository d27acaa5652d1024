/*
 * Closed set of singleton registration states: a valid and an invalid object for each of four
 * fields, plus three overall credential outcomes.
 */
package com.quaderel.app.ui.global.authorize.register

/**
 * Sealed, so a when over these objects can be exhaustive without an else branch.
 */
sealed class RegisterUIModel {
    object ValidFirstName : RegisterUIModel()
    object InvalidFirstName : RegisterUIModel()
    object ValidLastName : RegisterUIModel()
    object InvalidLastName : RegisterUIModel()
    object InvalidEmail : RegisterUIModel()
    object InvalidPassword : RegisterUIModel()
    object ValidEmail : RegisterUIModel()
    object ValidPassword : RegisterUIModel()
    object CredentialsValidationSuccess : RegisterUIModel()
    object ValidationIncomplete : RegisterUIModel()
    object CredentialsValidationError : RegisterUIModel()
}
