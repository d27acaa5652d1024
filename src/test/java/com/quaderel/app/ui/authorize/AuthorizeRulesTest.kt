/*
 * Drives the sign-in and registration view models with hand-fed Rx subjects in place of real text
 * fields, then reads each LiveData once the main looper has run. Each test gets its view model
 * from AppViewModels and passes the subjects to the view model's observe method before pushing any
 * values, because a PublishSubject delivers only to current subscribers. After every push, a wait
 * whose condition already holds runs one idle pass of the main looper before the asserts.
 */
package com.quaderel.app.ui.authorize

import com.quaderel.app.ui.AppViewModels
import com.quaderel.app.ui.global.authorize.login.EmailFieldValue
import com.quaderel.app.ui.global.authorize.login.LoginUIModel
import com.quaderel.app.ui.global.authorize.login.LoginViewModel
import com.quaderel.app.ui.global.authorize.login.PasswordFieldValue
import com.quaderel.app.ui.global.authorize.register.RegisterUIModel
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in and registration forms: each field's error state and when the form may be sent. */
@RunWith(RobolectricTestRunner::class)
class AuthorizeRulesTest {
    private val app = AppViewModels()

    @After
    fun stop() = app.stop()

    @Test
    fun loginIsEnabledOnlyWhileBothFieldsAreValid() {
        val login = app.get(LoginViewModel::class.java)
        val email = PublishSubject.create<EmailFieldValue>()
        val password = PublishSubject.create<PasswordFieldValue>()
        // Subscribes before anything is sent; a value emitted on these subjects earlier would
        // reach no one and be lost.
        login.observeLoginCredentials(email, password)
        // Sends only on the subjects given; a null argument leaves that subject silent, so one
        // step can push a single field.
        fun step(e: EmailFieldValue? = null, p: PasswordFieldValue? = null) {
            e?.let { email.onNext(it) }
            p?.let { password.onNext(it) }
            // The condition is already true, so this is one 50 ms idle of the main looper that
            // lets the view model's results reach its LiveData.
            app.waitUntil("the form is checked") { true }
        }
        // An invalid e-mail and a valid password: the password passes on its own, but the button
        // must stay off.
        step(EmailFieldValue.INVALID, PasswordFieldValue.VALID)
        // The view reads the e-mail's state from passwordValidationLiveData and the button's from emailValidationLiveData.
        assertEquals(LoginUIModel.LoginUIModelEmailError, login.passwordValidationLiveData.value)
        assertEquals(LoginUIModel.LoginUIModelPasswordValid, login.validationLiveData.value)
        assertEquals(LoginUIModel.LoginUIModelDisableButton, login.emailValidationLiveData.value)
        // Fixing only the e-mail leaves both fields valid, and only then is the button enabled.
        step(e = EmailFieldValue.VALID)
        assertEquals(LoginUIModel.LoginUIModelEnableButton, login.emailValidationLiveData.value)
        // An empty password counts as an error, not as untouched, and turns the button off again.
        step(p = PasswordFieldValue.EMPTY)
        assertEquals(LoginUIModel.LoginUIModelPasswordError, login.validationLiveData.value)
        assertEquals(LoginUIModel.LoginUIModelDisableButton, login.emailValidationLiveData.value)
    }

    @Test
    fun registrationGoesOnOnlyWhenEveryFieldIsValid() {
        val register = app.get(RegisterViewModel::class.java)
        // Four subjects, in the order observeFirstStepRegistration takes them: first name, last
        // name, e-mail, password.
        val fields = List(4) { PublishSubject.create<String>() }
        register.observeFirstStepRegistration(fields[0], fields[1], fields[2], fields[3])
        // Lets the subscriptions settle before typing, since an earlier value would reach no
        // subscriber.
        app.waitUntil("the form is observed") { true }
        // Sends each value to the subject at its index; fewer values than fields send nothing on
        // the rest.
        fun type(vararg values: String) {
            values.forEachIndexed { i, v -> fields[i].onNext(v) }
            app.waitUntil("the form is checked") { true }
        }
        // A blank last name, an e-mail without a domain suffix and a five-character password each
        // fail; the first name passes. A single failing field is enough for the error result.
        type("Eve", " ", "eve@example", "12345")
        assertEquals(RegisterUIModel.ValidFirstName, register.firstNameValidationLiveData.value)
        assertEquals(RegisterUIModel.InvalidLastName, register.lastNameValidationLiveData.value)
        assertEquals(RegisterUIModel.InvalidEmail, register.emailValidationLiveData.value)
        assertEquals(RegisterUIModel.InvalidPassword, register.passwordValidationLiveData.value)
        assertEquals(RegisterUIModel.CredentialsValidationError, register.registerLiveData.value)

        // A six-character password passes where five characters failed, and with every field valid
        // the form may be sent.
        type("Eve", "Stone", "eve@example.com", "123456")
        assertEquals(RegisterUIModel.ValidLastName, register.lastNameValidationLiveData.value)
        assertEquals(RegisterUIModel.ValidEmail, register.emailValidationLiveData.value)
        assertEquals(RegisterUIModel.ValidPassword, register.passwordValidationLiveData.value)
        assertEquals(RegisterUIModel.CredentialsValidationSuccess, register.registerLiveData.value)

        // Only the first name is sent, now empty; the other three subjects stay quiet, and the
        // form result falls back to the error.
        type("")
        assertEquals(RegisterUIModel.InvalidFirstName, register.firstNameValidationLiveData.value)
        assertEquals(RegisterUIModel.CredentialsValidationError, register.registerLiveData.value)
    }
}
