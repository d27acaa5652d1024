/*
 * Shapes for an interactive map, held as a sealed hierarchy of rectangles, polygons, ellipses and
 * bitmaps, each drawing itself on a Canvas and answering hit tests. Each figure keeps its starting
 * bounds, and transform maps those through a matrix into rect, so the matrix must describe the
 * whole placement rather than a step. Drawing picks a paint from selection and transparency:
 * selected shapes get a faint fill plus outline, opaque unselected shapes a denser fill,
 * transparent ones only an outline. Hit tests read the transformed rect or path, so they reflect
 * the latest transform.
 */
package com.quaderel.app.ui.event.interactivemap.figures

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.TypedValue
import com.quaderel.app.extension.containsPoint
import kotlin.math.pow

sealed class Figure(
    private val originalRect: RectF,
    rect: RectF,
    val mapLocationId: Int? = null,
    val locationName: String? = null,
    var showLocationName: Boolean = false,
    var isSelected: Boolean = false,
    private val colorHex: String = "#000000",
    private val thickness: Float = 1f,
    private val displayMetrics: DisplayMetrics? = null,
    val isTransparent: Boolean,
): MapDrawable {

    /**
     * Starts equal to the constructor rect and is replaced only by transform, which builds a fresh
     * RectF each time.
     */
    var rect: RectF = rect
        private set

    /**
     * Alpha 128 of 255 gives roughly half opacity for unselected filled shapes.
     */
    protected val notSelectedPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = thickness
        color = Color.parseColor(colorHex)
        alpha = 128
    }

    /**
     * Alpha 64 makes a selected fill lighter than an unselected one; the outline drawn with
     * strokePaint marks the selection instead.
     */
    protected val selectedPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = thickness
        color = Color.parseColor(colorHex)
        alpha = 64
    }

    protected val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = thickness
        color = Color.parseColor(colorHex)
    }

    /**
     * Text size is set only when displayMetrics is given, converting 14sp to pixels; otherwise the
     * Paint keeps its default size.
     */
    protected val textPaint = Paint().apply {
        color = Color.BLACK
        displayMetrics?.let {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                it,
            )
        }
        textAlign = Paint.Align.CENTER
    }

    /**
     * Maps originalRect, not the current rect, so applying a 2x scale twice yields the same 2x
     * rect, not 4x.
     */
    open fun transform(transformationMatrix: Matrix) {
        val newRect = RectF()
        transformationMatrix.mapRect(newRect, originalRect)
        rect = newRect
    }

    /**
     * RectF.contains includes the left and top edges but excludes the right and bottom ones.
     */
    open fun containsPoint(x: Float, y: Float): Boolean {
        return rect.contains(x, y)
    }

    class Rectangle(
        rect: RectF,
        mapLocationId: Int,
        locationName: String,
        showLocationName: Boolean,
        isSelected: Boolean,
        colorHex: String,
        thickness: Float,
        displayMetrics: DisplayMetrics,
        isTransparent: Boolean,
        val angle: Float,
    ): Figure(
        rect = rect,
        originalRect = rect,
        mapLocationId = mapLocationId,
        locationName = locationName,
        showLocationName = showLocationName,
        isSelected = isSelected,
        colorHex = colorHex,
        thickness = thickness,
        displayMetrics = displayMetrics,
        isTransparent = isTransparent,
    ) {
        /**
         * The label is drawn before save and rotate, so it stays horizontal at the center while
         * the shape is painted over it.
         */
        override fun draw(canvas: Canvas) = with(canvas) {
            if (showLocationName && locationName != null) {
                drawText(locationName, rect.centerX(), rect.centerY(), textPaint)
            }
            // The save and restore pair keeps the rotation from carrying over to whatever the
            // canvas draws next.
            save()
            rotate(angle, rect.centerX(), rect.centerY())

            if (isSelected) {
                drawRect(rect, selectedPaint)
                drawRect(rect, strokePaint)
            } else if (!isTransparent) {
                drawRect(rect, notSelectedPaint)
            } else {
                drawRect(rect, strokePaint)
            }
            restore()
        }
    }

    /**
     * rect supplies the label position, initPath is the untransformed outline, and path holds its
     * latest transformed copy.
     */
    class Polygon(
        rect: RectF,
        mapLocationId: Int,
        locationName: String,
        showLocationName: Boolean,
        isSelected: Boolean,
        colorHex: String,
        thickness: Float,
        displayMetrics: DisplayMetrics,
        isTransparent: Boolean,
        private val initPath: Path,
        var path: Path,
    ): Figure(
        rect = rect,
        originalRect = rect,
        mapLocationId = mapLocationId,
        locationName = locationName,
        showLocationName = showLocationName,
        isSelected = isSelected,
        colorHex = colorHex,
        thickness = thickness,
        displayMetrics = displayMetrics,
        isTransparent = isTransparent,
    ) {
        override fun draw(canvas: Canvas) = with(canvas) {
            if (showLocationName && locationName != null) {
                drawText(locationName, rect.centerX(), rect.centerY(), textPaint)
            }
            if (isSelected) {
                drawPath(path, selectedPaint)
                drawPath(path, strokePaint)
            } else if (!isTransparent) {
                drawPath(path, notSelectedPaint)
            } else {
                drawPath(path, strokePaint)
            }
        }

        /**
         * The base call updates rect first, keeping the label centered on the moved shape; the
         * path is always rebuilt from initPath, never from the previous path.
         */
        override fun transform(transformationMatrix: Matrix) {
            super.transform(transformationMatrix)
            val newPath = Path()
            initPath.transform(transformationMatrix, newPath)
            path = newPath
        }

        override fun containsPoint(x: Float, y: Float): Boolean {
            return path.containsPoint(Pair(x, y))
        }
    }

    class Ellipse(
        rect: RectF,
        mapLocationId: Int,
        locationName: String,
        showLocationName: Boolean,
        isSelected: Boolean,
        colorHex: String,
        thickness: Float,
        displayMetrics: DisplayMetrics,
        isTransparent: Boolean,
        private val angle: Float,
    ): Figure(
        rect = rect,
        originalRect = rect,
        mapLocationId = mapLocationId,
        locationName = locationName,
        showLocationName = showLocationName,
        isSelected = isSelected,
        colorHex = colorHex,
        thickness = thickness,
        displayMetrics = displayMetrics,
        isTransparent = isTransparent,
    ) {
        override fun draw(canvas: Canvas) = with(canvas) {
            if (showLocationName && locationName != null) {
                drawText(locationName, rect.centerX(), rect.centerY(), textPaint)
            }
            save()
            rotate(angle, rect.centerX(), rect.centerY())
            if (isSelected) {
                drawOval(rect, selectedPaint)
                drawOval(rect, strokePaint)
            } else if (!isTransparent) {
                drawOval(rect, notSelectedPaint)
            } else {
                drawOval(rect, strokePaint)
            }
            restore()
        }

        // Point-in-ellipse test for the axis-aligned ellipse inscribed in rect.
        override fun containsPoint(x: Float, y: Float): Boolean {
            // The inequality dx²/a² + dy²/b² ≤ 1 is multiplied through by a²b² to avoid dividing.
            // For rect 0,0,4,2 (a=2, b=1), point (4,1) gives 4 ≤ 4, so points on the edge count as
            // inside.
            return (x - rect.centerX()).pow(2) * ((rect.height() / 2).pow(2)) +
                    (y - rect.centerY()).pow(2) * ((rect.width() / 2).pow(2)) <=
                    (rect.width() / 2).pow(2) * (rect.height() / 2).pow(2)
        }
    }

    /**
     * Uses the base defaults, so it has no location id or label and is never drawn as selected.
     */
    class RasterImage(
        rect: RectF,
        private val imageBitmap: Bitmap,
    ): Figure(
        rect = rect,
        originalRect = rect,
        isTransparent = false,
    ) {
        /**
         * A null source rect draws the whole bitmap scaled into rect, and a null paint draws it
         * with default settings.
         */
        override fun draw(canvas: Canvas) {
            canvas.drawBitmap(
                imageBitmap,
                null,
                rect,
                null,
            )
        }

        /**
         * Always false, so taps on the image never select it.
         */
        override fun containsPoint(x: Float, y: Float): Boolean {
            return false
        }
    }
}
