/*
 * Compound view that inflates the image-upload add layout and hosts its root as the only child. It
 * sizes itself from the parent's measure specs rather than from that child.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.databinding.LayoutImageUploadAddBinding
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup

class UploadAddView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttrStyle:Int=0): BaseViewGroup(context, attrs, defAttrStyle) {

    var binding:LayoutImageUploadAddBinding

    init {
        binding = LayoutImageUploadAddBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Resolves a color resource against this view's context through ContextCompat, which works
     * across API levels.
     */
    private fun getResColor(colorRes:Int):Int {
        return ContextCompat.getColor(context, colorRes)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured with the same specs, but this view's own size comes from
        // getDefaultSize. An EXACTLY or AT_MOST spec of 300px gives 300px, and only an UNSPECIFIED
        // spec falls back to the suggested minimum.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }
}
