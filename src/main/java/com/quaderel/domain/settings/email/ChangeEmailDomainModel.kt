/*
 * A sealed result whose only case is the Success singleton.
 */
package com.quaderel.domain.settings.email

sealed class ChangeEmailDomainModel {
    object Success : ChangeEmailDomainModel()
}
