/*
 * Shrinks camera bitmaps wider than 1080 pixels on a computation thread and publishes the result
 * through bitmapLiveData for the screen to observe. Each job is tracked in a CompositeDisposable
 * that is cleared with the view model. Failures are discarded, so no bitmap is published when
 * scaling fails.
 */
package com.quaderel.app.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.RenderScript

import androidx.lifecycle.ViewModel

import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.common.image.ImageUtils
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CameraViewModel(
    val context: Context,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    val bitmapLiveData = SingleLiveEvent<Bitmap>()

    /**
     * Read from storage on each access, so it reflects the repository's current value and may be
     * null.
     */
    val eventColors: EventColorsDomainModel? get() = _storageRepository.getCurrentEventColors()

    private val compositeDisposable = CompositeDisposable()

    fun scaleDownBitmap(bitmap: Bitmap) {
        compositeDisposable.add(
            Single.create<Bitmap> {
                when {
                    // Bitmaps 1080 pixels wide or narrower pass through unchanged. For example, a
                    // 4000-pixel-wide photo goes to ImageUtils with a target of 1080.
                    bitmap.width > 1080 -> {
                        val renderScript = RenderScript.create(context)
                        val scaledBitmap = try {
                            ImageUtils.scaleBitmapDownTo(
                                renderScript,
                                bitmap, 1080
                            )
                        } finally {
                            // Destroyed in finally so the RenderScript context is released even if
                            // scaling throws.
                            renderScript.destroy()
                        }
                        it.onSuccess(scaledBitmap)
                    }
                    else -> {
                        it.onSuccess(bitmap)
                    }
                }
            }
                .subscribeOn(Schedulers.computation())
                .subscribe(Consumer { bitmapLiveData.call(it) }, ErrorIgnoringConsumer)
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    private object ErrorIgnoringConsumer : Consumer<Throwable?> {
        override fun accept(error: Throwable?) {
            // Scaling errors are ignored
        }
    }

}
