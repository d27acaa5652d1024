/*
 * Draws a list of figures on this surface each time a new list is pushed into
 * figuresBehaviourSubject, and passes touches to the scale and gesture listeners supplied by the
 * caller. surfaceCreated subscribes and surfaceDestroyed disposes, so drawing happens only while a
 * surface exists. Each list is handed to the main thread, only the latest is kept under
 * backpressure, and it is drawn onto a locked canvas and timed.
 */
package com.quaderel.app.ui.widget.interactivemap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.quaderel.app.ui.event.interactivemap.model.FigureUIModel
import com.quaderel.app.util.TimeTester
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class InteractiveMapSurfaceView(
    context: Context,
    scaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener,
    gestureListener: GestureDetector.SimpleOnGestureListener
) : SurfaceView(context), SurfaceHolder.Callback {

    var disposableFiguresObserver: Disposable? = null

    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    /**
     * A BehaviorSubject replays its last value to new subscribers, so a list pushed before the
     * surface exists is drawn as soon as surfaceCreated subscribes.
     */
    var figuresBehaviourSubject: BehaviorSubject<List<FigureUIModel>>

    private val timeTester: TimeTester

    init {
        holder.addCallback(this)

        scaleDetector = ScaleGestureDetector(context, scaleListener)
        gestureDetector = GestureDetector(context, gestureListener)

        figuresBehaviourSubject = BehaviorSubject.create()

        timeTester = TimeTester()
    }

    override fun surfaceChanged(
        holder: SurfaceHolder?,
        format: Int,
        width: Int,
        height: Int
    ) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        holder.surface.release()

        // This stops further drawing once the surface is gone. The next surfaceCreated makes a new
        // subscription.
        disposableFiguresObserver?.dispose()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        disposableFiguresObserver = figuresBehaviourSubject
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe { figures ->
                val startTime = System.nanoTime()
                var canvas: Canvas? = null
                try {
                    // lockCanvas can return null when the surface is not ready. The !! then throws
                    // inside the try, so that frame is skipped and nothing is unlocked.
                    canvas = holder.lockCanvas()
                    synchronized(canvas!!) {
                        drawFigures(figures, canvas)
                    }
                } catch (e: Exception) {
                    // A failed frame is skipped; the drawing time is still logged
                } finally {
                    // Only a canvas that was actually locked is unlocked and posted, even when
                    // drawing threw.
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas)
                    }
                }

                val endTime = System.nanoTime()
                timeTester.logTime("Drawing", startTime, endTime)
            }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        scaleDetector.onTouchEvent(event)

        gestureDetector.onTouchEvent(event)

        // Returning true consumes every event, so both detectors keep receiving the whole gesture
        // sequence.
        return true
    }

    private fun drawFigures(figures: List<FigureUIModel>, canvas: Canvas) {
        // The canvas is filled with white first so the previous frame is covered before the
        // figures are drawn.
        canvas.drawColor(Color.WHITE)
        for (figure in figures) {
            // Figures are drawn in list order, so later figures paint over earlier ones.
            figure.draw(canvas)
        }
    }
}
