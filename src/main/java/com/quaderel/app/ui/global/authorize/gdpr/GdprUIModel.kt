package com.quaderel.app.ui.global.authorize.gdpr

/**
 * Per-checkbox results (terms: PrivacyAccepted/PrivacyRejected, GDPR: ConsentValid/ConsentInvalid)
 * and the state of the register button (Loading, Invalid, Valid).
 */
sealed class GdprUIModel {
    object Loading : GdprUIModel()
    object Invalid : GdprUIModel()
    object Valid : GdprUIModel()
    object PrivacyAccepted : GdprUIModel()
    object PrivacyRejected : GdprUIModel()
    object ConsentValid : GdprUIModel()
    object ConsentInvalid : GdprUIModel()
}
