/*
 * Draws a horizontal percentage slider with one or two draggable handles over an inflated layout,
 * painting the track and the filled segment itself in onDraw. Handle positions are stored as pixel
 * x-coordinates (leftPoint, rightPoint) in this view's space, measured against the bgLine child.
 * onTouchEvent moves them, onDraw paints the segment and moves the tvTop/tvBottom labels, and
 * getCurrentValue turns a pixel position back into an integer percent of the track. setStartValue
 * and setEndValue need bgLine to be laid out first, because they scale by its width.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceLayoutSlipLineViewBinding
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.lib_base.utils.getThemeAttr
import kotlin.math.abs

class DeviceSliderLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseViewGroup(context, attrs, defStyleAttr){

    lateinit var binding: DeviceLayoutSlipLineViewBinding
    //最大范围
    var maxValue = 100.0f
    //最小范围
    var minValue = 0.0f

    //线宽
    var lineWidth = 0
    //线的画笔
    lateinit var linePaint: Paint

    //线的高度
    var lineHeight = 0f
    /**
     * Pixel x of the left handle. 0 means not yet set, and onDraw replaces it with the start of
     * the track.
     */
    var leftPoint = 0f
    /**
     * Pixel x of the right handle. It stays at 0 until setEndValue or a drag assigns it.
     */
    var rightPoint = 0f
    /**
     * Chosen on ACTION_DOWN. It decides which handle the following MOVE and UP events move, and it
     * is passed on to inSliding.
     */
    var isLeft = false

    //水平方向的padding
    var horizontalPadding = 0f

    var slipCallBack:SlipCallBack?=null

    /**
     * The setter reads binding, so it only works on assignments made after init has inflated the
     * layout. In single mode it hides the second label.
     */
    var viewType = TYPE_SLIDER_DOUBLE
        set(value) {
            field = value
            binding.tvBottom.visibility = if (value == TYPE_SLIDER_DOUBLE) View.VISIBLE else View.GONE
            postInvalidate()
        }

    init {
        // The layout is inflated without a parent and then attached by addView, so this view group
        // holds the binding's root as its child.
        binding = DeviceLayoutSlipLineViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        lineHeight = resources.getDimension(R.dimen.common_progress_bar_height)
        horizontalPadding= resources.getDimension(R.dimen.dp15)
        linePaint = Paint()
        // This color is only a starting value, because onDraw sets the paint color again before
        // each line it draws.
        linePaint.color = getThemeAttr(context,R.attr.app_color_background_card).data
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = lineHeight
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.textSize = getResDimen(R.dimen.sp14)
        linePaint.style = Paint.Style.FILL
        //调用onDraw()
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        //绘制底线
        linePaint.color = getThemeAttr(context,R.attr.app_color_background_card_secondary).data
        // Both lines are drawn at bgLine.y plus half the stroke width. The round caps stick out by
        // lineHeight/2 at each end, which is why the label offsets below add or subtract
        // lineHeight/2.
        canvas.drawLine(binding.bgLine.x,binding.bgLine.y+ lineHeight/2,
            binding.bgLine.x+ binding.bgLine.width,binding.bgLine.y+ lineHeight/2,linePaint)
        //绘制进度线
        linePaint.color = getThemeAttr(context,R.attr.app_color_primary).data
        lineWidth = binding.bgLine.width
        if (viewType == TYPE_SLIDER_DOUBLE){
            // A leftPoint of 0 counts as unset, so the filled segment starts at the track start.
            if (leftPoint==0f){
                leftPoint=binding.bgLine.x
            }
            canvas.drawLine(leftPoint,binding.bgLine.y+ lineHeight/2, rightPoint, binding.bgLine.y+ lineHeight/2,linePaint)

            //显示左边的数字
            binding.tvTop.x = leftPoint - (binding.tvTop.width/2)-(lineHeight/2)
            //显示右边的数字
            binding.tvBottom.x = rightPoint - (binding.tvBottom.width/2)+(lineHeight/2)
            // Example: bgLine.x=40, width=200, leftPoint=90 gives (90-40)/200*100 = 25, which is
            // shown as "25%". The value is then held within 0..100 for display.
            var v1 = getCurrentValue(leftPoint)
            if(v1 < 0){
                v1 = 0
            }
            if(v1 > 100){
                v1 = 100
            }
            binding.tvTop.text = "$v1"+"%"
            var v2 = getCurrentValue(rightPoint)
            if(v2 < 0){
                v2 = 0
            }
            if(v2 > 100){
                v2 = 100
            }
            binding.tvBottom.text = "$v2"+"%"
        }else{
            if (binding.tvBottom.visibility== View.VISIBLE){
                binding.tvBottom.visibility= View.GONE
            }
            canvas.drawLine(binding.bgLine.x,binding.bgLine.y+ lineHeight/2, rightPoint, binding.bgLine.y+ lineHeight/2,linePaint)
            //显示左边的数字
            binding.tvTop.x = rightPoint - (binding.tvTop.width/2)+(lineHeight/2)
            var v2 = getCurrentValue(rightPoint)
            if(v2 < 0){
                v2 = 0
            }
            if(v2 > 100){
                v2 = 100
            }
            binding.tvTop.text = "$v2"+"%"
        }
    }
    /**
     * A gesture is accepted only if ACTION_DOWN lands horizontally inside one of the two labels.
     * Returning false there means this view receives none of the later events of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var pointX = event.x
        val leftViewX = binding.bgLine.x
        val rightViewX = binding.bgLine.x+binding.bgLine.width
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (((pointX>=binding.tvTop.x)&&(pointX<=binding.tvTop.x+binding.tvTop.width))||
                    ((pointX>=binding.tvBottom.x)&&(pointX<=binding.tvBottom.x+binding.tvBottom.width))){
                    isLeft = judgeIsLeft(pointX)
                }else{
                    return false
                }
            }
            // In double mode the left handle stays within [track start, rightPoint] and the right
            // handle within [leftPoint, track end], so the handles can meet but never cross. In
            // single mode only rightPoint moves, held within the track.
            MotionEvent.ACTION_MOVE -> {
                if (viewType==TYPE_SLIDER_DOUBLE){
                    if (isLeft) {
                        if (pointX <= rightPoint) {
                            leftPoint = if (pointX < leftViewX) {
                                leftViewX
                            } else {
                                pointX
                            }
                        } else {
                            leftPoint = rightPoint
                        }
                        inSliding()
                        postInvalidate()
                    } else {
                        if (pointX >= leftPoint) {
                            rightPoint = if (pointX > rightViewX) {
                                rightViewX
                            } else {
                                pointX
                            }
                        } else {
                            rightPoint = leftPoint
                        }
                        inSliding()
                        postInvalidate()
                    }
                }else{
                    rightPoint = if (pointX < leftViewX) {
                        leftViewX
                    } else {
                        if (pointX>rightViewX){
                            rightViewX
                        }else{
                            pointX
                        }
                    }
                    inSliding()
                    postInvalidate()
                }
            }
            // Uses the same limits as ACTION_MOVE with the final touch x, but reports through
            // slipFinish instead of inSliding.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (viewType==TYPE_SLIDER_DOUBLE){
                    if (isLeft) {
                        if (pointX <= rightPoint) {
                            leftPoint = if (pointX < leftViewX) {
                                leftViewX
                            } else {
                                pointX
                            }
                        } else {
                            leftPoint = rightPoint
                        }
                        slipFinish()
                        postInvalidate()
                    } else {
                        if (pointX >= leftPoint) {
                            rightPoint = if (pointX > rightViewX) {
                                rightViewX
                            } else {
                                pointX
                            }
                        } else {
                            rightPoint = leftPoint
                        }
                        slipFinish()
                        postInvalidate()
                    }
                }else{
                    rightPoint = if (pointX < leftViewX) {
                        leftViewX
                    } else {
                        if (pointX>rightViewX){
                            rightViewX
                        }else{
                            pointX
                        }
                    }
                    slipFinish()
                    postInvalidate()
                }
            }
        }
        return true
    }
    /**
     * A touch left of leftPoint picks the left handle and a touch right of rightPoint picks the
     * right one. Between them, the nearer handle wins.
     */
    private fun judgeIsLeft(pointX: Float):Boolean{
        //当x小于左边的坐标点的时候,直接认为它是左边的坐标点在滑动
        if (pointX<leftPoint){
            return true
        }else if(pointX>rightPoint){
            return false
        }else{
            //当x大于左边坐标而小于右边坐标的时候,比较该坐标与哪边更近
            val tempLeft = abs(leftPoint-pointX)
            val tempRight = abs(rightPoint-pointX)
            // On a tie the right handle is picked. Example: leftPoint=90, rightPoint=190, x=140
            // gives 50 against 50, so the result is false.
            return tempLeft< tempRight
        }
    }

    //设置起始位置
    fun setStartValue(leftValue: Float){
        // leftValue is a fraction of the track width. Example: 0.25 with x=40 and width=200 gives
        // leftPoint=90. If bgLine has no width yet, the call is ignored.
        lineWidth = binding.bgLine.width
        if (lineWidth!=0){
            leftPoint = leftValue*lineWidth+ binding.bgLine.x
            postInvalidate()
        }
    }
    fun setEndValue(rightValue:Float){
        lineWidth = binding.bgLine.width
        if (lineWidth!=0){
            rightPoint = rightValue*lineWidth+ binding.bgLine.x
            postInvalidate()
        }
    }
    /**
     * Only clamps below 0. Values above 100 are returned unchanged.
     */
    fun getStartValue():Int{
        lineWidth = binding.bgLine.width
        val value = getCurrentValue(leftPoint)
        return if(value < 0){
            0
        }else{
            value
        }
    }
    /**
     * Only clamps above 100. Values below 0 are returned unchanged.
     */
    fun getEndValue():Int{
        lineWidth = binding.bgLine.width
        val value = getCurrentValue(rightPoint)
        return if(value > 100){
            100
        }else{
            value
        }
    }
    private fun getResColor(@ColorRes color: Int):Int{
        return ContextCompat.getColor(context,color)
    }
    private fun getResDimen(@DimenRes id: Int):Float{
        return context.getResources().getDimension(id)
    }
    private fun getCurrentValue(pointX:Float):Int{
        lineWidth = binding.bgLine.width
        // Formatting with "%.0f" rounds to a whole number before toInt. Example: x=142.6,
        // bgLine.x=40, width=200 gives 51.3, then "51", then 51.
        val format = "%.0f".format((pointX- binding.bgLine.x)/lineWidth*100)
        return format.toInt()
    }
    /**
     * Double mode reports left held at 0 or above and right held at 100 or below. Single mode
     * always reports left as 0 and right held within 0..100.
     */
    private fun slipFinish(){
        if (viewType==TYPE_SLIDER_DOUBLE){
            var currentRight = getCurrentValue(rightPoint)
            var currentLeft = getCurrentValue(leftPoint)
            if (currentRight>100){
                currentRight = 100
            }
            if (currentLeft<0){
                currentLeft = 0
            }
            slipCallBack?.slipFinish(currentLeft,currentRight)
        }else{
            var currentRight = getCurrentValue(rightPoint)
            if (currentRight>100){
                currentRight = 100
            }
            if (currentRight<0){
                currentRight = 0
            }
            slipCallBack?.slipFinish(0,currentRight)
        }
    }
    /**
     * Uses the same rounding and limits as slipFinish, but is called on every move and also passes
     * which handle is being dragged.
     */
    private fun inSliding(){
        lineWidth = binding.bgLine.width
        if (viewType==TYPE_SLIDER_DOUBLE){
            var currentRight = getCurrentValue(rightPoint)
            var currentLeft = getCurrentValue(leftPoint)
            if (currentRight>100){
                currentRight = 100
            }
            if (currentLeft<0){
                currentLeft = 0
            }
            slipCallBack?.inSliding(currentLeft,currentRight,isLeft)
        }else{
            var currentRight = getCurrentValue(rightPoint)
            if (currentRight>100){
                currentRight = 100
            }
            if (currentRight<0){
                currentRight = 0
            }
            slipCallBack?.inSliding(0,currentRight,isLeft)
        }
    }
    /**
     * Both methods receive whole-number percentages of the track, not pixel positions.
     */
    interface SlipCallBack{
        //滑动结束后的回调,左右两端的进度
        fun slipFinish(leftValue:Int,rightValue:Int)
        //正在滑动的回调
        fun inSliding(leftValue:Int,rightValue:Int,isLeft:Boolean)
    }
    companion object{
        /**
         * Only the value 1 selects two handles. Every other value is drawn and handled as a single
         * handle.
         */
        const val TYPE_SLIDER_DOUBLE = 1
        const val TYPE_SLIDER_SINGLE = 2
    }
}
