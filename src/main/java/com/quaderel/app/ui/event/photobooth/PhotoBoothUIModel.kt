package com.quaderel.app.ui.event.photobooth

sealed class PhotoBoothUIModel {

    /** A page of photos arrived: whether more follow and where the next page starts. */
    data class PhotosLoaded(val isMore: Boolean, val lastPhotoTimestamp: Long?) : PhotoBoothUIModel()

    object RefreshSuccess : PhotoBoothUIModel()

    object RefreshError : PhotoBoothUIModel()

    object UploadSuccess : PhotoBoothUIModel()

    object DeleteSuccess : PhotoBoothUIModel()

    object ReportSuccess : PhotoBoothUIModel()

    data class InvasiveError(val throwable: Throwable) : PhotoBoothUIModel()

    object AuthorizeRequired : PhotoBoothUIModel()
}
