package com.quaderel.app.ui.event.photobooth

import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.photobooth.model.PhotoBoothPaginationMetaDomainModel
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver

/** What a page load tells the photo booth screen. */
sealed class PhotoBoothEvent {
    /** A page was stored: whether more follow and where the next one starts. */
    data class Photos(val isMore: Boolean, val lastTimestamp: Long?) : PhotoBoothEvent()

    /** A refresh replaced the stored photos. */
    object Clear : PhotoBoothEvent()

    object Error : PhotoBoothEvent()
}

/** Hands the events of the page loads to the view model. */
class PhotoBoothEvents(private val handler: (PhotoBoothEvent) -> Unit) {
    fun send(event: PhotoBoothEvent) = handler(event)
}

/** The photos of a page are stored by the repository; the screen reads the page's pagination. */
internal val PhotoBoothPaginationMetaDomainModel.photos: Boolean get() = isMore
internal val PhotoBoothPaginationMetaDomainModel.pagination: Long? get() = lastTimestamp

/**
 * First load of a component whose photos aren't stored yet: errors are reported in [mode]; once
 * the page is stored, [consumer] runs again as loaded, on [scheduler].
 */
internal class PhotoBoothPageObserver(
    private val networkObserver: NetworkObserver,
    private val scheduler: Scheduler,
    private val mode: NetworkObserverMode,
    private val consumer: Consumer<Boolean>,
    private val isLoaded: Boolean
) : DisposableSingleObserver<PhotoBoothPaginationMetaDomainModel>() {

    override fun onSuccess(meta: PhotoBoothPaginationMetaDomainModel) {
        if (!isLoaded) scheduler.scheduleDirect { consumer.accept(true) }
        dispose()
    }

    override fun onError(e: Throwable) {
        networkObserver.onError(e, mode)
        dispose()
    }
}
