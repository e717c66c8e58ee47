/*
 * Draws a horizontal slider over an inflated layout: a grey track along the bgLine child, plus a
 * blue segment between two thumbs (double mode) or from the track start to one thumb (single
 * mode). Thumb positions are kept as x pixels in leftPoint and rightPoint. Touch events move the
 * thumb nearest the press, clamp it to the track and to the other thumb, and report integer
 * percentages through SlipCallBack: inSliding on each move and slipFinish on up or cancel. Each
 * change posts a redraw, and onDraw repositions the tvTop and tvBottom labels and rewrites their
 * percentage text.
 */
package net.talritor.bluetticloud.ui.device.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutSlipLineViewBinding
import kotlin.math.abs

class DeviceSliderLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutSlipLineViewBinding

    lateinit var linePaint: Paint

    /**
     * Used as the stroke width and also as the offset that centres the line on bgLine's top edge
     * and nudges the labels outward.
     */
    var lineHeight = 0f
    var horizontalPadding = 0f
    /**
     * leftPoint and rightPoint are view x coordinates, not percentages; rightPoint stays 0 until
     * it is set or dragged.
     */
    var leftPoint = 0f
    var rightPoint = 0f
    var lineWidth = 0
    /**
     * Set on ACTION_DOWN and kept for the rest of the gesture; it is also passed to
     * SlipCallBack.inSliding.
     */
    var isLeft = false

    /** 默认双滑块，单滑块
     * @see TYPE_SLIDER_DOUBLE
     * @see TYPE_SLIDER_SINGLE
     */
    var viewType :Int = TYPE_SLIDER_DOUBLE
    set(value) {
        // The setter relies on binding, which the init block assigns.
        field = value
        if(value == TYPE_SLIDER_DOUBLE){
            binding.tvBottom.visibility = View.VISIBLE
        }else{
            binding.tvBottom.visibility = View.GONE
        }
        postInvalidate()
    }

    var slipCallBack: SlipCallBack? = null

    var minValue :String = "0%"
    get() { return field }
    var maxValue :String = "100%"
    get() { return field }

    init {
        // Inflated without a parent and then added as the only child, so bgLine, tvTop and
        // tvBottom are in this view's coordinate space.
        binding = LayoutSlipLineViewBinding.inflate(LayoutInflater.from(context))

        addView(binding.root)
        // 初始化线条画笔
        lineHeight = resources.getDimension(R.dimen.dp12)
        horizontalPadding = resources.getDimension(R.dimen.dp15)
        linePaint = Paint().apply {
            this.color = Color.WHITE
            this.isAntiAlias = true
            this.strokeWidth = lineHeight
            this.strokeCap = Paint.Cap.ROUND
            this.textSize = getResDimen(R.dimen.sp14)
            this.style = Paint.Style.FILL
        }
        // ViewGroups skip onDraw by default; without this call neither line nor labels would be
        // updated.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // One Paint is shared, so its colour is switched before each of the two lines.
        linePaint.color = getResColor(R.color.eeee)
        canvas.drawLine(binding.bgLine.x,
            binding.bgLine.y + lineHeight / 2,
            binding.bgLine.x + binding.bgLine.width,
            binding.bgLine.y + lineHeight / 2,
            linePaint
        )
        linePaint.color = getResColor(R.color.b16B9FF)
        lineWidth = binding.bgLine.width
        if(viewType == TYPE_SLIDER_DOUBLE){
            // A leftPoint of exactly 0 is treated as unset and snapped to the track start.
            if(leftPoint == 0f){
                leftPoint = binding.bgLine.x
            }
            canvas.drawLine(leftPoint,
                binding.bgLine.y + lineHeight / 2,
                rightPoint,
                binding.bgLine.y + lineHeight / 2,
                linePaint
            )

            // 绘制文字
            binding.tvTop.x = leftPoint - binding.tvTop.width/2 - lineHeight / 2
            // tvTop is centred on the left thumb and tvBottom on the right thumb, each shifted
            // half a line height outward.
            binding.tvBottom.x = rightPoint - binding.tvBottom.width/2 + lineHeight / 2

            // For example, with bgLine.x = 30, width = 300 and leftPoint = 105, (105 - 30) / 300 *
            // 100 = 25, so the label shows "25%".
            var offsetPercent = getCurrentValue(leftPoint)
            if(offsetPercent < 0) offsetPercent = 0
            if(offsetPercent > 100) offsetPercent = 100
            binding.tvTop.text = "${offsetPercent}%"
            offsetPercent = getCurrentValue(rightPoint)
            if(offsetPercent < 0) offsetPercent = 0
            if(offsetPercent > 100) offsetPercent = 100
            binding.tvBottom.text = "${offsetPercent}%"
        }else{
            // In single mode the bottom label is hidden again on every draw, whatever set its
            // visibility.
            if(binding.tvBottom.visibility == View.VISIBLE){
                binding.tvBottom.visibility = View.GONE
            }
            canvas.drawLine(binding.bgLine.x,
                binding.bgLine.y + lineHeight / 2,
                rightPoint,
                binding.bgLine.y + lineHeight / 2,
                linePaint
            )
            // In single mode tvTop follows the only thumb, which is rightPoint.
            binding.tvTop.x = rightPoint - binding.tvTop.width/2 + lineHeight / 2
            var offsetPercent = getCurrentValue(rightPoint)
            if(offsetPercent < 0) offsetPercent = 0
            if(offsetPercent > 100) offsetPercent = 100
            binding.tvTop.text = "${offsetPercent}%"
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var ex = event.x
        val left = binding.bgLine.x
        val right = binding.bgLine.x + binding.bgLine.width
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The press is accepted only when its x lies within either label's horizontal
                // span; y is not checked. Returning false means the rest of the gesture is not
                // delivered here.
                if((ex >= binding.tvTop.x && ex <= binding.tvTop.x + binding.tvTop.width)
                    || (ex >= binding.tvBottom.x && ex <= binding.tvBottom.x + binding.tvBottom.width)){
                    // The thumb is chosen by distance, not by which label was hit.
                    isLeft = judgeIsLeft(ex)
                }else{
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(viewType == TYPE_SLIDER_DOUBLE){
                    // The left thumb is clamped to the range from the track start to rightPoint,
                    // so the thumbs can meet but never cross.
                    if (isLeft) {
                        if (ex <= rightPoint) {
                            leftPoint = if (ex < left) {
                                left
                            } else {
                                ex
                            }
                        } else {
                            leftPoint = rightPoint
                        }
                        inSliding()
                        postInvalidate()
                    } else {
                        // The right thumb is clamped to the range from leftPoint to the track end.
                        if (ex >= leftPoint) {
                            rightPoint = if (ex > right) {
                                right
                            } else {
                                ex
                            }
                        } else {
                            rightPoint = leftPoint
                        }
                        inSliding()
                        postInvalidate()
                    }
                }else{
                    // The single thumb is clamped only to the track ends.
                    if (ex < left) {
                        ex = left
                    }
                    rightPoint = if (ex > right) {
                        right
                    } else {
                        ex
                    }
                    inSliding()
                    postInvalidate()
                }
            }
            // The move clamping is repeated with the final x, then the final values are reported
            // through slipFinish instead of inSliding.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->{
                if(viewType == TYPE_SLIDER_DOUBLE) {
                    if (isLeft) {
                        if (ex <= rightPoint) {
                            leftPoint = if (ex < left) {
                                left
                            } else {
                                ex
                            }
                        } else {
                            leftPoint = rightPoint
                        }
                        slipFinish()
                        postInvalidate()
                    } else {
                        if (ex >= leftPoint) {
                            rightPoint = if (ex > right) {
                                right
                            } else {
                                ex
                            }
                        } else {
                            rightPoint = leftPoint
                        }
                        slipFinish()
                        postInvalidate()
                    }
                }else{
                    if (ex < left) {
                        ex = left
                    }
                    rightPoint = if (ex > right) {
                        right
                    } else {
                        ex
                    }
                    slipFinish()
                    postInvalidate()
                }
            }
        }
        // Returning true after an accepted down keeps the following move and up events coming to
        // this view.
        return true
    }

    /**
     * Outside the range, the thumb on that side is picked; between the thumbs, the nearer one
     * wins, and a tie goes to the right thumb. For example, with leftPoint 100, rightPoint 200 and
     * ex 150, both distances are 50, so the result is false.
     */
    private fun judgeIsLeft(ex: Float): Boolean {
        return when {
            ex < leftPoint -> true
            ex > rightPoint -> false
            else -> abs(leftPoint - ex) < abs(rightPoint - ex)
        }
    }

    private fun getResColor(color: Int): Int {
        // The two-argument getColor requires API 23.
        return context.resources.getColor(color, null)
    }

    private fun getResDimen(id: Int): Float {
        return context.resources.getDimension(id)
    }

    /**
     * 获取当前进度值
     */
    private fun getCurrentValue(contrastPoint: Float): Int {
        // Before layout the width is 0, which would divide by zero, so 0 is returned.
        lineWidth = binding.bgLine.width
        if (lineWidth == 0) {
            return 0
        }
        // The result is rounded rather than truncated and is not clamped; callers clamp it. For
        // example, a ratio of 0.456 formats as "46".
        return "%.0f".format((contrastPoint - binding.bgLine.x) / lineWidth * 100)
            .toInt()
    }

    fun setStartValue(leftValue: Float) {
        lineWidth = binding.bgLine.width
        if (lineWidth == 0) {
            return
        }
        // leftValue is a fraction from 0 to 1, not a percentage. For example, 0.25 with width 300
        // and x 30 gives 105. Before layout the call is silently ignored.
        leftPoint = leftValue * lineWidth + binding.bgLine.x
        postInvalidate()
    }

    fun setEndValue(rightValue: Float) {
        lineWidth = binding.bgLine.width
        if (lineWidth == 0) {
            return
        }
        // Uses the same fraction-to-pixel mapping as setStartValue, and is likewise ignored before
        // layout.
        rightPoint = rightValue * lineWidth + binding.bgLine.x
        postInvalidate()
    }

    fun getStartValue(): Int {
        lineWidth = binding.bgLine.width
        val offsetPercent = getCurrentValue(leftPoint)
        // Only the lower bound is clamped here, while getEndValue clamps only the upper bound.
        return if(offsetPercent < 0) 0 else offsetPercent
    }

    fun getEndValue(): Int {
        lineWidth = binding.bgLine.width
        val offsetPercent = getCurrentValue(rightPoint)
        return if(offsetPercent > 100) 100 else offsetPercent
    }

    //滑动结束
    private fun slipFinish() {
        // In double mode, the end value is capped at 100 and the start value is raised to 0 if
        // negative.
        if(viewType == TYPE_SLIDER_DOUBLE){
            var endValue = getCurrentValue(rightPoint)
            if(endValue > 100) endValue = 100
            var startValue = getCurrentValue(leftPoint)
            if(startValue < 0) startValue = 0
            slipCallBack?.slipFinish(
                startValue,
                endValue
            )
        }else{
            var offsetPercent = getCurrentValue(rightPoint)
            if(offsetPercent > 100) offsetPercent = 100
            if(offsetPercent < 0) offsetPercent = 0
            // Single mode always reports 0 as the left value.
            slipCallBack?.slipFinish(0,offsetPercent)
        }
    }

    //滑动中
    private fun inSliding() {
        lineWidth = binding.bgLine.width
        if(viewType == TYPE_SLIDER_DOUBLE){
            var startValue = getCurrentValue(leftPoint)
            if(startValue < 0) startValue = 0
            var endValue = getCurrentValue(rightPoint)
            if(endValue > 100) endValue = 100
            slipCallBack?.inSliding(startValue,
                endValue,
                isLeft
            )
        }else{
            var offsetPercent = getCurrentValue(rightPoint)
            if(offsetPercent > 100) offsetPercent = 100
            if(offsetPercent < 0) offsetPercent = 0
            // isLeft here keeps whatever ACTION_DOWN computed, even though single mode has only
            // one thumb.
            slipCallBack?.inSliding(0,offsetPercent,isLeft)
        }
    }

    companion object{
        /**
         * These are the values accepted by viewType; any value other than TYPE_SLIDER_DOUBLE is
         * drawn as single mode.
         */
        const val TYPE_SLIDER_DOUBLE = 1
        const val TYPE_SLIDER_SINGLE = 2
    }

    /**
     * Both methods receive integer percentages already clamped by the caller.
     */
    interface SlipCallBack {
        fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean)
        fun slipFinish(leftValue: Int, rightValue: Int)
    }
}
