/*
 * Turns a failed call's Throwable into a NetworkUIModel posted to observers, with a mode that
 * filters what gets posted. ONLY_LOADING posts nothing, WITHOUT_OFFLINE skips the no-internet and
 * server-unavailable models, and ALL posts any match. A Throwable that matches none of the checks
 * posts nothing.
 */
package com.quaderel.app.base.networkobserver

import androidx.lifecycle.MutableLiveData
import com.quaderel.domain.exceptions.RestApiException

class NetworkLiveData : MutableLiveData<NetworkUIModel>() {
    fun onError(throwable: Throwable, networkObserverMode: NetworkObserverMode = NetworkObserverMode.ALL) {
        if (networkObserverMode != NetworkObserverMode.ONLY_LOADING) {
            if (throwable is RestApiException.RequestException) {
                // Only the first error is used, and first() throws if the errors collection is
                // empty. The key "invalid_refresh_token" gets its own model, and any other key
                // gets an Error with that error's message.
                when(throwable.errors.first().key) {
                    "invalid_refresh_token" -> { postValue(NetworkUIModel.InvalidRefreshToken)
                    }
                    else -> postValue(NetworkUIModel.Error(throwable.errors.first().message))
                }
            } else if (throwable is RestApiException.NotAuthorizedException) {
                postValue(NetworkUIModel.NotAuthorized(throwable.errors.first().message))
            } else if (throwable is RestApiException.WhiteListException) {
                postValue(NetworkUIModel.NotAuthorized(throwable.errors.first().message))
            } else if (throwable is RestApiException.NotAuthenticatedException) {
                // Uses the exception's own message rather than its first error.
                postValue(NetworkUIModel.NetworkUIModelOffline(throwable.message))
            } else if (throwable is RestApiException.NotFoundException) {
                postValue(NetworkUIModel.NotFound(throwable.errors.first().message))
            } else if (throwable is RestApiException.AccessCodeInvalid) {
                postValue(NetworkUIModel.AccessCodeInvalid(throwable.eventId))
            }
            // Runs after the chain above rather than inside it, so WITHOUT_OFFLINE can drop only
            // these two cases.
            if (networkObserverMode != NetworkObserverMode.WITHOUT_OFFLINE) {
                if (throwable is RestApiException.NoInternetException) {
                    postValue(NetworkUIModel.NoInternet)
                } else if (throwable is RestApiException.ServerUnavailableException) {
                    postValue(NetworkUIModel.ServerUnavailable)
                }
            }
        }
    }

    /** The view models' name for [onError]. */
    fun handleError(throwable: Throwable, networkObserverMode: NetworkObserverMode = NetworkObserverMode.ALL) =
        onError(throwable, networkObserverMode)
}
