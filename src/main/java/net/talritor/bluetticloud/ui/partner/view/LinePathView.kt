/*
 * Signature pad that keeps finished strokes in an offscreen bitmap and the stroke in progress in a
 * Path. Touch events extend the path, and on lift it is painted into the bitmap and reset; onDraw
 * layers the bitmap and then the live path. touched and the callback report whether anything has
 * been drawn, clear wipes both, and save writes the bitmap to a PNG file, optionally cropped to
 * the strokes.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * 签名板: draws the finger's path; save() writes it as a PNG.
 */
class LinePathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 10f
        color = Color.BLACK
    }
    private val path = Path()
    private var cacheBitmap: Bitmap? = null
    private var cacheCanvas: Canvas? = null
    private var touchCallback: ((Boolean) -> Unit)? = null

    /** Whether anything has been drawn since the last clear. */
    var touched = false
        private set

    fun setPenColor(color: Int) {
        paint.color = color
    }

    fun setPaintWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
    }

    fun setTouch(callback: (Boolean) -> Unit) {
        touchCallback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // A new size starts a blank bitmap, so strokes drawn before it are not carried over; a
            // zero size keeps the old one.
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            cacheCanvas = Canvas(cacheBitmap!!)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cacheBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                // Only a move counts as drawing, so a bare tap leaves touched false; the callback
                // fires once per drawing, not once per move.
                if (!touched) {
                    touched = true
                    touchCallback?.invoke(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Committing the stroke on lift lets the path hold only the current stroke; with
                // no bitmap yet, the stroke is lost at reset.
                cacheCanvas?.drawPath(path, paint)
                path.reset()
            }
        }
        invalidate()
        return true
    }

    fun clear() {
        path.reset()
        cacheBitmap?.eraseColor(Color.TRANSPARENT)
        touched = false
        touchCallback?.invoke(false)
        invalidate()
    }

    /**
     * Writes the signature to [path] as PNG; with [clearBlank] the empty border is cut down to
     * [blank] pixels around the strokes.
     */
    fun save(path: String, clearBlank: Boolean, blank: Int) {
        // Inside save, path is the file path argument, not the stroke Path. Before any size is
        // known, a blank bitmap of at least 1×1 is written.
        var bitmap = cacheBitmap ?: Bitmap.createBitmap(
            width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        if (clearBlank) bitmap = clearBlank(bitmap, blank)
        FileOutputStream(File(path)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun clearBlank(bitmap: Bitmap, blank: Int): Bitmap {
        var left = bitmap.width
        var top = bitmap.height
        var right = -1
        var bottom = -1
        // Finds the bounding box of the non-transparent pixels. Example: strokes within x 40..160
        // and y 30..90 of a 300×200 bitmap with blank 20 give left 20, top 10, right 180, bottom
        // 110, which is a 161×101 crop.
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        // No pixel was found, so the blank bitmap is returned uncropped.
        if (right < 0) return bitmap
        left = (left - blank).coerceAtLeast(0)
        top = (top - blank).coerceAtLeast(0)
        right = (right + blank).coerceAtMost(bitmap.width - 1)
        bottom = (bottom + blank).coerceAtMost(bitmap.height - 1)
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }
}
