package net.talritor.bluetticloud.ui.community.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * GridView that shows all its cells at full height, for use inside a scrolling list.
 */
class MyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
