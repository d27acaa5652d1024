package com.quaderel.app.base.networkobserver

/**
 * The state of a network call as the UI shows it: loading, or the kind of failure.
 */
sealed class NetworkUIModel {
    object Loading : NetworkUIModel()
    object LoadingHidden : NetworkUIModel()
    object NoInternet : NetworkUIModel()
    object ServerUnavailable : NetworkUIModel()
    object InvalidRefreshToken : NetworkUIModel()
    data class Error(val message: String) : NetworkUIModel()
    data class InvasiveError(val errorMessage: String) : NetworkUIModel()
    data class NotAuthorized(val message: String) : NetworkUIModel()
    data class NotFound(val message: String) : NetworkUIModel()
    /** The session is no longer authenticated. */
    data class NetworkUIModelOffline(val message: String?) : NetworkUIModel()
    data class Offline(val message: String) : NetworkUIModel()
    /** The event (if the call named one) needs a valid access code. */
    data class AccessCodeInvalid(val eventId: Int?) : NetworkUIModel()
}
