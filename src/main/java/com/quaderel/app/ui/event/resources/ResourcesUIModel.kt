/*
 * Singleton UI outcomes for a resources download: success or error.
 */
package com.quaderel.app.ui.event.resources

sealed class ResourcesUIModel {

    object ResourcesDownloadedSuccessfully : ResourcesUIModel()

    object ResourcesDownloadError : ResourcesUIModel()
}
