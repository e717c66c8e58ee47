/*
 * A touch-driven percentage range bar for SoC settings, drawn as rounded rectangles: a full-width
 * track, then a primary-colored fill from the left thumb to the right thumb in double mode, or
 * from 0 to the right thumb in single mode. Thumb positions are stored as pixel offsets. Touches
 * move them within the view's width, and each move or release turns them back into whole
 * percentages of the width for the SlipCallBack. Callers place the thumbs with fractions through
 * setStartValue and setEndValue, which only work once the view has a width.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.view.BaseView
import net.talritor.lib_base.utils.getThemeAttr

/**
 * soc设置滑动控件
 */
class DeviceSoCSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseView(context, attrs, defStyleAttr) {
    /**
     * Thumb positions in pixels from the view's left edge. onTouchEvent and the setters write
     * them, and onDraw and the value conversion read them.
     */
    private var leftPoint = 0f
    private var rightPoint = 0f
    var mPaint: Paint
    private var mRectF: RectF
    private val mRadius: Float
    private val mHeight: Float

    /**
     * Setting progress only stores the value and schedules a redraw.
     */
    var progress = 0
        set(progress) {
            field = progress
            postInvalidate()
        }

    private var isSliding = false
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture, so every later MOVE or UP drives the
     * same thumb. It is also passed to inSliding.
     */
    private var isLeft = false

    private var slipCallBack: SlipCallBack?= null
    /**
     * Read from the ssb_min and ssb_max attributes, defaulting to 0 and 100. Their difference sets
     * the minimum thumb gap, and minValue replaces readings that round to zero or below.
     */
    private var maxValue = 0
    private var minValue = 0
    private var viewType = TYPE_SLIDER_DOUBLE// 1 双滑块  2 单滑块
    var horizontalPadding = 0f


