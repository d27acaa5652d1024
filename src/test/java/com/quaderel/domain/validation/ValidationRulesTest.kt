package com.quaderel.domain.validation

import com.quaderel.domain.validation.usecase.PasswordsEqualityUseCase
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationRulesTest {

    @Test
    fun passwordsMustMatchAndAreRecheckedOnEveryChange() {
        val first = PublishSubject.create<String>()
        val second = PublishSubject.create<String>()
        val reported = mutableListOf<Boolean>()
        val results = PasswordsEqualityUseCase().execute(first, second) { reported.add(it) }.test()

        first.onNext("secret1")
        results.assertNoValues()
        second.onNext("secret2")
        second.onNext("secret1")
        first.onNext("other")

        results.assertValues(false, true, false)
        assertEquals(listOf(false, true, false), reported)
    }

    @Test
    fun credentialsAreValidOnlyWhenEverySourceIsValid() {
        val email = PublishSubject.create<Boolean>()
        val password = PublishSubject.create<Boolean>()
        val results = CredentialsValidationUseCase().execute(email, password).test()

        email.onNext(true)
        password.onNext(false)
        password.onNext(true)
        email.onNext(false)

        results.assertValues(false, true, false)
    }
}
