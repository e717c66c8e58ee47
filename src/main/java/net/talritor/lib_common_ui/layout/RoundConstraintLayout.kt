package net.talritor.lib_common_ui.layout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import net.talritor.lib_common_ui.R

/**
 * ConstraintLayout clipped to rounded corners of rcl_radius, so its background and children,
 * including a colour set later with setBackgroundColor, keep the round shape.
 */
class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val radius: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
        radius = array.getDimension(R.styleable.RoundConstraintLayout_rcl_radius, 0f)
        array.recycle()
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            clipToOutline = true
        }
    }
}
