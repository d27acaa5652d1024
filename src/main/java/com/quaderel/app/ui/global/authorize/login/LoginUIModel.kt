/*
 * Login screen states: an error or validity per field, the login button enabled or disabled, and
 * all fields valid together.
 */
package com.quaderel.app.ui.global.authorize.login

sealed class LoginUIModel {
    object LoginUIModelEmailError : LoginUIModel()
    object LoginUIModelPasswordError : LoginUIModel()
    object LoginUIModelEmailValid : LoginUIModel()
    object LoginUIModelPasswordValid : LoginUIModel()
    object LoginUIModelEnableButton : LoginUIModel()
    object LoginUIModelDisableButton : LoginUIModel()
    object LoginUIModelFieldsValid : LoginUIModel()
}
