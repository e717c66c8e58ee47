/*
 * Renders one row of a settings list: a FrameLayout that holds an inflated layout with start text
 * and optional icon, end text, end image, arrow, description line, underline, required label and
 * tips icon. The init block reads every styleable attribute first, recycles the TypedArray, and
 * only then applies the values to the bound views. After construction, the properties and
 * functions write straight to those views. The text getters read back from the TextViews, so text
 * set through any path is what they return. Changing showDesc also swaps the row's minimum height
 * between minHeightLayout and minHeightWithDesc.
 */
package net.talritor.lib_common_ui.layout

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import net.talritor.lib_common_ui.R
import net.talritor.lib_common_ui.databinding.LayoutSettingItemViewBinding
import net.talritor.lib_common_ui.utils.dp2px

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent and attached in init through addView, so every child view is
     * reached through this binding.
     */
    var binding = LayoutSettingItemViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Reads minHeightLayout and minHeightWithDesc when it runs, so those values must already be
     * set for the height to be right.
     */
    var showDesc: Boolean = false
        set(value) {
            field = value
            binding.tvDescText.visibility = if (value) View.VISIBLE else View.GONE
            binding.parent.minHeight = if (value) minHeightWithDesc else minHeightLayout
        }


    /**
     * The getter ignores the backing field and returns the TextView's text; after setting null it
     * returns "" because TextView shows null as empty text.
     */
    var descText: String? = null
        get() {
            return binding.tvDescText.text.toString()
        }
        set(value) {
            field = value
            binding.tvDescText.text = value
        }

    var startText: String? = null
        get() {
            return binding.tvStart.text.toString()
        }
        set(value) {
            field = value
            binding.tvStart.text = value
        }

    var endText: String? = null
        get() {
            return binding.tvEnd.text.toString()
        }
        set(value) {
            field = value
            binding.tvEnd.text = value
        }

    /**
     * Filled from st_heightMode in init; 0 or a missing attribute becomes 1.
     */
    var heightMode = 1

    var minHeightLayout = 0
    var minHeightWithDesc = 0

    var startTextView: TextView

    var endTextView: TextView

    var endImageView: ImageView

    var tipsIcon: ImageView

    var showArrowIcon = true
        set(value) {
            field = value
            binding.ivArrowIcon.visibility = if (value) View.VISIBLE else View.GONE
        }
    var showEndIcon = true
        set(value) {
            field = value
            binding.ivEnd.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Local vals such as startText, endText, descText, showEndIcon, showArrowIcon and tipsIcon
     * shadow the properties of the same name, so their values go to the views directly and no
     * setters run.
     */
    init {
        heightMode = 1
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        //left
        val startText =
            typedArray.getString(R.styleable.SettingItemView_st_tvStart)
        val startTextColor = typedArray.getColor(
            R.styleable.SettingItemView_st_tvStartColor, ContextCompat.getColor(context, R.color.libUi_textColorTitle)
        )
        // getDimension returns pixels with density already applied; for example, a 16sp default is
        // about 32px at density 2.
        val startTextSize =
            typedArray.getDimension(R.styleable.SettingItemView_st_tvStartSize, context.resources.getDimension(R.dimen.sp16))
        val startDrawable =
            typedArray.getDrawable(R.styleable.SettingItemView_st_iconStart)
        val startIconShow =
            typedArray.getBoolean(R.styleable.SettingItemView_st_showStartIcon, false)

        //right
        val endText = typedArray.getString(R.styleable.SettingItemView_st_tvEnd)
        val endTextColor = typedArray.getColor(
            R.styleable.SettingItemView_st_tvEndColor,
            ContextCompat.getColor(context, R.color.settingView_rightTextColor)
        )
        val endTextSize =
            typedArray.getDimension(R.styleable.SettingItemView_st_tvEndSize, context.resources.getDimension(R.dimen.sp16))
        val endDrawableStart = typedArray.getDrawable(R.styleable.SettingItemView_st_tvEndDrawableStart)

        val endDrawable = typedArray.getDrawable(R.styleable.SettingItemView_st_iconEnd)
        val showEndIcon: Boolean =
            typedArray.getBoolean(R.styleable.SettingItemView_st_showEndIcon, false)
        val showArrowIcon: Boolean =
            typedArray.getBoolean(R.styleable.SettingItemView_st_showArrowIcon, true)
        val arrowIcon: Drawable? =
            typedArray.getDrawable(R.styleable.SettingItemView_st_arrowIcon)
        // 显示底部下划线
        val showUnderline =
            typedArray.getBoolean(R.styleable.SettingItemView_st_showUnderline, true)
        //背景
        val background =
            typedArray.getDrawable(R.styleable.SettingItemView_st_background)
        // 0 stands for "not set", and only positive values are applied further down.
        val maxLines = typedArray.getInteger(R.styleable.SettingItemView_st_maxLines, 0)
        val showRequireLabel =
            typedArray.getBoolean(R.styleable.SettingItemView_st_showRequireLabel, false)
        // The pixel size from the attribute is used when present; otherwise the dp15 dimension is
        // truncated to an integer.
        val paddingHorizontal = typedArray.getDimensionPixelSize(
            R.styleable.SettingItemView_st_paddingHorizontal,
            resources.getDimension(R.dimen.dp15).toInt()
        )
        val showTipsIcon = typedArray.getBoolean(R.styleable.SettingItemView_st_showTipsIcon, false)
        val tipsIcon = typedArray.getDrawable(R.styleable.SettingItemView_st_iconTips)

        val showTopIcon =
            typedArray.getBoolean(R.styleable.SettingItemView_st_showTopIcon, false)
        val topIcon =
            typedArray.getDrawable(R.styleable.SettingItemView_st_iconTop)
        val topIconMargin =
            typedArray.getDimensionPixelSize(R.styleable.SettingItemView_st_iconTopMargin, 0)
        val textBold = typedArray.getBoolean(R.styleable.SettingItemView_st_tvEndBold, false)

        //描述
        val descText = typedArray.getString(R.styleable.SettingItemView_st_tvDesc)
        val descTextColor = typedArray.getColor(
            R.styleable.SettingItemView_st_tvDescColor, ContextCompat.getColor(context, R.color.settingView_descTextColor)
        )
        val descTextSize =
            typedArray.getDimension(R.styleable.SettingItemView_st_tvDescSize, context.resources.getDimension(R.dimen.sp14))
        // The property setter runs here while both minimum heights are still 0, so the parent's
        // min height is briefly 0 until the reassignment below.
        showDesc = typedArray.getBoolean(R.styleable.SettingItemView_st_showDesc, false)
        minHeightLayout = typedArray.getDimension(R.styleable.SettingItemView_st_minHeight, context.resources.getDimension(R.dimen.dp58)).toInt()
        minHeightWithDesc = typedArray.getDimension(R.styleable.SettingItemView_st_minHeightWithDesc, context.resources.getDimension(R.dimen.dp80)).toInt()

        // getValue leaves data at 0 when the attribute is missing, which the fallback below maps
        // to 1.
        val typedValue = TypedValue()
        typedArray.getValue(R.styleable.SettingItemView_st_heightMode, typedValue)
        // Recycled after the last read; no typedArray call may follow this line.
        typedArray.recycle()
        // The raw data of the value is used, so an st_heightMode of 2 gives heightMode 2 and an
        // absent attribute gives 1.
        heightMode = if(typedValue.data != 0){
            typedValue.data
        }else{
            1
        }

        if (!TextUtils.isEmpty(startText)) {
            binding.tvStart.text = startText
            // The size attribute is read in pixels, so it is applied in pixel units.
            binding.tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize)
            binding.tvStart.setTextColor(startTextColor)
        }
        if (!TextUtils.isEmpty(endText)) {
            binding.tvEnd.text = endText
        }
        // Size and color of the end text are applied even when st_tvEnd is empty, so text set
        // later uses them too.
        binding.tvEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, endTextSize)
        binding.tvEnd.setTextColor(endTextColor)
        if(textBold){
            binding.tvEnd.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // The drawable is drawn left of the start text at its intrinsic size.
        if (startDrawable != null) {
            binding.tvStart.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null)
        }

        if (endDrawable != null) {
            binding.ivEnd.setImageDrawable(endDrawable)
            binding.ivEnd.visibility = View.VISIBLE
        }

        if(endDrawableStart!=null){
            binding.tvEnd.setCompoundDrawablesWithIntrinsicBounds(endDrawableStart, null, null, null)
        }

        //描述
        binding.tvDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize)
        binding.tvDescText.setTextColor(descTextColor)
        if(!descText.isNullOrEmpty()){
            binding.tvDescText.text = descText
        }
        binding.tvDescText.visibility = if(showDesc) View.VISIBLE else View.GONE
        // Reapplies the minimum height now that minHeightLayout and minHeightWithDesc hold their
        // attribute values; for example, with showDesc true the default dp80 height is used.
        binding.parent.minHeight = if(binding.tvDescText.visibility == View.VISIBLE) minHeightWithDesc else minHeightLayout

        binding.ivArrowIcon.visibility = if (showArrowIcon) View.VISIBLE else View.GONE
        if (arrowIcon != null) {
            binding.ivArrowIcon.setImageDrawable(arrowIcon)
        }
        // This overrides the VISIBLE set when an st_iconEnd drawable exists, so that drawable
        // shows only when st_showEndIcon is true.
        binding.ivEnd.visibility = if (showEndIcon) View.VISIBLE else View.GONE
        binding.underline.visibility = if (showUnderline) View.VISIBLE else View.GONE
        binding.tvRequireLabel.visibility = if (showRequireLabel) View.VISIBLE else View.GONE
        binding.ivTipsIcon.visibility = if (showTipsIcon) View.VISIBLE else View.GONE
        if (tipsIcon != null) {
            binding.ivTipsIcon.setImageDrawable(tipsIcon)
        }
        if (background != null) {
            binding.parent.background = background
        }
        // setLines fixes both text views to exactly this many lines; for example, 2 gives both
        // views two-line height even for short text.
        if (maxLines > 0) {
            binding.tvStart.setLines(maxLines)
            binding.tvEnd.setLines(maxLines)
        }
        // With no trailing icon, the end text's margin toward the icons is dropped. Both
        // LayoutParams types are checked because the type depends on tvEnd's parent in the layout
        // XML.
        if (!showArrowIcon && !showEndIcon) {
            val layoutParams = binding.tvEnd.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.marginEnd = dp2px(0)
            }
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.marginEnd = dp2px(0)
            }
        }
        // Horizontal padding comes from the attribute, while top and bottom are copied from
        // binding.parent's current padding.
        binding.root.setPadding(
            paddingHorizontal,
            binding.parent.paddingTop,
            paddingHorizontal,
            binding.parent.paddingBottom
        )
        // These non-null properties get their values last, from the same bound views, since Kotlin
        // requires them to be assigned in init; this.tipsIcon is needed because a local val
        // shadows the property.
        startTextView = binding.tvStart
        endTextView = binding.tvEnd
        endImageView = binding.ivEnd
        this.tipsIcon = binding.ivTipsIcon
    }

    /**
     * Writes the resource string to the view without touching the property's field; getStartText
     * still returns it because the getter reads the view.
     */
    fun setStartText(@StringRes id: Int) {
        binding.tvStart.setText(id)
    }

    fun setEndText(@StringRes id: Int) {
        binding.tvEnd.setText(id)
    }

    // Function forms of the properties above, for the callers that use them. On the JVM they take
    // other names, since the properties' own accessors hold these.
    @JvmName("setStartTextOf")
    fun setStartText(text: String?) {
        startText = text
    }

    @JvmName("setEndTextOf")
    fun setEndText(text: String?) {
        endText = text
    }

    @JvmName("getStartTextOf")
    fun getStartText() = startText

    @JvmName("getEndTextOf")
    fun getEndText() = endText

    @JvmName("getEndImageViewOf")
    fun getEndImageView() = endImageView

    @JvmName("getTipsIconOf")
    fun getTipsIcon() = tipsIcon

    @JvmName("setShowArrowIconOf")
    fun setShowArrowIcon(show: Boolean) {
        showArrowIcon = show
    }


    /**
     * Forces the end image visible without changing the showEndIcon property, which keeps its old
     * value.
     */
    fun setEndIcon(@DrawableRes iconRes: Int) {
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setImageResource(iconRes)
    }

    /**
     * Zero for the other three positions means no drawable on the top, right and bottom sides.
     */
    fun setStarIcon(@DrawableRes iconRes: Int) {
        binding.tvStart.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    /**
     * Same effect as the st_showUnderline attribute, applied at runtime.
     */
    fun showBottomLine(show: Boolean) {
        binding.underline.visibility = if (show) View.VISIBLE else View.GONE
    }
}
