/*
 * A reusable settings row that inflates its binding and, in init, reads the SettingItemView
 * styleable attributes once. Those attributes set the start and end texts with their sizes and
 * colours, the icons, underline, required label, background, line count, side padding and
 * heightMode. Afterwards, property setters and methods write straight to the bound views. Only
 * startText, showArrowIcon and setEndText(String) also keep the value in a field. endTextView and
 * endImageView are assigned at the end of init so callers can reach tvEnd and ivEnd directly.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutSettingItemViewBinding
import net.talritor.lib_base.utils.dp2px

class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned at the start of init, and the custom property setters below dereference it.
     */
    lateinit var binding: LayoutSettingItemViewBinding

    //高度模式，未配置时为 1
    var heightMode = 1
    // 开始文字
    var startText: String? = null
        set(value) {
            field = value
            // The sivStartText attribute is applied directly to tvStart in init, so this field
            // stays null until it is assigned in code.
            binding.tvStart.setText(value)
        }

    var endTextView: TextView
    var endImageView: ImageView

    private var endText: String? = null

    var showArrowIcon = true

    set(value) {
        field = value
        // The XML value from sivShowArrowIcon is applied straight to the view in init, so this
        // field keeps its initial true until it is set in code.
        binding.ivArrowIcon.visibility = if (field) View.VISIBLE else View.GONE
    }

    init {
        binding =
            LayoutSettingItemViewBinding.inflate(LayoutInflater.from(context))
        heightMode = 1
        addView(binding.root)
        // When attrs is null, as when the view is built from code, each getter below returns the
        // default passed to it.
        val type = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)

        val start = type.getString(R.styleable.SettingItemView_sivStartText)
        val end = type.getString(R.styleable.SettingItemView_sivEndText)
        val startColor =
            type.getColor(R.styleable.SettingItemView_sivStartTextColor, ContextCompat.getColor(context, R.color.textColorTitle))
        val endColor =
            type.getColor(R.styleable.SettingItemView_sivEndTextColor, ContextCompat.getColor(context, R.color.B2B2B2))
        val startSize = type.getDimension(
            R.styleable.SettingItemView_sivStartTextSize,
            context.resources.getDimension(R.dimen.sp16)
        )
        val endSize = type.getDimension(
            R.styleable.SettingItemView_sivEndTextSize,
            context.resources.getDimension(R.dimen.sp16)
        )
        val endIcon = type.getDrawable(R.styleable.SettingItemView_sivEndIcon)
        val startIcon = type.getDrawable(R.styleable.SettingItemView_sivStartIcon)
        val centerIcon = type.getDrawable(R.styleable.SettingItemView_sivCenterIcon)
        val showEndIcon = type.getBoolean(R.styleable.SettingItemView_sivShowEndIcon, false)
        val showArrow = type.getBoolean(R.styleable.SettingItemView_sivShowArrowIcon, true)
        val showUnderLine = type.getBoolean(R.styleable.SettingItemView_sivShowUnderLine, true)
        val background =
            type.getDrawable(R.styleable.SettingItemView_sivBackground)
        val lines = type.getInteger(R.styleable.SettingItemView_sivLines, 0)
        val showRequireLabel = type.getBoolean(R.styleable.SettingItemView_sivShowRequireLabel, false)
        // This falls back to dp15 truncated to whole pixels and is later used as both left and
        // right padding of the root.
        val padding =
            type.getDimensionPixelSize(
                R.styleable.SettingItemView_sivPaddingSide,
                resources.getDimension(R.dimen.dp15).toInt()
            )
        val height = TypedValue()
        // If sivHeightMode is absent, getValue leaves data at its initial 0.
        type.getValue(R.styleable.SettingItemView_sivHeightMode, height)
        // All attributes have been read into locals by now, and the typed array must not be used
        // after it is recycled.
        type.recycle()

        // A data value of 0, whether missing or set explicitly, maps to 1, while sivHeightMode = 2
        // gives 2.
        heightMode =
            if (height.data != 0) height.data else 1
        //设置开始标题
        if (!TextUtils.isEmpty(start)) {
            binding.tvStart.text = start
            // Size and colour are applied only when sivStartText is non-empty; otherwise tvStart
            // keeps the styling from its layout.
            binding.tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize)
            binding.tvStart.setTextColor(startColor)
        }
        //设置结束标题
        if (!TextUtils.isEmpty(end)) {
            binding.tvEnd.text = end
            // endSize is read in pixels, so it is applied with the pixel unit.
            binding.tvEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize)
            binding.tvEnd.setTextColor(endColor)
        }
        startIcon?.let {
            binding.tvStart.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        endIcon?.let {
            binding.ivEnd.setImageDrawable(it)
            // The line further down that reads sivShowEndIcon runs after this one and sets ivEnd's
            // final visibility.
            binding.ivEnd.visibility = View.VISIBLE
        }

        //设置结束文字左侧图标
        centerIcon?.let {
            binding.tvEnd.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        binding.ivArrowIcon.visibility = if (showArrow) View.VISIBLE else View.GONE
        // This flag defaults to false, and because it runs after the icon block it decides whether
        // ivEnd shows even when sivEndIcon is set.
        binding.ivEnd.visibility = if (showEndIcon) View.VISIBLE else View.GONE
        binding.underline.visibility = if (showUnderLine) View.VISIBLE else View.GONE
        binding.tvRequireLabel.visibility = if (showRequireLabel) View.VISIBLE else View.GONE

        background?.let {
            binding.parent.background = it
        }
        // The default of 0 leaves the layout's own line settings alone, while a positive value
        // fixes both texts to that many lines.
        if (lines > 0) {
            binding.tvStart.setLines(lines)
            binding.tvEnd.setLines(lines)
        }

        // 没有图标时布局位置微调
        if (!showArrow && !showEndIcon) {
            // Only ConstraintLayout and LinearLayout params get their end margin changed here; any
            // other params type keeps its margin.
            val params = binding.tvEnd.layoutParams
            if (params is ConstraintLayout.LayoutParams)
                params.marginEnd = dp2px(0)
            if (params is LinearLayout.LayoutParams)
                params.marginEnd = dp2px(0)
        }

        // Top and bottom padding are set to 0, so vertical spacing comes only from the inflated
        // layout.
        binding.root.setPadding(padding, 0, padding, 0)

        endTextView = binding.tvEnd
        endImageView = binding.ivEnd
    }

    fun setStartText(@StringRes resId: Int) {
        binding.tvStart.setText(resId)
    }

    /**
     * This also stores the text in endText, which the resource overload below does not do.
     */
    fun setEndText(text: String?) {
        endText = text
        binding.tvEnd.text = text
    }

    fun getEndText(): String {
        // It reads the view rather than endText, so it reflects text from either setEndText
        // overload or from sivEndText.
        return binding.tvEnd.text.toString()
    }

    fun setEndText(@StringRes resId: Int) {
        binding.tvEnd.setText(resId)
    }

    fun setEndIcon(@DrawableRes resId: Int) {
        // This shows ivEnd whatever sivShowEndIcon was set to in XML.
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setImageResource(resId)
    }

    fun showBottomLine(isShow: Boolean) {
        // This overrides the sivShowUnderLine value applied in init.
        binding.underline.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
