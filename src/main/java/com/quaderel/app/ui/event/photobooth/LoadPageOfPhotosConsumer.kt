/*
 * Loads one page of photo booth photos for a component and routes the result into the view model's
 * events and network observer. When the accepted flag is true, the outcome is handled inline. When
 * it is false, the stream goes to a PhotoBoothPageObserver, which also gets this consumer and the
 * flag.
 */
package com.quaderel.app.ui.event.photobooth

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.PhotoBoothPaginationMetaDomainModel
import io.reactivex.functions.Consumer

/**
 * A null pageId is passed into the request body unchanged, and refresh decides which events and
 * error mode apply.
 */
internal class LoadPageOfPhotosConsumer(
    private val model: ComponentDomainModel,
    private val viewModel: PhotoBoothViewModel,
    private val pageId: Long?,
    private val refresh: Boolean
) : Consumer<Boolean> {

    override fun accept(isLoaded: Boolean) {
        // Adding the subscription to the view model's composite disposable ties its disposal to
        // that container.
        viewModel.compositeDisposable.add(
            viewModel.loadPhotoBoothPhotosUseCase.execute(
                LoadPhotoBoothPhotosDomainBody(
                    componentId = model.id,
                    eventId = model.eventId,
                    pageId = pageId
                )
            ).run {
                if (isLoaded) subscribe(
                    { meta: PhotoBoothPaginationMetaDomainModel ->
                        if (refresh) {
                            // On a refresh success only Clear is sent, and the fetched page is not
                            // forwarded.
                            viewModel.events.send(PhotoBoothEvent.Clear)
                        } else {
                            viewModel.events.send(PhotoBoothEvent.Photos(meta.photos, meta.pagination))
                        }
                    },
                    {
                        // Refresh errors emit Error and are reported with ALL mode. Paged errors
                        // are reported with WITHOUT_OFFLINE and send no event.
                        if (refresh) {
                            viewModel.events.send(PhotoBoothEvent.Error)
                            viewModel.networkObserver.onError(
                                it,
                                NetworkObserverMode.ALL
                            )
                        } else {
                            viewModel.networkObserver.onError(
                                it,
                                NetworkObserverMode.WITHOUT_OFFLINE
                            )
                        }
                    }
                ) else subscribeWith(
                    PhotoBoothPageObserver(
                        networkObserver = viewModel.networkObserver,
                        scheduler = viewModel.scheduler,
                        mode = NetworkObserverMode.ALL,
                        consumer = this@LoadPageOfPhotosConsumer,
                        isLoaded = isLoaded
                    )
                )
            }
        )
    }

}