    init {
        mHeight = resources.getDimension(R.dimen.common_seek_bar_height_lg)
        mRadius = resources.getDimension(R.dimen.common_layout_radius)
        mRectF = RectF()
        mRectF.left = 0f
        mRectF.top = 0f
        // Top and bottom stay fixed at the bar height. Each draw call only changes left and right.
        mRectF.bottom = mHeight
        maxValue = 100
        this.viewType = TYPE_SLIDER_DOUBLE
        horizontalPadding = resources.getDimension(R.dimen.dp15)

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.strokeCap = Paint.Cap.ROUND //绘制路径开始于结尾处为圆角

        mPaint.color = context.getThemeAttr(R.attr.app_color_background_card).data
        setLayerType(LAYER_TYPE_HARDWARE, null)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DeviceSoCSeekBar)
        minValue = array.getInt(R.styleable.DeviceSoCSeekBar_ssb_min, 0)
        maxValue = array.getInt(R.styleable.DeviceSoCSeekBar_ssb_max, 100)
        array.recycle()

    }

    fun setViewType(value: Int) {
        this.viewType = value
        postInvalidate()
    }

    fun getViewType(): Int {
        return this.viewType
    }


    fun isSliding(): Boolean {
        return isSliding
    }

    fun setSliding(value: Boolean) {
        isSliding = value
    }

    fun getSlipCallBack(): SlipCallBack? {
        return slipCallBack
    }

    fun setSlipCallBack(callBack: SlipCallBack?) {
        slipCallBack = callBack
    }


    /**
     * The shared mPaint and mRectF are reused: the color and horizontal bounds are reset before
     * each rectangle, so the track is drawn first and the fill on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        mPaint.color = context.getThemeAttr(R.attr.app_color_background_card_secondary).data
        mRectF.left = 0f
        mRectF.right = width.toFloat()
        canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint)
        mPaint.color = context.getThemeAttr(R.attr.app_color_primary).data
        if (viewType == TYPE_SLIDER_DOUBLE) {
            mRectF.left = leftPoint
            mRectF.right = rightPoint
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint)
        } else {
            mRectF.left = 0f
            mRectF.right = rightPoint
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint)
        }
        canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var x = event.x
        event.y
        // Minimum gap between the two thumbs. For example, with width 1000, min 0 and max 100:
        // 1000 * 100 / 100 / 100 = 10 px, which is 1% of the width.
        val valueLength = width.toFloat() * (maxValue - minValue) / 100f / 100f//每个soc值对应的距离
        val maxValueLength = width.toFloat()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking over the drag. The block at ACTION_UP/CANCEL
                // releases it again.
                parent.requestDisallowInterceptTouchEvent(true)
                // Picks the thumb nearer the touch by comparing against the midpoint. With left
                // 100 and right 300 the midpoint is 200, so a touch at 150 moves the left thumb.
                isLeft = x < leftPoint + (rightPoint - leftPoint) / 2
            }
            MotionEvent.ACTION_MOVE -> {
                if (viewType == TYPE_SLIDER_DOUBLE) {
                    if (isLeft) {
                        // The left thumb is clamped to at least 0 and to at most one valueLength
                        // short of the right thumb, so the thumbs cannot cross.
                        if (x < rightPoint - valueLength) {
                            leftPoint = if (x < 0) 0f else x
                        } else {
                            leftPoint = rightPoint - valueLength
                        }
                        inSliding()
                        postInvalidate()
                    } else {
                        // The right thumb is clamped to at most the view width and to at least one
                        // valueLength past the left thumb.
                        if (x > leftPoint + valueLength) {
                            rightPoint = if (x > maxValueLength) maxValueLength else x
                        } else {
                            rightPoint = leftPoint + valueLength
                        }
                        inSliding()
                        postInvalidate()
                    }
                } else {
                    if (x < 0) {
                        x = 0f
                    }
                    rightPoint = if (x > maxValueLength) maxValueLength else x
                    inSliding()
                    postInvalidate()
                }

            }
            // Applies the same clamping to the final x, then reports through slipFinish instead of
            // inSliding.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)//抬起给后面控件获取事件

                if (viewType == TYPE_SLIDER_DOUBLE) {
                    if (isLeft) {
                        if (x < rightPoint - valueLength) {
                            leftPoint = if (x < 0) 0f else x
                        } else {
                            leftPoint = rightPoint - valueLength
                        }
                        slipFinish()
                        postInvalidate()
                    } else {
                        if (x > leftPoint + valueLength) {
                            rightPoint = if (x > maxValueLength) maxValueLength else x
                        } else {
                            rightPoint = leftPoint + valueLength
                        }
                        slipFinish()
                        postInvalidate()
                    }
                } else {
                    if (x < 0) {
                        x = 0f
                    }
                    rightPoint = if (x > maxValueLength) maxValueLength else x
                    slipFinish()
                    postInvalidate()
                }

            }
        }
        // Consuming every event, including DOWN, is what lets the MOVE and UP events of the
        // gesture reach this view.
        return true
    }


    /**
     * Takes a fraction of the width, for example 0.2 on a 500 px view puts the thumb at 100 px. It
     * does nothing while width is 0, such as before layout.
     */
    fun setStartValue(leftValue: Float) {
        if (width != 0) {
            this.leftPoint = leftValue * width
            postInvalidate()

        }
    }

    fun setEndValue(rightValue: Float) {
        if (width != 0) {
            this.rightPoint = rightValue * width
            postInvalidate()
        }
    }

    private fun getResColor(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    private fun getResDimen(id: Int): Float {
        return context.resources.getDimension(id)
    }

    /**
     *Get current value based on current coordinates
     */
    private fun getCurrentValue(pointX: Float): Int {
        // Rounds the position to the nearest whole percent of the width, for example 333.4 / 1000
        // * 100 = 33.34, formatted as "33".
        val currentValue = String.format("%.0f", pointX / width * 100)

        return currentValue.toInt()
    }


    /**
     * slide finish
     */
    private fun slipFinish() {
        // Both sliding reports cap the end at 100 and replace a start of 0 or less with minValue.
        // Single mode applies both rules to the end value and always reports 0 as the left value.
        isSliding = false
        if (viewType == TYPE_SLIDER_DOUBLE) {
            var endValue = getCurrentValue(rightPoint)
            var startValue = getCurrentValue(leftPoint)
            endValue = if (endValue >= 100) 100 else endValue
            startValue = if (startValue <= 0) minValue else startValue
            slipCallBack?.slipFinish(startValue, endValue)
        } else {
            var endValue = getCurrentValue(rightPoint)
            endValue = if (endValue >= 100) 100 else endValue
            endValue = if (endValue <= 0) minValue else endValue
            slipCallBack?.slipFinish(0, endValue)
        }

    }

    /**
     * In sliding
     */
    private fun inSliding() {
        // Called on every move. It marks the bar as sliding and reports the current percentages
        // along with which thumb is moving.
        isSliding = true
        if (viewType == TYPE_SLIDER_DOUBLE) {
            var endValue = getCurrentValue(rightPoint)
            var startValue = getCurrentValue(leftPoint)

            endValue = if (endValue >= 100) 100 else endValue
            startValue = if (startValue <= 0) minValue else startValue
            slipCallBack?.inSliding(startValue, endValue, isLeft)
        } else {
            var endValue = getCurrentValue(rightPoint)
            endValue = if (endValue >= 100) 100 else endValue
            endValue = if (endValue <= 0) minValue else endValue
            slipCallBack?.inSliding(0, endValue, isLeft)
        }

    }

    /**
     * Values are whole percentages of the bar width, already clamped by inSliding and slipFinish.
     */
    interface SlipCallBack {
        fun inSliding(
            leftValue: Int,
            rightValue: Int,
            isLeft: Boolean
        )

        fun slipFinish(
            leftValue: Int,
            rightValue: Int
        )
    }

    companion object {
        /**
         * Values for setViewType: 1 draws and drags two thumbs, 2 drags only the right thumb, with
         * the fill starting at 0.
         */
        const val TYPE_SLIDER_DOUBLE = 1
        const val TYPE_SLIDER_SINGLE = 2
    }
}
