/*
 * Drives the photo booth screen of one component. After initialize sets the component, photos
 * follows it as a paged list from the provider. loadPhotos, uploadPhoto, deletePhoto and
 * reportPhoto start calls whose outcomes reach the screen as one-shot PhotoBoothUIModel values in
 * fragmentUIModel, and their loading state and errors go through shared observers to
 * networkLiveData and networkUIModel. Events sent through events are turned into UI models by
 * onEvent. Every subscription sits in compositeDisposable, which is disposed in onCleared.
 */
package com.quaderel.app.ui.event.photobooth

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.common.image.ImageUtils
import com.quaderel.data.storage.photobooth.PhotoBoothLiveDataProvider
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.attachment.UploadAttachmentUseCase
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody
import com.quaderel.domain.photobooth.model.DeletePhotoDomainBody
import com.quaderel.domain.photobooth.model.GetPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.photobooth.usecase.EventUseCase
import com.quaderel.domain.photobooth.usecase.PhotoUseCase
import com.quaderel.domain.photobooth.usecase.SessionUseCase
import com.quaderel.domain.photobooth.usecase.UploadPhotoUseCase
import com.quaderel.domain.repository.pref.PhotoBoothSharedPreferencesRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The photo booth of one component: its stored photos as a paged list, page loads, uploads,
 * deletes and reports. [initialize] must run before anything else.
 */
