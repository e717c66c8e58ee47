/*
 * Rounds the image's corners through the view outline instead of changing the bitmap. The provider
 * builds a rounded rectangle from the view's current size and cornerRadius, and clipping to the
 * outline trims what is drawn.
 */
package net.talritor.bluetticloud.widget.shapeImageView

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image clipped to a rounded rectangle of [cornerRadius] px (8 dp unless set).
 */
class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The default is 8 dp in pixels.
     */
    var cornerRadius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            // Makes the outline provider run again so a new radius shows without a layout pass.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads width and height at the time it is asked, so the rounding follows size
                // changes.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without clipping the outline would only shape shadows, and the corners would stay
        // square.
        clipToOutline = true
    }
}
