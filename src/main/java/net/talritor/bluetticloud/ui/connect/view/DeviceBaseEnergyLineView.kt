/*
 * Provides the shared drawing base for energy-flow views: onDraw fills the card background, builds
 * paths once through the subclass's initPath, has the subclass draw its energy lines, then lays a
 * circular battery SOC gauge over them, centred on batteryCenter. updateSoc feeds the gauge and
 * also sets a label and an icon, while formatPower builds power labels. Keyframes samples a Path
 * into evenly spaced points, so a moving piece of a line can be cut out with the fractions from
 * getLineProgressRange. Detaching from the window calls stopAnim, which raises isStopped.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.math.BigDecimal
import java.math.RoundingMode

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.utils.getScreenWidth

/**
 * Being abstract, this class leaves onClick, drawEnergyLines, initPath and setDefaultStatus to
 * subclasses.
 */
abstract class DeviceBaseEnergyLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr),
    View.OnClickListener {

    open fun startAnim() {

    }

    /**
     * The base version only raises isStopped, and this class never lowers it again.
     */
    open fun stopAnim() {
        isStopped = true

    }

    val connMgr by lazy { ConnectManager.getInstance(context) }

    var isStopped = false

    private var isInit = false

    val colorBg = context.getThemeAttr(R.attr.app_color_background_card).data

    var colorLineLight = context.getThemeAttr(R.attr.app_color_success).data

    var colorLineGray = context.getThemeAttr(R.attr.device_color_energy_line_gray_2).data

    var colorLineBatteryOut = context.getThemeAttr(R.attr.app_color_warn).data

    val colorSocProgressBg = context.getThemeAttr(
        R.attr.device_color_soc_progress_bg
    ).data

    // SOC颜色区间 1. 0% - 20%
    var colorSocLevel1: Int = context.getThemeAttr(R.attr.app_color_error).data

    // 2. 21% - 79%
    var colorSocLevel2: Int = context.getThemeAttr(R.attr.app_color_warn).data

    // 3. 80% - 100%
    var colorSocLevel3: Int = context.getThemeAttr(R.attr.app_color_success).data

    /**
     * Set by updateSoc; drawSoCProgress maps it onto a 270-degree sweep.
     */
    protected var socProgress: Int = 0

    /**
     * This one round-capped stroke paint draws the ring and both arcs, and drawSoCProgress
     * recolours it before each draw.
     */
    protected val socProgressPaint: Paint by lazy {
        val paint = Paint()
        paint.color = colorSocProgressBg
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.resources.getDimension(R.dimen.dp8)
        paint.strokeCap = Paint.Cap.ROUND
        paint
    }

    protected val socBgPaint: Paint by lazy {
        val paint = Paint()
        paint.color = context.getThemeAttr(R.attr.app_color_background_card).data
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint
    }


    protected val bgLinePaint: Paint by lazy { initLinePaint(colorLineGray, getDimen(R.dimen.dp6)) }

    protected val lightLinePaint: Paint by lazy {
        initLinePaint(
            colorLineLight, getDimen(R.dimen.dp3)
        )
    }

    protected val transparentLinePaint: Paint by lazy {
        initLinePaint(
            Color.TRANSPARENT, getDimen(R.dimen.dp6)
        )
    }


    /**
     * Returns [head, tail], where head is currentValue + lineLen capped at 1 and tail is
     * currentValue floored at 0, so the larger value comes first; for example, 0.95 gives [1.0,
     * 0.95]. Keyframes.getRangeValue returns points only for this order.
     */
    fun getLineProgressRange(currentValue: Float, lineLen: Float = 0.1f): FloatArray {
        val end = currentValue + lineLen
        val range = floatArrayOf(
            if (end > 1f) 1f else end, if (currentValue < 0) 0f else currentValue
        )
        return range
    }

    abstract fun drawEnergyLines(canvas: Canvas)

    protected fun getDimen(resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    private fun initLinePaint(color: Int, strokeWidth: Float): Paint {
        val paint = Paint()
        paint.color = color
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    abstract fun initPath()


    /**
     * The draw order sets the layering, with the SOC gauge on top. initPath waits for the first
     * draw, when the view has been laid out.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(colorBg)
        if (!isInit) {
            isInit = true
            initPath()
        }
        drawEnergyLines(canvas)
        if (isShowSoc) {
            drawSoCProgress(canvas)
        }
    }

    private val socRectF = RectF()
    /**
     * The radius is 11.2% of the screen width, not of this view.
     */
    var socRadius = context.getScreenWidth() * 0.112f

    /**
     * Draws a card-coloured disc that hides the lines under it, then a full gray ring, then a
     * track arc from -225 degrees over 270 degrees that leaves the bottom open, and then the
     * charge arc; for example, socProgress 50 sweeps 135 degrees.
     */
    fun drawSoCProgress(canvas: Canvas) {
        val cx = batteryCenter.x
        val cy = batteryCenter.y
        socRectF.set(
            cx - socRadius, cy - socRadius, cx + socRadius, cy + socRadius
        )
        canvas.drawCircle(cx, cy, socRadius, socBgPaint)

        socProgressPaint.color = colorLineGray
        canvas.drawCircle(cx, cy, socRadius, socProgressPaint)

        socProgressPaint.color = colorSocProgressBg
        canvas.drawArc(socRectF, -225.0f, 270f, false, socProgressPaint)

        // A value of 80 matches no branch and, like values above 100, falls to else and gets the
        // level-3 colour.
        socProgressPaint.color = when (socProgress) {
            in 0..20 -> colorSocLevel1
            in 21 until 80 -> colorSocLevel2
            in 81..100 -> colorSocLevel3
            else -> colorSocLevel3
        }
        canvas.drawArc(socRectF, -225.0f, socProgress.toFloat().div(100f) * 270f, false, socProgressPaint)
    }

    var isShowSoc = true

    var batteryCenter = PointF()

    // 判断是否已连接设备
    fun setConnectionStatus(connected: Boolean) {
        // Passing true does nothing; only a lost connection resets the view.
        if (!connected) {
            // 未连接时恢复默认状态
            setDefaultStatus()
        }
    }

    abstract fun setDefaultStatus()


    /**
     * The percent text has its % sign sized to sp16. The icon shows the off state when isInit is
     * set, when no device is connected or when batSOC is 0 or less; otherwise 1–20 gives level 1,
     * 21–79 level 2, 80–100 level 3, and values above 100 give off. Nothing here redraws the
     * gauge.
     */
    fun updateSoc(batSOC: Int, tvSoc: TextView, iconSoc: ImageView, isInit: Boolean = false) {
        this.socProgress = batSOC
        "${batSOC}%".let {
            tvSoc.text = TextViewUtils.buildSizeSpan(
                it,
                "%",
                context.resources.getDimension(R.dimen.sp16).toInt(),
                Typeface.defaultFromStyle(Typeface.NORMAL)
            )
        }
        if (isInit || !connMgr.isConnected() || batSOC <= 0) {
            iconSoc.setImageResource(
                context.getThemeAttr(R.attr.device_ic_energy_line_soc_off).resourceId
            )
            return
        } else {
            iconSoc.setImageResource(
                context.getThemeAttr(
                    when (batSOC) {
                        in 0..20 -> R.attr.device_ic_energy_line_soc_level1
                        in 21 until 80 -> R.attr.device_ic_energy_line_soc_level2
                        in 80..100 -> R.attr.device_ic_energy_line_soc_level3
                        else -> R.attr.device_ic_energy_line_soc_off
                    }
                ).resourceId
            )
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    /**
     * Values below 1000 show as watts with a lowercase w. From 1000 up, the value is divided by
     * 1000 and rounded half-up to one decimal, so 1250 becomes 1.3kW.
     */
    protected fun formatPower(power: Int): SpannableString {
        val unit = if (power < 1000) "w" else "kW"
        val powerStr = if (power < 1000) {
            "${power}w"
        } else {
            "%skW".format(BigDecimal(power).divide(BigDecimal.valueOf(1000)).setScale(1, RoundingMode.HALF_UP).toString())
        }
        return TextViewUtils.buildSizeSpan(
            powerStr,
            unit,
            context.resources.getDimension(R.dimen.text_size_primary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
    }

    /**
     * Samples the path once per PRECISION pixel: a length of 99.5 gives 100 points, stored as 200
     * floats in x,y pairs. The numPoints property then holds the float count of 200, while the
     * local variable of the same name in init holds the point count.
     */
    class Keyframes(path: Path) {
        private var mData: FloatArray

        var numPoints = 0

        init {
            val pathMeasure = PathMeasure(path, false)
            val pathLength = pathMeasure.length
            val numPoints = (pathLength / PRECISION).toInt() + 1
            mData = FloatArray(numPoints * 2)
            val point = FloatArray(2)
            var k = 0
            for (i in 0 until numPoints) {
                val distance = i * pathLength / (numPoints - 1)
                pathMeasure.getPosTan(distance, point, null)
                mData[k++] = point[0]
                mData[k++] = point[1]
            }
            this.numPoints = mData.size
        }

        fun release() {

        }

        /**
         * The fractions are scaled to float indices and evened so that a slice starts on an x
         * value, and a copy is returned only when start > end. For example, with 200 floats,
         * (0.35, 0.25) gives 70 and 50, and the floats from 50 up to 70 are returned, which is ten
         * points.
         */
        fun getRangeValue(rangeStart: Float, rangeEnd: Float): FloatArray? {
            var start = (numPoints * rangeStart).toInt()
            var end = (numPoints * rangeEnd).toInt()
            if (start % 2 != 0) start--
            if (end % 2 != 0) end++
            return if (start > end) mData.copyOfRange(end, start) else null

        }

        companion object {
            // distance pixel length
            const val PRECISION = 1f
        }
    }

    var onDeviceEnergyLineViewClickListener: OnDeviceEnergyLineViewClickListener? = null

}
