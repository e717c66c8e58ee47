/*
 * A section header row with a title and an optional right-hand text. It inflates its layout
 * binding into this FrameLayout, applies the XML attributes once in init, and afterwards lets the
 * title setter and the two functions change the same two text views.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutBlockHeadViewBinding

class BlockHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutBlockHeadViewBinding

    var title : String? = null
        set(value) {
            field  =value
            binding.tvTitle.text  =value
        }

    init {
        binding = LayoutBlockHeadViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BlockHeadView)
        // 标题
        val title = ta.getString(R.styleable.BlockHeadView_bhv_title)
        // If the attribute is absent, the title is shown in capitals by default.
        val allCaps = ta.getBoolean(R.styleable.BlockHeadView_bhv_titleCaps, true)
        // 右边文本
        val rightText = ta.getString(R.styleable.BlockHeadView_bhv_textRight)
        // The right text is visible unless the XML sets this attribute to false.
        val showRightText = ta.getBoolean(R.styleable.BlockHeadView_bhv_showTextRight, true)

        // A missing or empty attribute keeps whatever text the inflated layout already has.
        if (!title.isNullOrEmpty()) binding.tvTitle.text = title

        binding.tvTitle.isAllCaps = allCaps

        if (!rightText.isNullOrEmpty()) binding.tvRight.text = rightText

        binding.tvRight.visibility  =if(showRightText) VISIBLE else GONE

        // This is called only after every attribute has been read, because the TypedArray must not
        // be used after recycling.
        ta.recycle()
    }

    /**
     * Each call replaces the previous listener on the right text, so only the last callback runs.
     */
    fun addTextViewRightClickEvent(clickEvent : ()-> Unit){
        binding.tvRight.setOnClickListener {
            clickEvent.invoke()
        }
    }


    fun setRightVisible(isVisible: Boolean){
        binding.tvRight.visibility = if(isVisible) VISIBLE else GONE
    }
}
