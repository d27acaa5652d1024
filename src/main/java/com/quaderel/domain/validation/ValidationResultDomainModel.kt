/*
 * Closed set of singleton results that the validation use cases report per field through their
 * callback. Members come in pairs such as ValidFirstName and InvalidFirstName; the password check
 * uses ValidResult and InvalidResult.
 */
package com.quaderel.domain.validation

/**
 * The outcome of one form field's check, per field, so the screen can show the matching message.
 */
sealed class ValidationResultDomainModel {
    /**
     * Each member is an object, so exactly one instance exists and the use cases test results with
     * is.
     */
    object ValidEmail : ValidationResultDomainModel()
    object InvalidEmail : ValidationResultDomainModel()
    object ValidResult : ValidationResultDomainModel()
    object InvalidResult : ValidationResultDomainModel()
    object ValidFirstName : ValidationResultDomainModel()
    object InvalidFirstName : ValidationResultDomainModel()
    object ValidLastName : ValidationResultDomainModel()
    object InvalidLastName : ValidationResultDomainModel()
    object ValidPhone : ValidationResultDomainModel()
    object InvalidPhone : ValidationResultDomainModel()
    object Checked : ValidationResultDomainModel()
    object Unchecked : ValidationResultDomainModel()
    object Accepted : ValidationResultDomainModel()
    object Rejected : ValidationResultDomainModel()
    object CredentialsValid : ValidationResultDomainModel()
    object CredentialsInvalid : ValidationResultDomainModel()
}
