/*
 * Checks the form validation use cases. Most turn a stream of inputs into a stream of Booleans and
 * also hand a typed result to a callback, while the country check emits edit-profile models
 * instead. Inputs arrive either all at once through Observable.just or one at a time through
 * PublishSubjects, so a test can check when a result appears as well as what it is. Asserting both
 * the stream and the callback's record checks that they agree item for item.
 */
package com.quaderel.domain.validation

import com.quaderel.domain.settings.editprofile.CountryValidationUseCase
import com.quaderel.domain.settings.editprofile.EditProfileDomainModel
import com.quaderel.domain.validation.ValidationResultDomainModel.Accepted
import com.quaderel.domain.validation.ValidationResultDomainModel.Checked
import com.quaderel.domain.validation.ValidationResultDomainModel.InvalidEmail
import com.quaderel.domain.validation.ValidationResultDomainModel.InvalidFirstName
import com.quaderel.domain.validation.ValidationResultDomainModel.InvalidLastName
import com.quaderel.domain.validation.ValidationResultDomainModel.InvalidResult
import com.quaderel.domain.validation.ValidationResultDomainModel.Rejected
import com.quaderel.domain.validation.ValidationResultDomainModel.Unchecked
import com.quaderel.domain.validation.ValidationResultDomainModel.ValidEmail
import com.quaderel.domain.validation.ValidationResultDomainModel.ValidFirstName
import com.quaderel.domain.validation.ValidationResultDomainModel.ValidLastName
import com.quaderel.domain.validation.ValidationResultDomainModel.ValidResult
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.GdprCheckBoxValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordsEqualityUseCase
import com.quaderel.domain.validation.usecase.PhoneValidationUseCase
import com.quaderel.domain.validation.usecase.TermsCheckBoxValidationUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ValidationRulesTest {

    @Test
    fun passwordsMustMatchAndAreRecheckedOnEveryChange() {
        val first = PublishSubject.create<String>()
        val second = PublishSubject.create<String>()
        val reported = mutableListOf<Boolean>()
        // The callback receives the same Boolean the stream emits, so reported should match
        // results.
        val results = PasswordsEqualityUseCase().execute(first, second) { reported.add(it) }.test()

        first.onNext("secret1")
        // Nothing is emitted yet, because a comparison needs at least one value from each subject.
        results.assertNoValues()
        second.onNext("secret2")
        second.onNext("secret1")
        first.onNext("other")

        // Each later change on either side compares against the latest value of the other.
        // secret1/secret2 gives false, secret1/secret1 gives true, and other/secret1 gives false.
        results.assertValues(false, true, false)
        assertEquals(listOf(false, true, false), reported)
    }

    @Test
    fun credentialsAreValidOnlyWhenEverySourceIsValid() {
        val email = PublishSubject.create<Boolean>()
        val password = PublishSubject.create<Boolean>()
        // There is no callback here, and nothing is emitted until both sources have given a value.
        val results = CredentialsValidationUseCase().execute(email, password).test()

        email.onNext(true)
        password.onNext(false)
        password.onNext(true)
        email.onNext(false)

        // After both sources have started, each change emits the AND of the latest pair.
        // true,false gives false; true,true gives true; false,true gives false.
        results.assertValues(false, true, false)
    }

    @Test
    fun emailIsTrimmedAndMustHaveAUserAndADottedDomain() {
        val reported = mutableListOf<ValidationResultDomainModel>()
        // The first address passes only because its surrounding spaces are trimmed. The others are
        // rejected: a domain without a dot, a domain starting with a hyphen, and a space in the
        // user part.
        EmailValidationUseCase()
            .execute(Observable.just(" ann.lee+events@mail.example.com ", "ann@localhost", "ann@-mail.com", "ann lee@mail.com")) { reported.add(it) }
            .test()
            .assertValues(true, false, false, false)
        assertEquals(listOf(ValidEmail, InvalidEmail, InvalidEmail, InvalidEmail), reported)
    }

    @Test
    fun passwordNeedsAtLeastSixCharacters() {
        val reported = mutableListOf<ValidationResultDomainModel>()
        // These two inputs sit on the boundary of the length rule: five characters fail and six
        // pass.
        PasswordValidationUseCase().execute(Observable.just("12345", "123456")) { reported.add(it) }
            .test()
            .assertValues(false, true)
        assertEquals(listOf(InvalidResult, ValidResult), reported)
    }

    @Test
    fun namesMustNotBeBlank() {
        val reported = mutableListOf<ValidationResultDomainModel>()
        // A string of spaces counts as blank, just as the empty string does for the last name.
        FirstNameValidationUseCase().execute(Observable.just("  ", "Ann")) { reported.add(it) }
            .test().assertValues(false, true)
        LastNameValidationUseCase().execute(Observable.just("", "Lee")) { reported.add(it) }
            .test().assertValues(false, true)
        assertEquals(listOf(InvalidFirstName, ValidFirstName, InvalidLastName, ValidLastName), reported)
    }

    @Test
    fun phoneMayBeEmptyButOtherwiseMustBeANumber() {
        // Blank input passes because the phone is optional. A number with +, spaces, brackets and
        // hyphens passes, while "123" and a number containing letters are rejected.
        PhoneValidationUseCase()
            .execute(Observable.just(" ", "+48 (12) 345-67-89", "123", "12ab5678")) {}
            .test()
            .assertValues(true, true, false, false)
    }

    @Test
    fun consentBoxesPassOnlyWhenTicked() {
        val reported = mutableListOf<ValidationResultDomainModel>()
        GdprCheckBoxValidationUseCase().execute(Observable.just(false, true)) { reported.add(it) }
            .test().assertValues(false, true)
        TermsCheckBoxValidationUseCase().execute(Observable.just(false, true)) { reported.add(it) }
            .test().assertValues(false, true)
        // Each box reports its own pair of results: Unchecked/Checked for the GDPR box and
        // Rejected/Accepted for the terms box.
        assertEquals(listOf(Unchecked, Checked, Rejected, Accepted), reported)
    }

    @Test
    fun countryIsAcceptedAutocompletedOrCutBackToAKnownName() {
        // The default locale is pinned to US so the result does not depend on the machine's
        // locale. The finally block restores it so later tests see the original default.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val reported = mutableListOf<EditProfileDomainModel>()
            CountryValidationUseCase()
                .execute(Observable.just(" Poland ", "poland", "Polandxy", "Xyzzy")) { reported.add(it) }
                .test()
                .assertValues(
                    EditProfileDomainModel.Valid,
                    EditProfileDomainModel.Autocomplete("Poland"),
                    EditProfileDomainModel.Partial("Poland"),
                    EditProfileDomainModel.Partial("")
                )
            // The callback receives one model per input, so four here.
            assertEquals(4, reported.size)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
