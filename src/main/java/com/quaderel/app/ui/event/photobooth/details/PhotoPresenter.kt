/*
 * Holds one photo of a photo booth for the detail screen. initialize fetches the photo into
 * photoLiveData, and toggleLike and reportPhoto send calls built from the stored component and
 * that photo. Outcomes of those calls reach the screen once through stateLiveData, while errors
 * and loading go to networkLiveData and loadingScreenLiveData. Everything subscribed sits in one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.quaderel.app.ui.event.photobooth.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.ui.event.photobooth.PhotoBoothUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.PhotoBoothPhotoIdDomainBody
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.photobooth.model.UpdatePhotoIsLikedStatusDomainBody
import com.quaderel.domain.photobooth.usecase.AttachmentUseCase
import com.quaderel.domain.photobooth.usecase.PhotoDetailUseCase
import com.quaderel.domain.photobooth.usecase.PhotoUseCase
import com.quaderel.domain.photobooth.usecase.SessionUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * One stored photo of a photo booth: shown as it changes, liked, unliked or reported.
 */
class PhotoPresenter(
    private val _photoDetailUseCase: PhotoDetailUseCase,
    private val _reportPhotoUseCase: AttachmentUseCase,
    _loadPhotosUseCase: SessionUseCase,
    private val _likePhotoUseCase: PhotoUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _component: ComponentDomainModel

    val photoLiveData = MutableLiveData<PhotoBoothDomainModel>()
    val stateLiveData = SingleLiveEvent<PhotoBoothUIModel>()
    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()

    fun initialize(component: ComponentDomainModel, photoId: Int) {
        // Runs once per view model, so a second call, such as after the fragment's view is
        // recreated, neither replaces the component nor fetches again.
        if (this::_component.isInitialized) return
        _component = component
        // setValue throws off the main thread, so this needs the use case to emit on it.
        _compositeDisposable.add(
            _photoDetailUseCase.execute(PhotoBoothPhotoIdDomainBody(photoId))
                .subscribe({ photoLiveData.value = it }, { networkLiveData.onError(it) })
        )
    }

    fun isPhotoOwner(photo: PhotoBoothDomainModel): Boolean =
        _storageRepository.getCurrentLoggedInUserId() == photo.owner.id

    /** Likes the photo, or unlikes it when already liked. */
    fun toggleLike() {
        // Nothing happens until the photo has loaded. Example: with likedByMe true, the body asks
        // for false, which is an unlike.
        val photo = photoLiveData.value ?: return
        // A null success means a like shows no message, and photoLiveData is not changed by this
        // call.
        _compositeDisposable.add(
            _likePhotoUseCase.execute(
                UpdatePhotoIsLikedStatusDomainBody(_component.eventId, _component.id, photo.id, !photo.likedByMe)
            ).subscribeWith(actionObserver(null))
        )
    }

    fun reportPhoto() {
        // Nothing happens before the photo has loaded; success posts ReportSuccess once.
        val photo = photoLiveData.value ?: return
        _compositeDisposable.add(
            _reportPhotoUseCase.execute(ReportPhotoDomainBody(_component.eventId, _component.id, photo.id))
                .subscribeWith(actionObserver(PhotoBoothUIModel.ReportSuccess))
        )
    }

    private fun actionObserver(success: PhotoBoothUIModel?) =
        object : NetworkSingleObserver<Boolean>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING) {
            override fun doExtraOnSuccess(response: Boolean) {
                success?.let { stateLiveData.value = it }
            }

            override fun doExtraOnError(error: Throwable) {
                // NotAuthenticatedException, or any subclass of it, becomes AuthorizeRequired,
                // which the fragment answers with authorize. Any other error is shown through its
                // message.
                stateLiveData.value = if (error is RestApiException.NotAuthenticatedException) {
                    PhotoBoothUIModel.AuthorizeRequired
                } else {
                    PhotoBoothUIModel.InvasiveError(error)
                }
            }
        }

    override fun onCleared() {
        super.onCleared()
        // dispose also disposes anything added to the composite later.
        _compositeDisposable.dispose()
    }
}
