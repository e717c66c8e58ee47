/*
 * Shows a title, colon and value row from an inflated layout binding, styled once in init from the
 * KeyValueView XML attributes and later changed through the text setters. Init reads every
 * attribute before recycling the typed array, then applies texts, colors, sizes and visibility in
 * a fixed order, so later steps override earlier ones: color reversal swaps whatever colors are
 * set by then, and the same-color option is applied last. The String setters also keep the text in
 * private fields, while the getters always read back from the TextViews.
 */
package net.talritor.bluetticloud.widget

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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutKeyValueViewBinding

/**
 * 通用带键值对布局组件
 */
class KeyValueView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent and attached in init by addView, so the layout root's own XML
     * layout parameters are not applied.
     */
    var binding: LayoutKeyValueViewBinding = LayoutKeyValueViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Written only by the String overloads of setLeftText and setRightText; the resource and
     * SpannableString overloads leave these fields unchanged.
     */
    private var leftText: String? = null
    private var rightText: String? = null

    /**
     * Toggles the bottom line; init sets that line's visibility from kv_showUnderline directly,
     * without going through this setter.
     */
    var showBottomLine: Boolean = false
        set(value) {
            field = value
            binding.bottomLine.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Assigned at the end of init to the binding's value TextView, so it can be read once
     * construction finishes.
     */
    lateinit var tvValue: TextView

    init {

        addView(binding.root)

        // All attributes, including kv_layoutType, must be read from this array before the recycle
        // call further down.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView)

        val attr_leftText = styledAttributes.getString(R.styleable.KeyValueView_kv_tvLeft)
        val attr_rightText = styledAttributes.getString(R.styleable.KeyValueView_kv_tvRight)
        val attr_showColon = styledAttributes.getBoolean(R.styleable.KeyValueView_kv_showColon, true)
        // Defaults resolve color resources through the context, so an unset left color still gives
        // a concrete color for the title and colon.
        val attr_leftColor = styledAttributes.getColor(R.styleable.KeyValueView_kv_tvLeftColor, getResColor(R.color.b999999))
        val attr_rightColor = styledAttributes.getColor(R.styleable.KeyValueView_kv_tvRightColor, getResColor(R.color.commonTextColor))
        val attr_colorReverse = styledAttributes.getBoolean(R.styleable.KeyValueView_kv_tvColorReverse, false)

        val attr_colorSame = styledAttributes.getBoolean(R.styleable.KeyValueView_kv_tvColorSame, false)
        val attr_sameColor = styledAttributes.getColor(R.styleable.KeyValueView_kv_tvColorSame, 0)

        // Applied only when kv_tvRight has text; otherwise the TextView keeps its layout's
        // maxLines.
        val attr_maxLines = styledAttributes.getInteger(R.styleable.KeyValueView_kv_maxLines, 5)
        val attr_showUnderline = styledAttributes.getBoolean(R.styleable.KeyValueView_kv_showUnderline, false)


        val attr_tvTitleSize = styledAttributes.getDimension(R.styleable.KeyValueView_kv_tvTitleSize, context.resources.getDimension(R.dimen.sp14))
        val attr_tvValueSize = styledAttributes.getDimension(R.styleable.KeyValueView_kv_tvValueSize, context.resources.getDimension(R.dimen.sp14))

        val attr_valueBold = styledAttributes.getBoolean(R.styleable.KeyValueView_kv_valueBold, false)

        // Read as a raw TypedValue and compared by its data field, so the attribute value 1
        // selects the alternative constraints for the value.
        val layoutType = TypedValue()
        styledAttributes.getValue(R.styleable.KeyValueView_kv_layoutType, layoutType)

        //判断此项目属性是布局名称修改左右去修改约束
        if (layoutType.data == 1){
            // A fresh ConstraintSet holding only tvValue: its constraints are cleared, width 0
            // lets the constraints size it, and it is pinned to the parent's end, top and bottom;
            // applyTo needs binding.root to be a ConstraintLayout.
            val set = ConstraintSet()
            set.clear(binding.tvValue.id)
            set.constrainWidth(binding.tvValue.id, 0)
            set.constrainHeight(binding.tvValue.id, ConstraintSet.WRAP_CONTENT)
            set.connect(binding.tvValue.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(binding.tvValue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(binding.tvValue.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(binding.root)
        }

        styledAttributes.recycle()


        // The left color reaches the title and colon only together with a non-empty left text;
        // without kv_tvLeft they keep their layout colors.
        if (!TextUtils.isEmpty(attr_leftText)) {
            binding.tvTitle.text = attr_leftText
            binding.tvTitle.setTextColor(attr_leftColor)
            binding.tvColon.setTextColor(attr_leftColor)
        }

        if (!attr_showColon) {
            binding.tvColon.visibility = if (attr_showColon) View.VISIBLE else View.GONE
        }

        if (!TextUtils.isEmpty(attr_rightText)) {
            binding.tvValue.text = attr_rightText
            binding.tvValue.maxLines = attr_maxLines
        }
        // Unlike the left color, the right color is applied whether or not kv_tvRight has text.
        binding.tvValue.setTextColor(attr_rightColor)

        // getDimension returns pixels, so the sizes are applied with the pixel unit.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr_tvTitleSize)
        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr_tvValueSize)

        // Swaps the colors as they stand at this point: with default colors and a left text, the
        // title and colon take the right default and the value takes the left one.
        if (attr_colorReverse) {
            val leftColor = binding.tvTitle.currentTextColor
            val rightColor = binding.tvValue.currentTextColor

            binding.tvTitle.setTextColor(rightColor)
            binding.tvColon.setTextColor(rightColor)
            binding.tvValue.setTextColor(leftColor)
        }

        // Runs after the reversal, so it wins over it; a color value of 0 counts as unset here and
        // leaves the existing colors.
        if (attr_colorSame && attr_sameColor != 0) {
            binding.tvTitle.setTextColor(attr_sameColor)
            binding.tvColon.setTextColor(attr_sameColor)
            binding.tvValue.setTextColor(attr_sameColor)
        }

        binding.bottomLine.visibility = if (attr_showUnderline) View.VISIBLE else View.GONE

        // Only ever sets bold; false leaves the layout's typeface as it is.
        if (attr_valueBold) {
            binding.tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        tvValue = binding.tvValue

    }

    private fun getResColor(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    fun setLeftText(value: String?) {
        leftText = value
        binding.tvTitle.text = value
    }

    /**
     * Reads the TextView, so it reflects text from any overload, including resource text; a null
     * set earlier comes back as an empty string.
     */
    fun getLeftText(): String {
        return binding.tvTitle.text.toString()
    }

    fun setLeftText(res: Int) {
        binding.tvTitle.setText(res)
    }

    fun setRightText(value: String?) {
        rightText = value
        binding.tvValue.text = value
    }

    fun getRightText(): String {
        return binding.tvValue.text.toString()
    }

    fun setRightText(value: Int) {
        binding.tvValue.setText(value)
    }

    fun setRightText(str: SpannableString) {
        binding.tvValue.text = str
    }

}
