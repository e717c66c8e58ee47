package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the app's compound views: a frame that holds an inflated layout and, unlike a plain
 * ViewGroup, also runs its own onDraw.
 */
open class BaseViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setWillNotDraw(false)
    }
}
