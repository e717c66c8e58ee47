/*
 * Builds a key/value row by inflating a layout with a title, a colon, a value and a bottom line,
 * then configuring it once in init from XML attributes. Init reads every attribute first,
 * optionally re-constrains the value view, and then applies text, colors, bold, sizes and
 * visibility. The color steps run in a fixed order: reverse swaps whatever colors are already set,
 * and same-color then overrides all three views. After construction, the setters change the texts
 * and the bottom line.
 */
package net.talritor.lib_common_ui.layout

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import net.talritor.lib_common_ui.R
import net.talritor.lib_common_ui.databinding.LayoutKeyValueViewBinding
import net.talritor.lib_common_ui.utils.dp2px
import net.talritor.lib_common_ui.utils.px2dp

class KeyValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: LayoutKeyValueViewBinding
    var leftTextView: TextView
    var rightTextView: TextView
    fun getLeftText() = binding.tvTitle.text.toString()
    /**
     * Stores the string in leftText as well as on the view; getLeftText still reads the view, so
     * the resource overload below is reflected there too.
     */
    fun setLeftText(string: String?) {
        leftText = string
        binding.tvTitle.text = string
    }

    fun setLeftText(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

    fun getRightText() = binding.tvValue.text.toString()
    fun setRightText(string: String?) {
        rightText = string
        binding.tvValue.text = string
    }

    fun setRightText(@StringRes resId: Int) {
        binding.tvValue.setText(resId)
    }

    /**
     * Keeps spans on the view but leaves rightText unchanged, unlike the String overload.
     */
    fun setRightText(str: SpannableString) {
        binding.tvValue.text = str
    }

    /**
     * Init sets bottomLine visibility directly from kv_showUnderline, so this property reads false
     * until it is assigned, even when the underline is showing.
     */
    var showBottomLine = false
        set(value) {
            field = value
            binding.bottomLine.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var leftText: String? = null
    private var rightText: String? = null

    init {
        // The layout is inflated without a parent, so addView attaches the root with FrameLayout
        // default layout params.
        binding = LayoutKeyValueViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView)
        val keyText = typedArray.getString(R.styleable.KeyValueView_kv_tvLeft)
        val valueText = typedArray.getString(R.styleable.KeyValueView_kv_tvRight)
        // The colon shows unless the attribute is explicitly false.
        val showColon = typedArray.getBoolean(R.styleable.KeyValueView_kv_showColon, true)
        val leftTextColor =
            typedArray.getColor(
                R.styleable.KeyValueView_kv_tvLeftColor,
                getResColor(R.color.keyValueView_keyTvColor)
            )
        val rightTextColor =
            typedArray.getColor(
                R.styleable.KeyValueView_kv_tvRightColor,
                getResColor(R.color.keyValueView_valueTvColor)
            )
        val isColorReverse =
            typedArray.getBoolean(R.styleable.KeyValueView_kv_tvColorReverse, false)
        val isColorSame = typedArray.getBoolean(R.styleable.KeyValueView_kv_tvColorSame, false)
        // The same attribute index is read again as a color; a result of 0 skips the same-color
        // step below.
        val sameColor = typedArray.getColor(R.styleable.KeyValueView_kv_tvColorSame, 0)
        // Applied only when kv_tvRight is non-empty; otherwise the layout's own maxLines stays.
        val maxLines = typedArray.getInteger(R.styleable.KeyValueView_kv_maxLines, 5)
        val showUnderline = typedArray.getBoolean(R.styleable.KeyValueView_kv_showUnderline, false)
        val titleTextSize =
            typedArray.getDimension(R.styleable.KeyValueView_kv_tvTitleSize, dp2px(context, 14f))
        val valueTvSize =
            typedArray.getDimension(R.styleable.KeyValueView_kv_tvValueSize, dp2px(context, 14f))
        val isKeyBold = typedArray.getBoolean(R.styleable.KeyValueView_kv_isKeyBold, false)
        val isValueBold = typedArray.getBoolean(R.styleable.KeyValueView_kv_isValueBold, false)
        val layoutTypeValue = TypedValue()
        typedArray.getValue(R.styleable.KeyValueView_kv_layoutType, layoutTypeValue)
        // If kv_layoutType is absent, getValue leaves data at 0 and the default constraints are
        // kept.
        if (layoutTypeValue.data == 1) {
            // The set starts empty and holds only tvValue: width 0 is match-constraint, pinned to
            // the parent's end and centred between top and bottom.
            val set = ConstraintSet()

            set.clear(binding.tvValue.id)
            set.constrainWidth(binding.tvValue.id, 0)
            set.constrainHeight(binding.tvValue.id, ConstraintSet.WRAP_CONTENT)
            set.connect(binding.tvValue.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(binding.tvValue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(binding.tvValue.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(binding.root)
        }

        // Every typedArray read must come before this line.
        typedArray.recycle()

        // The text color, and the colon's color, are set only when the text is non-empty;
        // otherwise the layout's colors remain.
        if (!TextUtils.isEmpty(keyText)) {
            binding.tvTitle.text = keyText
            binding.tvTitle.setTextColor(leftTextColor)
            binding.tvColon.setTextColor(leftTextColor)
        }
        if(isKeyBold){
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        if (!showColon) {
            binding.tvColon.visibility = if (showColon) View.VISIBLE else View.GONE
        }

        if (!TextUtils.isEmpty(valueText)) {
            binding.tvValue.text = valueText
            binding.tvValue.setTextColor(rightTextColor)
            binding.tvValue.maxLines = maxLines
        }
        if(isValueBold){
            binding.tvValue.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // textSize takes sp, so the pixel dimension is turned back into a number: 14dp at density
        // 3 is 42px, which becomes 14. The toInt truncation happens before that conversion.
        binding.tvTitle.textSize = context.px2dp(titleTextSize.toInt()).toFloat()
        binding.tvValue.textSize = context.px2dp(valueTvSize.toInt()).toFloat()
        //颜色反转
        if (isColorReverse) {
            // currentTextColor picks up layout defaults when a text was empty, so the swap also
            // works on those.
            val leftColor = binding.tvTitle.currentTextColor
            val rightColor = binding.tvValue.currentTextColor
            binding.tvTitle.setTextColor(rightColor)
            binding.tvColon.setTextColor(rightColor)
            binding.tvValue.setTextColor(leftColor)
        }
        //颜色相同
        if (isColorSame && sameColor != 0) {
            binding.tvTitle.setTextColor(sameColor)
            binding.tvColon.setTextColor(sameColor)
            binding.tvValue.setTextColor(sameColor)
        }

        binding.bottomLine.visibility = if (showUnderline) View.VISIBLE else View.GONE

        // These are the same view instances as binding.tvTitle and binding.tvValue, not copies.
        leftTextView = binding.tvTitle
        rightTextView = binding.tvValue
    }

    /**
     * The color is resolved through the view's context, so theme-dependent colors follow that
     * context.
     */
    private fun getResColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }
}
