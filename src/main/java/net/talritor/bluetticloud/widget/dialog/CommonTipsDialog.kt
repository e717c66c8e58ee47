/*
 * Shows a modal tips dialog with an optional title, a tips line, an icon and a list of items with
 * subtitles and messages. It builds every view in its constructor and sets the window width only
 * when it is shown. Each item adds its TextViews to a container in list order, and the spacing
 * between them depends on which fields the item has.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DialogTipsLayoutBinding
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getScreenWidth

/**
 * @description Common tips pops up the entry API
 */

class CommonTipsDialog(private val cxt: Context, val title: String? = null, val tips: String? = null, val contentList: List<TipsOptionBean>? = null, val iconRes:Int = 0) : Dialog(cxt, R.style.commonDialogStyle) {

    val binding = DialogTipsLayoutBinding.inflate(LayoutInflater.from(cxt))

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // A null or empty title hides the title view.
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!title.isNullOrEmpty()) binding.tvTitle.text = title
        // The tips view is shown only for non-empty tips, and otherwise keeps its visibility from
        // the layout.
        if (!tips.isNullOrEmpty()){
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = tips
        }

        // An iconRes of 0 means no icon, so the icon view keeps its visibility from the layout.
        if (iconRes != 0) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(iconRes)
        }

        // Each item adds up to two TextViews, a subtitle and then a message, so three full items
        // give six views.
        contentList?.let {
            binding.containerTips.apply {
                contentList.forEachIndexed { index, tipsOptionBean ->
                    if (tipsOptionBean.subTitle != null) {
                        TextView(cxt, null, 0, R.style.CommonTextStyle).apply {
                            text = tipsOptionBean.subTitle
                            addView(this)
                            // The first item's subtitle sits flush at the top, and later subtitles
                            // get a 15dp gap above them. The layout params come from addView,
                            // which is why the cast to LinearLayout.LayoutParams needs the
                            // container to be a LinearLayout.
                            if (index != 0) {
                                (layoutParams as LinearLayout.LayoutParams).run {
                                    topMargin = 15.getDp().toInt()
                                    layoutParams = this
                                }
                            }
                        }
                    }
                    if (tipsOptionBean.message != null) {
                        TextView(cxt, null, 0, R.style.TextSecondaryStyle).apply {
                            text = tipsOptionBean.message
                            addView(this)
                            (layoutParams as LinearLayout.LayoutParams).run {
                                // A message sits 6dp below a non-empty subtitle and has no gap
                                // otherwise. Its horizontal alignment comes from the item's
                                // position value.
                                if (!tipsOptionBean.subTitle.isNullOrEmpty()) {
                                    topMargin = 6.getDp().toInt()
                                }
                                gravity = tipsOptionBean.position
                                layoutParams = this
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The width is set after super.show() and is 85% of the screen width. For example, a 1080px
     * screen gives 918px, while the height wraps the content.
     */
    override fun show() {
        super.show()
        window?.let {
            it.setLayout(
                    (getScreenWidth(context)*0.85).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

}
