/*
 * Draws a vertical 24-hour timeline: hour ticks with night, day and night icons at the top, middle
 * and bottom, and beside them a rounded track where each DeviceCtrlTime becomes a bar from its
 * start time to its end time. updateView replaces the intervals and the power-set flag, then
 * requests a redraw that onDraw renders. onMeasure fixes the width and keeps the parent's height,
 * so every vertical position scales with the height the layout assigns.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.device.view.BaseView
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 时间进度刻度
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
class DeviceTimeScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {
    private val bitmapPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }
    private val timeScalePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = context.getThemeAttr(R.attr.app_textColor_secondary).data
            style = Paint.Style.STROKE
            strokeWidth = getDimen(R.dimen.dp1)
        }
    }
    /**
     * Shared by the track background and every interval bar; onDraw sets its colour and width
     * before each use.
     */
    private val timePeriodPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = context.getThemeAttr(R.attr.app_color_divider_line).data
            style = Paint.Style.FILL
            strokeWidth = getDimen(R.dimen.dp18)
        }
    }
    private val timePeriodRectF = RectF()
    //时间刻度线 宽度
    private val timeScaleWidth = dp2px(6)
    //时间区间背景
    private val timePeriodBgWidth = dp2px(18)
    private val timePeriodBgRadius = dp2px(6).toFloat()
    private val timePeriodBgColor = context.getThemeAttr(R.attr.app_color_divider_line).data
    //时间区间
    private val timePeriodWidth = dp2px(10)
    private val timePeriodRadius = dp2px(4).toFloat()

    private val colorPrimary = context.getThemeAttr(R.attr.app_color_primary).data
    private val colorCharging = context.getThemeAttr(R.attr.app_color_success).data
    private val colorDisCharging = context.getThemeAttr(R.attr.app_color_warn).data
    private val colorInvalid = context.getThemeAttr(R.attr.app_textColor_secondary).data

    private val dataList = mutableListOf<DeviceCtrlTime>()
    private var powerSetEnable = false

    /**
     * Only the night icon's size drives layout: its half width centres the ticks and sets the
     * measured width, and its height places the middle and bottom icons.
     */
    private var bitmapNight: Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.device_ic_time_setting_night)
    private val bitmapDay: Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.device_ic_time_setting_day)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmapHalfWidth = bitmapNight.width / 2F
        //背景 刻度线
        val startX = bitmapHalfWidth - timeScaleWidth / 2
        val endX = startX + timeScaleWidth
        // Ticks are drawn for hours 1 to 23 only, because hour 0 would sit on the top edge. With a
        // 480 px height they fall every 20 px, with hour 12 at y = 240.
        for (i in 0 until 24) {
            if (i != 0) {
                val y = height * i / 24F
                canvas.drawLine(startX, y, endX, y, timeScalePaint)
            }
        }
        //照片
        canvas.drawBitmap(bitmapNight, 0F, 0F, bitmapPaint)
        // The day icon is centred on the noon line.
        canvas.drawBitmap(bitmapDay,  0F, height / 2F - bitmapNight.height / 2F, bitmapPaint)
        canvas.drawBitmap(bitmapNight, 0F, (height - bitmapNight.height).toFloat(), bitmapPaint)

        //绘制时间区域
        //背景
        val timePeriodLeft = endX  + context.dp2px(10F)
        timePeriodPaint.strokeWidth = timePeriodBgWidth.toFloat()
        // This is reset here because the loop below leaves the paint holding the last bar's
        // colour.
        timePeriodPaint.color = timePeriodBgColor
        timePeriodRectF.set(timePeriodLeft, paddingTop.toFloat(), timePeriodLeft + timePeriodBgWidth, height.toFloat())
        canvas.drawRoundRect(timePeriodRectF, timePeriodBgRadius, timePeriodBgRadius, timePeriodPaint)
        //时间区间
        val left =  timePeriodLeft + context.dp2px(4F)
        timePeriodPaint.strokeWidth = timePeriodWidth.toFloat()
        dataList.forEach {
            // Minutes since midnight divided by 1440 give the fraction of the day; for example,
            // 06:30 on a 480 px view is 390 / 1440 * 480 = 130 px.
            val startY = (it.startHour * 60 + it.startMin) / 1440F * height
            val endY = (it.endHour * 60 + it.endMin) / 1440F * height
            timePeriodRectF.set(left, startY, left + timePeriodWidth, endY)
            // Order matters: the power-set flag paints every bar in the primary colour. Otherwise
            // a charge slot with charging disabled gets the invalid colour, an enabled charge slot
            // gets the charging colour, and any other label gets the discharging colour.
            timePeriodPaint.color = when {
                powerSetEnable -> colorPrimary
                it.timeLabel == TimeFlag.CHARGE_TIME && !it.isChargingEnable -> colorInvalid
                it.timeLabel == TimeFlag.CHARGE_TIME -> colorCharging
                else -> colorDisCharging
            }
            canvas.drawRoundRect(timePeriodRectF, timePeriodRadius, timePeriodRadius, timePeriodPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //图片半宽 + 刻度线宽度 + 10间距 + 时间区域背景宽度
        val measureWidth = bitmapNight.width / 2F + timeScaleWidth + context.dp2px(10F) + timePeriodBgWidth
        setMeasuredDimension(measureWidth.toInt(), measuredHeight)
    }

    fun updateView(data: List<DeviceCtrlTime>, powerSetEnable: Boolean = false) {
        this.powerSetEnable = powerSetEnable
        dataList.clear()
        dataList.addAll(data)
        // postInvalidate allows calls from a non-UI thread, and copying into dataList keeps later
        // changes to the caller's list out of drawing.
        postInvalidate()
    }

    private fun getDimen(resId: Int): Float {
        return context.resources.getDimension(resId)
    }
}
