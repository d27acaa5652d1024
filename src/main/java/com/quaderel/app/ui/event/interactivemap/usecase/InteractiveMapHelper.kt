/*
 * Turns a map into drawable figures in map image pixels, with the raster image first, then one
 * figure for each location shape. It also computes the matrix that fits those figures into a view.
 * createFigures does the blocking image load on the io scheduler and delivers on the main one. The
 * view model pairs its result with createFitMatrix.
 */
package com.quaderel.app.ui.event.interactivemap.usecase

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import com.quaderel.app.ui.event.interactivemap.figures.Figure
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.interactivemap.model.ShapeType
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.squareup.picasso.Picasso
import io.reactivex.Single

/**
 * Builds the figures of a map in map image pixels (the image itself, then one figure a location
 * shape) and the matrix that fits the image into a view of the given size.
 */
class InteractiveMapHelper(private val _schedulersFacade: SchedulersFacade) {

    /**
     * The callable blocks on the image download, so it runs on io. The result is delivered on the
     * main scheduler for LiveData.
     */
    fun createFigures(map: InteractiveMapDomainModel, displayMetrics: DisplayMetrics): Single<List<Figure>> =
        Single.fromCallable { buildFigures(map, displayMetrics) }
            .subscribeOn(_schedulersFacade.ioScheduler)
            .observeOn(_schedulersFacade.mainScheduler)

    private fun buildFigures(map: InteractiveMapDomainModel, displayMetrics: DisplayMetrics): List<Figure> {
        val figures = mutableListOf<Figure>()
        // With a null URL or a failed load there is no image figure. Shapes are still built, and
        // the fit then uses their combined bounds.
        loadImage(map.image?.url)?.let {
            // The image sits at the origin at its own pixel size, which sets the coordinate space
            // for the shapes.
            figures.add(Figure.RasterImage(RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()), it))
        }
        // Each shape becomes its own figure, so a location with several shapes gives several
        // figures that share its id.
        map.locations.forEach { location ->
            location.shapes.forEach { shape ->
                val rect = RectF(
                    shape.centerX - shape.width / 2, shape.centerY - shape.height / 2,
                    shape.centerX + shape.width / 2, shape.centerY + shape.height / 2
                )
                val thickness = shape.thickness.toFloat()
                figures.add(
                    when (shape.type) {
                        ShapeType.Ellipse -> Figure.Ellipse(
                            rect, location.id, location.name, false, false, shape.color, thickness,
                            displayMetrics, shape.isTransparent, shape.angle
                        )
                        ShapeType.Polygon -> {
                            val path = Path()
                            // The first point starts the path and later points join it in order;
                            // close links the last point back to the first. No points gives an
                            // empty path and empty bounds.
                            shape.points.forEachIndexed { index, (x, y) ->
                                if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
                            }
                            path.close()
                            val bounds = RectF()
                            // The polygon's rect comes from its points, not from the shape's
                            // centre and size.
                            path.computeBounds(bounds, true)
                            Figure.Polygon(
                                bounds, location.id, location.name, false, false, shape.color, thickness,
                                displayMetrics, shape.isTransparent, path, Path(path)
                            )
                        }
                        else -> Figure.Rectangle(
                            rect, location.id, location.name, false, false, shape.color, thickness,
                            displayMetrics, shape.isTransparent, shape.angle
                        )
                    }
                )
            }
        }
        return figures
    }

    private fun loadImage(url: String?): Bitmap? =
        url?.let { runCatching { Picasso.get().load(it).get() }.getOrNull() }

    /** Scales the figures' bounds (the image, or else all shapes) to fit the view, centred. */
    fun createFitMatrix(figures: List<Figure>, width: Int, height: Int): Matrix {
        val matrix = Matrix()
        // When there is an image, only its rect is fitted, so shapes outside it can fall off
        // screen.
        val image = figures.firstOrNull { it is Figure.RasterImage }?.rect
        // The fold starts from an empty RectF and unions every figure's rect. For example,
        // (0,0,10,10) and (20,5,30,40) give (0,0,30,40).
        val bounds = image ?: figures.fold(RectF()) { acc, figure -> acc.apply { union(figure.rect) } }
        // Empty bounds or a zero view size return the identity matrix.
        if (!bounds.isEmpty && width > 0 && height > 0) {
            // CENTER keeps the aspect ratio and centres. Bounds of 1000×500 in a 500×500 view
            // scale by 0.5 to 500×250, offset 125 down.
            matrix.setRectToRect(bounds, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        }
        return matrix
    }
}
