package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Base of the app's self-drawn views (circles, lines): a plain View with the three-argument
 * constructor that its subclasses call.
 */
abstract class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // The view's size in pixels, read by the subclasses when they draw.
    @JvmField
    protected var width = 0

    @JvmField
    protected var height = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }
}
