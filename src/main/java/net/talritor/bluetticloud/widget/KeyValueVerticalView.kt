/*
 * Compound row showing a title and a value, plus an optional colon, description, text badge, left
 * and right icons and an arrow, all configured from kvv_ XML attributes. The init block inflates
 * the bound layout and reads every attribute once before recycling the array. It then applies
 * text, colours, sizes, visibility, constraints and padding to the child views, which the later
 * setters change individually. The title colour and size taken from attributes are kept in fields
 * so valueVisible can restore them after collapsing the value. Kotlin runs property initializers
 * and init in declaration order, so binding is assigned before any member touches it.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutKeyValueVerticalViewBinding
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr

class KeyValueVerticalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    lateinit var binding: LayoutKeyValueVerticalViewBinding
    /**
     * Defaults that init replaces with the attribute values; valueVisible switches the title back
     * to whatever is stored here.
     */
    private var titleTextColor = getResColor(R.color.textColorGray)
    private var titleTextSize: Float = context.resources.getDimension(R.dimen.sp14)

    var descText:String? = null
    set(value) {
        // Visibility follows the text: null or empty hides the description, and any other text
        // shows it.
        field = value
        binding.tvDesc.text = value
        binding.tvDesc.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
    }
        get() {
            return field
        }

    val iconRight: ImageView

    init {
        binding = LayoutKeyValueVerticalViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueVerticalView)
        val title = typedArray.getString(R.styleable.KeyValueVerticalView_kvv_tvTitle)
        val value = typedArray.getString(R.styleable.KeyValueVerticalView_kvv_tvValue)
        val showColon = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_showColon, false)
        val showArrowIcon =
            typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_showArrowIcon, false)
        val showUnderline = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_showUnderline, true)
        val iconArrow = typedArray.getResourceId(
            R.styleable.KeyValueVerticalView_kvv_iconArrow,
            R.mipmap.dark_icon_arrow_right_dark
        )
        titleTextColor = typedArray.getColor(
            R.styleable.KeyValueVerticalView_kvv_tvTitleColor, getResColor(
                R.color.textColorGray
            )
        )
        titleTextSize = typedArray.getDimension(
            R.styleable.KeyValueVerticalView_kvv_tvTitleSize, context.resources
                .getDimension(R.dimen.sp14)
        )

        val tvValueColor = typedArray.getColor(
            R.styleable.KeyValueVerticalView_kvv_tvValueColor, getResColor(
                R.color.app_textColor_primary
            )
        )
        val tvValueSize = typedArray.getDimension(
            R.styleable.KeyValueVerticalView_kvv_tvValueSize, context.resources
                .getDimension(R.dimen.sp16)
        )

        val isTitleBold = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_isTitleBold, false)
        val isValueBold = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_isValueBold, true)
        val showValueContent = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_showValueContent, true)
        val showDesc = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_showDesc, false)
        // Assigning through the setter already shows or hides tvDesc. The check further down can
        // still force it visible when kvv_showDesc is true, even with no text.
        descText = typedArray.getString(R.styleable.KeyValueVerticalView_kvv_desc)
        // 0 leaves the layout's own maxLines untouched; only positive values are applied.
        val maxlines = typedArray.getInteger(R.styleable.KeyValueVerticalView_kvv_maxLines, 0)

        val paddingHorizontal = typedArray.getDimension(R.styleable.KeyValueVerticalView_kvv_paddingHorizontal, dp2px(context, 15f).toFloat())
        val paddingVertical = typedArray.getDimension(R.styleable.KeyValueVerticalView_kvv_paddingVertical, dp2px(context, 4f).toFloat())

        val iconLeft = typedArray.getDrawable(R.styleable.KeyValueVerticalView_kvv_iconLeft)
        val iconRightDrawable = typedArray.getDrawable(R.styleable.KeyValueVerticalView_kvv_iconRight)
        val background = typedArray.getDrawable(R.styleable.KeyValueVerticalView_kvv_background)
        val isReverse = typedArray.getBoolean(R.styleable.KeyValueVerticalView_kvv_isReverse, false)
        val letfIcon = typedArray.getString( R.styleable.KeyValueVerticalView_kvv_tvLeftIcon)
        val showTvLeftIcon = typedArray.getBoolean( R.styleable.KeyValueVerticalView_kvv_showTvLeftIcon, false)
        val isTvLeftIconSelected = typedArray.getBoolean( R.styleable.KeyValueVerticalView_kvv_isTvLeftIconSelected, false)

        // Every attribute is read before recycling, since the array is not used after this point.
        typedArray.recycle()
        // A missing or empty title or value keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        binding.tvTitle.setTextColor(titleTextColor)
        binding.tvColon.setTextColor(titleTextColor)
        // When selected, the badge gets the main-colour circle with white text; otherwise it gets
        // the unselected circle with the theme's secondary text colour. showTvLeftIconSelected
        // applies the same two styles later.
        if (showTvLeftIcon) {
            binding.tvLeftIcon.text = letfIcon
            if (isTvLeftIconSelected) {
                binding.tvLeftIcon.setBackgroundResource(R.drawable.bg_circle_main_color)
                binding.tvLeftIcon.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.tvLeftIcon.setBackgroundResource(R.drawable.bg_circle_unselected_f3f4f8)
                binding.tvLeftIcon.setTextColor(getThemeAttr(context, R.attr
                    .app_textColor_secondary).data)
            }
        }
        binding.tvLeftIcon.visibility = if (showTvLeftIcon) VISIBLE else GONE

        if (!TextUtils.isEmpty(value)) {
            binding.tvValue.text = value
        }
        binding.tvValue.setTextColor(tvValueColor)
        if (maxlines > 0) {
            binding.tvValue.maxLines = maxlines
        }

        binding.tvColon.visibility = if (showColon) VISIBLE else GONE
        binding.ivArrowIcon.visibility = if (showArrowIcon) VISIBLE else GONE
        // The drawable is set even while the arrow is hidden, so a later showArrowIcon(true) shows
        // the configured icon.
        binding.ivArrowIcon.setImageResource(iconArrow)
        // Attribute dimensions come back in pixels, so they are applied with the pixel unit.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvValueSize)

        // Bold is only ever applied, never cleared, so a false flag keeps the layout's own
        // typeface.
        if (isValueBold) binding.tvValue.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        if (isTitleBold) binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        binding.tvValue.visibility = if (showValueContent) VISIBLE else GONE
        if (!descText.isNullOrEmpty() || showDesc) {
            binding.tvDesc.visibility = VISIBLE
            binding.tvDesc.text = descText
        }

        // The left drawable icon is shown only when the attribute supplies one; otherwise its
        // layout visibility stays.
        iconLeft?.let {
            binding.ivLeftIcon.visibility = VISIBLE
            binding.ivLeftIcon.setImageDrawable(it)
        }

        iconRightDrawable?.let {
            binding.ivIconRight.visibility = VISIBLE
            binding.ivIconRight.setImageDrawable(it)


            // Without the arrow, the value's end is anchored to the right icon's start so the text
            // stays beside the icon. Cloning requires binding.root to be a ConstraintLayout.
            if (!showArrowIcon){
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.connect(binding.tvValue.id, ConstraintSet.END, binding.ivIconRight.id,
                    ConstraintSet.START)
                constraintSet.applyTo(binding.root)
            }

        }

        background?.let {
            binding.root.background = it
        }
        // Padding defaults to 15dp horizontally and 4dp vertically, converted to whole pixels with
        // toInt.
        binding.root.setPadding(paddingHorizontal.toInt(), paddingVertical.toInt(), paddingHorizontal.toInt(), paddingVertical.toInt())

        // A val with no initializer has to be set inside init; it refers to the same view that
        // iconRight() returns.
        iconRight = binding.ivIconRight
    }

    private fun getResColor(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    /**
     * Reads always come from tvTitle, so the backing field is written but never read. The getter
     * returns an empty string rather than null when there is no text, and the value property below
     * works the same way.
     */
    var title: String? = null
        get() = binding.tvTitle.text.toString()
        set(value) {
            field = value
            binding.tvTitle.text = value
        }
    var value: String? = null
        get() = binding.tvValue.text.toString()
        set(value) {
            field = value
            binding.tvValue.text = value
        }

    fun setTitle(@StringRes title:Int){
        binding.tvTitle.setText(title)
    }
    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }
    /**
     * Changes only the view, not titleTextColor, so setting valueVisible later restores the
     * attribute colour instead of this one.
     */
    fun setTitleColor(@ColorRes color:Int){
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, color))
    }
    /**
     * The single-argument setTextSize takes sp units, unlike the pixel sizes applied in init; 14f
     * here means 14sp. setValueSize behaves the same way.
     */
    fun setTitleSize(size: Float) {
        binding.tvTitle.setTextSize(size)
    }

    fun setValue(@StringRes value: Int) {
        binding.tvValue.setText(value)
    }
    fun setValue(text: CharSequence?) {
        binding.tvValue.setText(text)
    }
    fun setValueColor(@ColorRes color: Int) {
        binding.tvValue.setTextColor(ContextCompat.getColor(context, color))
    }
    fun setValueSize(size: Float) {
        binding.tvValue.setTextSize(size)
    }
    fun iconRight(): ImageView {
        return binding.ivIconRight
    }

    fun showArrowIcon(show: Boolean) {
        binding.ivArrowIcon.visibility = if (show) VISIBLE else GONE
    }
    /**
     * Rotation is in degrees; for example, 90f turns the arrow a quarter turn clockwise.
     */
    fun rotateArrowIcon(rotation: Float) {
       binding.ivArrowIcon.rotation = rotation
    }

    /**
     * The initializer writes the field without running the setter, so the value stays as
     * kvv_showValueContent left it until this is assigned. false hides the value and gives the
     * title the value's current colour and pixel size. true shows the value and restores the
     * stored title colour and size.
     */
    var valueVisible:Boolean = false
        set(value) {
            field = value
            binding.tvValue.visibility = if (field) VISIBLE else GONE
            binding.tvTitle.setTextColor(if (field) titleTextColor else binding.tvValue.currentTextColor)
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (field) titleTextSize else binding.tvValue.textSize)
        }

    /**
     * Only sets the drawable; unlike the kvv_iconLeft attribute, it does not make ivLeftIcon
     * visible.
     */
    fun setIconLeft(iconLeft:Int) {
        binding.ivLeftIcon.setImageResource(iconLeft)
    }
    /**
     * Restyles the badge only; its visibility stays as kvv_showTvLeftIcon set it in init.
     */
    fun showTvLeftIconSelected(isSelected: Boolean) {
        if (isSelected){
            binding.tvLeftIcon.setBackgroundResource(R.drawable.bg_circle_main_color)
            binding.tvLeftIcon.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.tvLeftIcon.setBackgroundResource(R.drawable.bg_circle_unselected_f3f4f8)
            binding.tvLeftIcon.setTextColor(getThemeAttr(context, R.attr
                .app_textColor_secondary).data)
        }
    }
}
