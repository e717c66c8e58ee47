/*
 * Builds a full-width bottom popup listing single-choice text options. The init block binds the
 * layout, sets the title and optional tips, and makes the confirm and close buttons dismiss.
 * addOption appends one row per call, and showAtBottom dims the activity before showing. Every
 * dismissal, including an option tap or an outside touch, runs the dismiss listener that restores
 * the activity's alpha.
 */
package net.talritor.bluetticloud.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PopupTextSelectBinding
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.dp2px

/**
 * 单行文本选择弹窗
 *
 */
class TextSelectPopup(
    val activity: Activity,
    title: String,
    tips: String? = null
) : PopupWindow(activity) {

    var binding: PopupTextSelectBinding

    init {
        val view = View.inflate(activity, R.layout.popup_text_select, null)
        contentView = view
        binding = PopupTextSelectBinding.bind(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationFromBottom
        binding.tvTitle.text = title
        // A null or empty tips argument leaves tvTips at the visibility set in the layout.
        if (!tips.isNullOrEmpty()) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = tips
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        setOnDismissListener {
            activity.backgroundAlpha(1f)
        }
    }

    /**
     * Each call appends one row 50dp high with a 12dp bottom margin, in call order. Unlike the
     * lambda overload, it adds no left padding and no primary color for a preselected row.
     */
    fun addOption(name: String, isSelect: Boolean = false, optionClickListener: OnOptionClickListener) {
        val tv = TextView(activity)
        val layoutParam =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParam.height = activity.dp2px(50f)
        layoutParam.setMargins(0, 0, 0, activity.dp2px(12f))
        tv.text = name
        tv.background = ContextCompat.getDrawable(activity, R.drawable.bg_dialog_select)
        tv.isSelected = isSelect
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setTextAppearance(R.style.DialogSelectTextStyle2)
        tv.setOnClickListener {
            // Tapping the already selected row does nothing and keeps the popup open. Any other
            // row becomes selected, calls the listener, then dismisses, so other rows are never
            // deselected.
            if (it.isSelected) {
                return@setOnClickListener
            }
            tv.isSelected = !tv.isSelected
            optionClickListener.onOptionClickListener()
            dismiss()
        }
        tv.layoutParams = layoutParam
        binding.layoutOptions.addView(tv)
    }

    fun addOption(name: String, isSelect: Boolean = false, optionClickListener: () -> Unit) {
        val tv = TextView(activity)
        val layoutParam =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParam.height = activity.dp2px(50f)
        layoutParam.setMargins(0, 0, 0, activity.dp2px(12f))
        tv.text = name
        tv.background = ContextCompat.getDrawable(activity, R.drawable.bg_dialog_select)
        tv.isSelected = isSelect
        tv.setPadding(activity.dp2px(16f), 0, 0, 0)
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setTextAppearance(R.style.DialogSelectTextStyle2)
        // The primary color marks only a row preselected when added; a row selected by tapping
        // keeps the style color, since the popup closes at once.
        if(isSelect){
            tv.setTextColor(ContextCompat.getColor(activity, R.color.app_color_primary))
        }
        tv.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            tv.isSelected = !tv.isSelected
            optionClickListener.invoke()
            dismiss()
        }
        tv.layoutParams = layoutParam
        binding.layoutOptions.addView(tv)
    }


    interface OnOptionClickListener {
        fun onOptionClickListener()
    }

    @Suppress("unused")
    fun showAtBottom(){
        activity.backgroundAlpha(0.6f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
