/*
 * Builds a button whose background and text color follow its pressed, focused, enabled and
 * disabled states, with colors, corner radius, stroke and fade duration read from XML attributes.
 * Three GradientDrawable instances, one each for normal, pressed and disabled, are registered in a
 * StateListDrawable that becomes the background. Text colors go into a ColorStateList built from
 * the same buttonStates array. The public setters change the retained drawables or rebuild the
 * color list in place, so the background itself is never replaced after init. Rounding is
 * reapplied after each measure pass because the radius depends on the measured height.
 */
package net.talritor.lib_common_ui.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import net.talritor.lib_common_ui.R

class JwButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Reuses the background already set by the superclass constructor when it is a
     * StateListDrawable, so the states added in init are appended after any it already holds;
     * otherwise starts from an empty list.
     */
    var mStateBackground: StateListDrawable = background as? StateListDrawable ?: StateListDrawable()

    private var mNormalBackground: GradientDrawable

    private var mPressedBackground: GradientDrawable

    private var mUnableBackground: GradientDrawable

    /**
     * Holds the text colors inherited from style or XML until setTextColor rebuilds it from
     * buttonStates and the three stored text colors.
     */
    var mTextColorStateList: ColorStateList

    /* *
     * 按钮状态: pressed、focused、普通、不可用
     */
    var buttonStates = arrayOfNulls<IntArray>(4)

    /* *
     * 一般状态的颜色: 背景、动画时长、文字颜色
     */
    private var normalTextColor: Int = 0
    private var pressedTextColor: Int = 0
    private var mUnableTextColor: Int = 0
    private var mDuration: Int = 0
    private var mNormalBackgroundColor: Int = 0
    private var mPressedBackgroundColor: Int = 0
    private var mUnableBackgroundColor: Int = 0

    /* *
     * 圆弧角半径、是否是圆角按钮
     */
    private var mRadius: Float = 0f
    private var mRound: Boolean = false

    /* *
     * 扫边样式: 宽度、颜色
     */
    private var mStrokeDashGap: Float = 0f
    private var mStrokeDashWidth: Float = 0f
    /**
     * Assigning this property restrokes all three drawables through setStroke, so a width of 0
     * leaves existing strokes untouched; the declared initial value 0 does not run the setter.
     */
    var mStrokeWidth: Int = 0
        set(strokeWidth) {
            field = strokeWidth
            setStroke()
        }
    private var mNormalStrokeColor: Int = 0
    private var mPressedStrokeColor: Int = 0
    private var mUnableStrokeColor: Int = 0


    init {
        mNormalBackground = GradientDrawable()
        mPressedBackground = GradientDrawable()
        mUnableBackground = GradientDrawable()

        /* *
         * 页面状态的有序性: 按顺序匹配第一个符合的状态
         */
        buttonStates[0] = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
        buttonStates[1] = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused)
        buttonStates[3] = intArrayOf(-android.R.attr.state_enabled)  // disable 加-号
        buttonStates[2] = intArrayOf(android.R.attr.state_enabled)

        val array = context.obtainStyledAttributes(attrs, R.styleable.JwButton, 0, 0)

        // 设置字体颜色
        mTextColorStateList = textColors
        // Seeds each state's default from the text colors already applied by style or
        // android:textColor; a plain black textColor, for example, gives black for all three
        // states unless the jwButton text color attributes override them.
        val defaultColor = mTextColorStateList.getColorForState(buttonStates[2], currentTextColor)
        val pressedColor = mTextColorStateList.getColorForState(buttonStates[0], currentTextColor)
        val unableColor = mTextColorStateList.getColorForState(buttonStates[3], currentTextColor)
        normalTextColor = array.getColor(R.styleable.JwButton_jwButton_normalTextColor, defaultColor)
        pressedTextColor = array.getColor(R.styleable.JwButton_jwButton_pressedTextColor, pressedColor)
        mUnableTextColor = array.getColor(R.styleable.JwButton_jwButton_unableTextColor, unableColor)
        setTextColor()

        // 状态动画时长
        mDuration = array.getInteger(R.styleable.JwButton_jwButton_animationDuration, mDuration)
        mStateBackground.setEnterFadeDuration(mDuration)
        mStateBackground.setExitFadeDuration(mDuration)

        // 默认颜色设成透明色
        mNormalBackgroundColor = array.getColor(R.styleable.JwButton_jwButton_normalBgColor, Color.TRANSPARENT)
        mPressedBackgroundColor = array.getColor(R.styleable.JwButton_jwButton_pressedBgColor, Color.TRANSPARENT)
        mUnableBackgroundColor = array.getColor(R.styleable.JwButton_jwButton_unableBgColor, Color.TRANSPARENT)

        mNormalBackground.setColor(mNormalBackgroundColor)
        mPressedBackground.setColor(mPressedBackgroundColor)
        mUnableBackground.setColor(mUnableBackgroundColor)

        // 圆角设置
        mRadius = array.getDimensionPixelSize(R.styleable.JwButton_jwButton_radius, 0).toFloat()
        mRound = array.getBoolean(R.styleable.JwButton_jwButton_round, false)
        // A radius of 0 leaves the drawables' corners square, as they were created.
        if (mRadius > 0) {
            mNormalBackground.cornerRadius = mRadius
            mPressedBackground.cornerRadius = mRadius
            mUnableBackground.cornerRadius = mRadius
        }

        /* *
         * stroke设置
         * mStrokeDashWidth     虚线的宽度
         * mStrokeDashGap       虚线的间隔宽度
         * mStrokeWidth         边描绘的宽度
         * mStrokeColor         边描绘颜色
         */
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.JwButton_jwButton_strokeWidth, 0)
        mNormalStrokeColor = array.getColor(R.styleable.JwButton_jwButton_normalStrokeColor, Color.TRANSPARENT)
        mPressedStrokeColor = array.getColor(R.styleable.JwButton_jwButton_pressedStrokeColor, Color.TRANSPARENT)
        mUnableStrokeColor = array.getColor(R.styleable.JwButton_jwButton_unableStrokeColor, Color.TRANSPARENT)
        setStroke()

        // 固定顺序: pressed - focused - 不可用 - 普通
        mStateBackground.addState(buttonStates[0], mPressedBackground)
        mStateBackground.addState(buttonStates[1], mPressedBackground)
        mStateBackground.addState(buttonStates[3], mUnableBackground)
        mStateBackground.addState(buttonStates[2], mNormalBackground)

        background = mStateBackground
        // Returns the TypedArray for reuse; no attribute may be read from it after this.
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reapplies rounding after every measure so the radius follows the current height.
        setRound(mRound)
    }

    /**
     * Updates the drawables already held by mStateBackground, so the new colors take effect in
     * place.
     */
    fun setStateBgColor(@ColorInt normal: Int, @ColorInt pressed: Int, @ColorInt unable: Int) {
        this.mNormalBackgroundColor = normal
        this.mPressedBackgroundColor = pressed
        this.mUnableBackgroundColor = unable
        mNormalBackground.setColor(normal)
        mPressedBackground.setColor(this.mPressedBackgroundColor)
        mUnableBackground.setColor(this.mUnableBackgroundColor)
    }

    fun setNormalBgColor(@ColorInt normalBackgroundColor: Int) {
        this.mNormalBackgroundColor = normalBackgroundColor
        mNormalBackground.setColor(normalBackgroundColor)
    }

    fun setPressedBgColor(@ColorInt pressedBackgroundColor: Int) {
        this.mPressedBackgroundColor = pressedBackgroundColor
        mPressedBackground.setColor(pressedBackgroundColor)
    }

    fun setUnableBgColor(@ColorInt unableBackgroundColor: Int) {
        this.mUnableBackgroundColor = unableBackgroundColor
        mUnableBackground.setColor(unableBackgroundColor)
    }

    /**
     * Colors are listed in buttonStates order, with the pressed color used for both pressed and
     * focused; ColorStateList returns the color of the first matching spec, so a pressed enabled
     * button gets pressedTextColor even though it also matches the enabled spec at index 2.
     */
    private fun setTextColor() {
        val colors = intArrayOf(pressedTextColor, pressedTextColor, normalTextColor, mUnableTextColor)
        mTextColorStateList = ColorStateList(buttonStates, colors)
        setTextColor(mTextColorStateList)
    }

    fun setStateTextColor(@ColorInt normal: Int, @ColorInt pressed: Int, @ColorInt unable: Int) {
        this.normalTextColor = normal
        this.pressedTextColor = pressed
        this.mUnableTextColor = unable
        setTextColor()
    }

    /**
     * Each single-color setter rebuilds the whole ColorStateList from the three stored text
     * colors.
     */
    fun setNormalTextColor(@ColorInt normalTextColor: Int) {
        this.normalTextColor = normalTextColor
        setTextColor()
    }

    fun setPressedTextColor(@ColorInt pressedTextColor: Int) {
        this.pressedTextColor = pressedTextColor
        setTextColor()
    }

    fun setUnableTextColor(@ColorInt unableTextColor: Int) {
        this.mUnableTextColor = unableTextColor
        setTextColor()
    }

    /**
     * Strokes only the normal drawable, using the current mStrokeWidth and the dash fields,
     * without the zero-width check that setStroke() has.
     */
    fun setNormalStrokeColor(@ColorInt normalStrokeColor: Int) {
        this.mNormalStrokeColor = normalStrokeColor
        setStroke(mNormalBackground, normalStrokeColor)
    }

    fun setPressedStrokeColor(@ColorInt pressedStrokeColor: Int) {
        this.mPressedStrokeColor = pressedStrokeColor
        setStroke(mPressedBackground, pressedStrokeColor)
    }

    fun setUnableStrokeColor(@ColorInt unableStrokeColor: Int) {
        this.mUnableStrokeColor = unableStrokeColor
        setStroke(mUnableBackground, unableStrokeColor)
    }

    fun setStateStrokeColor(@ColorInt normal: Int, @ColorInt pressed: Int, @ColorInt unable: Int) {
        this.mNormalStrokeColor = normal
        this.mPressedStrokeColor = pressed
        this.mUnableStrokeColor = unable
        setStroke()
    }

    /**
     * Returns without touching any drawable when the width is 0, and otherwise draws a solid line
     * by passing 0 for dash width and gap.
     */
    private fun setStroke() {
        if (mStrokeWidth == 0) return
        mNormalBackground.setStroke(mStrokeWidth, mNormalStrokeColor, 0f, 0f)
        mPressedBackground.setStroke(mStrokeWidth, mPressedStrokeColor, 0f, 0f)
        mUnableBackground.setStroke(mStrokeWidth, mUnableStrokeColor, 0f, 0f)
    }

    private fun setStroke(mBackground: GradientDrawable, mStrokeColor: Int) {
        mBackground.setStroke(mStrokeWidth, mStrokeColor, mStrokeDashWidth, mStrokeDashGap)
    }

    // 圆角
    fun setRadius(radius: Float) {
        // Replaces any per-corner radii set by setRadius(FloatArray); while mRound is true, the
        // next measure overwrites this value again.
        mRadius = radius
        mNormalBackground.cornerRadius = radius
        mPressedBackground.cornerRadius = mRadius
        mUnableBackground.cornerRadius = mRadius
    }

    fun setRound(round: Boolean) {
        mRound = round
        // Before the first measure, measuredHeight is 0 and the radius becomes 0; a 48 px tall
        // button gets 24, which makes its ends fully round.
        val height = measuredHeight
        if (mRound)
            setRadius(height / 2.0f)
    }

    /**
     * 左上、右上、右下、左下
     *
     * @param radii
     */
    fun setRadius(radii: FloatArray) {
        // GradientDrawable takes an x and a y radius per corner, so the array holds 8 values in
        // the order top-left, top-right, bottom-right, bottom-left; mRadius and mRound stay as
        // they were, so a round button's next measure replaces these radii.
        mNormalBackground.cornerRadii = radii
        mPressedBackground.cornerRadii = radii
        mUnableBackground.cornerRadii = radii
    }

}
