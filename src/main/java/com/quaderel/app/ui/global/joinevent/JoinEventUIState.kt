/*
 * A sealed set of join steps the screen reacts to: success, missing components, authorization and
 * access-code prompts and validation, white-list and general errors, and download progress as a
 * percentage.
 */
package com.quaderel.app.ui.global.joinevent

/** Steps of joining an event that the join screen reacts to. */
sealed class JoinEventUIState {
    object JoinSuccess : JoinEventUIState()
    object NoComponents : JoinEventUIState()
    object AuthorizationRequired : JoinEventUIState()
    object AccessCodeValidated : JoinEventUIState()
    data class ShowAccessCodeInput(val hasFailed: Boolean) : JoinEventUIState()
    data class ShowWhiteListError(val message: String) : JoinEventUIState()
    data class ShowError(val message: String) : JoinEventUIState()
    data class UpdateProgress(val percentage: Int) : JoinEventUIState()
}