class PhotoBoothViewModel(
    private val _photoActionsUseCase: EventUseCase,
    val loadPhotoBoothPhotosUseCase: SessionUseCase,
    _likePhotoUseCase: PhotoUseCase,
    private val _addPhotoUseCase: UploadPhotoUseCase,
    private val _uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val _storageRepository: StorageRepository,
    private val _photoBoothLiveDataProvider: PhotoBoothLiveDataProvider,
    private val _preferences: PhotoBoothSharedPreferencesRepository,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Set by initialize; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel
    /**
     * Feeds the switchMap below, and each new value swaps the paged list source.
     */
    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()

    val compositeDisposable = CompositeDisposable()
    /**
     * Results are observed on the main thread, because setting a LiveData value needs that thread.
     */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** Loading indicator of the screen. */
    val networkLiveData = NetworkLiveData()
    /** Errors of the calls. */
    val networkUIModel = NetworkLiveData()
    val networkObserver = NetworkObserver(networkUIModel, networkLiveData)
    val fragmentUIModel = SingleLiveEvent<PhotoBoothUIModel>()
    /**
     * send calls the handler directly, so an event reaches onEvent synchronously on the sender's
     * thread.
     */
    val events = PhotoBoothEvents { onEvent(it) }

    /**
     * switchMap drops the previous component's list and follows a new one each time
     * _componentLiveData changes; before any component is set, photos emits nothing.
     */
    val photos: LiveData<PagedList<PhotoBoothDomainModel>> =
        Transformations.switchMap(_componentLiveData) {
            _photoBoothLiveDataProvider.getPaginatedPhotos(GetPhotoBoothPhotosDomainBody(it.eventId, it.id))
        }

    fun initialize(component: ComponentDomainModel) {
        _component = component
        // An equal component is skipped, so a repeated call with the same component doesn't
        // rebuild the paged list.
        if (_componentLiveData.value != component) _componentLiveData.value = component
    }

    /**
     * The preference is keyed by component id, so the answer is per component.
     */
    fun isOnBoardingRequired(): Boolean = !_preferences.isOnBoardingShown(_component.id)

    fun markOnBoardingShown() {
        _preferences.setOnBoardingShown(_component.id)
    }

    fun isPhotoOwner(userId: String): Boolean = _storageRepository.getCurrentLoggedInUserId() == userId

    /**
     * A null timestamp loads the newest page; isUserRequested makes it a refresh (pull to refresh).
     */
    fun loadPhotos(lastPhotoTimestamp: Long?, isUserRequested: Boolean = false) {
        // A page is asked for only after checking whether the component's data is loaded. The
        // check's result reaches the consumer on the main thread, together with the component,
        // this view model, the timestamp and the refresh flag the consumer captured.
        compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(_component))
                .observeOn(scheduler)
                .subscribe(
                    LoadPageOfPhotosConsumer(_component, this, lastPhotoTimestamp, isUserRequested),
                    IgnoreErrorConsumer
                )
        )
    }

    /** Uploads the picture as an attachment, then adds it to the photo booth. */
    fun uploadPhoto(bitmap: Bitmap) {
        // subscribeOn moves the compression off the main thread onto the computation scheduler.
        // The upload then yields the attachment whose id is added to the component's photo booth,
        // and a failure at any step skips the rest and reaches the action observer's error path.
        compositeDisposable.add(
            Single.fromCallable { ImageUtils.toCompressedByteArray(bitmap) }
                .subscribeOn(Schedulers.computation())
                .flatMap { _uploadAttachmentUseCase.execute(it) }
                .flatMap { attachment: AttachmentDomainModel ->
                    _addPhotoUseCase.execute(AddPhotoDomainBody(_component.eventId, _component.id, attachment.id))
                }
                .observeOn(scheduler)
                .subscribeWith(actionObserver(PhotoBoothUIModel.UploadSuccess))
        )
    }

    fun deletePhoto(photoId: Int) {
        // On success the screen gets DeleteSuccess once; errors follow actionObserver.
        compositeDisposable.add(
            _photoActionsUseCase.execute(DeletePhotoDomainBody(_component.eventId, _component.id, photoId))
                .observeOn(scheduler)
                .subscribeWith(actionObserver(PhotoBoothUIModel.DeleteSuccess))
        )
    }

    fun reportPhoto(photoId: Int) {
        // Uses the same use case as delete, but its report call; success gives ReportSuccess.
        compositeDisposable.add(
            _photoActionsUseCase.report(ReportPhotoDomainBody(_component.eventId, _component.id, photoId))
                .observeOn(scheduler)
                .subscribeWith(actionObserver(PhotoBoothUIModel.ReportSuccess))
        )
    }

    /** Errors of user actions are shown in a dialog; a missing sign-in asks for it. */
    private fun actionObserver(success: PhotoBoothUIModel?) =
        object : NetworkSingleObserver<Boolean>(networkUIModel, networkLiveData, NetworkObserverMode.ONLY_LOADING) {
            // A null success posts nothing, for calls whose outcome needs no message.
            override fun doExtraOnSuccess(response: Boolean) {
                success?.let { fragmentUIModel.value = it }
            }

            override fun doExtraOnError(error: Throwable) {
                // The check is by type, so subclasses of NotAuthenticatedException also map to
                // AuthorizeRequired, while every other error carries its throwable.
                fragmentUIModel.value = if (error is RestApiException.NotAuthenticatedException) {
                    PhotoBoothUIModel.AuthorizeRequired
                } else {
                    PhotoBoothUIModel.InvasiveError(error)
                }
            }
        }

    private fun onEvent(event: PhotoBoothEvent) {
        // The when is an expression over the sealed PhotoBoothEvent, so a new event type won't
        // compile until it is mapped here. Example: Photos(true, 1700) becomes PhotosLoaded(isMore
        // = true, lastPhotoTimestamp = 1700).
        fragmentUIModel.value = when (event) {
            is PhotoBoothEvent.Photos -> PhotoBoothUIModel.PhotosLoaded(event.isMore, event.lastTimestamp)
            PhotoBoothEvent.Clear -> PhotoBoothUIModel.RefreshSuccess
            PhotoBoothEvent.Error -> PhotoBoothUIModel.RefreshError
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose also disposes anything added later, so nothing stays subscribed
        // after the view model is cleared.
        compositeDisposable.dispose()
    }
}
