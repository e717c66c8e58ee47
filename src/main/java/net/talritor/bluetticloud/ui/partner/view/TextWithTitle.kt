/*
 * Read-only row pairing a title with its content. The inflated layout becomes the frame's only
 * child, and getContent returns the content text as shown, an empty string when none was set.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.databinding.PartnerLayoutTextWithTitleBinding

/**
 * 标题 + 内容 (read-only) row.
 */
class TextWithTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PartnerLayoutTextWithTitleBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String?) {
        binding.tvContent.text = content
    }

    fun getContent(): String = binding.tvContent.text.toString()
}
