/*
 * Clips a ConstraintLayout's children to a rounded rectangle. The radius comes from the
 * cornerRadius attribute or a 12dp default. onSizeChanged builds a path covering the whole view,
 * and dispatchDraw clips the canvas to that path around the child drawing; setCornerRadius
 * rebuilds the path from the last known size.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import net.talritor.bluetticloud.R

/**
 * 圆角ConstraintLayout
 *
 */
class RoundCornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val path: Path by lazy {
        Path()
    }

    private val rect: RectF by lazy {
        RectF()
    }

    /**
     * The default is converted to pixels, for example 12 × density 3.0 gives 36px; a cornerRadius
     * attribute overrides it in init.
     */
    private var cornerRadius = 12F * context.resources.displayMetrics.density

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RoundCornerConstraintLayout)
            cornerRadius = ta.getDimension(
                R.styleable.RoundCornerConstraintLayout_cornerRadius,
                cornerRadius
            )
            ta.recycle()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
    }

    /**
     * Only children are clipped: the layout's own background is drawn before dispatchDraw and
     * keeps square corners.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * Before the first layout pass rect is still empty, so the path gets its real size only at the
     * next onSizeChanged.
     */
    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
        invalidate()
    }


}
