/*
 * Draws a home-storage energy-flow diagram. The inflated layout supplies PV, grid, battery and
 * load icons, and on the first draw initPath places the battery and load on an equilateral
 * triangle below the PV and grid icons and builds one straight path per flow. Each flow has an
 * animator, a Keyframes sampling of its path and an array of lit points. setLineStatus stores
 * which flows are active, startAnim loops the animators whose listeners cut a short window of
 * points, and onDraw paints grey tracks, those points and a SoC ring. The update methods feed
 * device data in, and stopAnim or detaching halts the loops.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue
import kotlin.math.sqrt

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceHomeStorageEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.utils.getScreenWidth

/**
 * A BaseViewGroup holding one inflated layout; it draws the tracks and the SoC ring itself behind
 * that layout's icons and forwards taps on four views as numeric codes to
 * onDeviceEnergyLineViewClickListener.
 */
class DeviceHomeStorageEnergyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
        BaseViewGroup(context, attrs, defStyleAttr), View.OnClickListener {


    /**
     * Set on the first onDraw so initPath runs once; paths and keyframes are not rebuilt after
     * later layout changes.
     */
    private var isInit: Boolean = false

    private val colorBg: Int = context.getThemeAttr(R.attr.app_color_background_card).data
    /**
     * Public so callers can restyle: colorLineLight paints lit PV and grid flows, colorLineGray
     * the ring outline, colorLineBatteryOut the battery-out flows; bgLinePaint copies
     * colorLineGray at construction, so later changes only reach the ring outline.
     */
    var colorLineLight = context.getThemeAttr(R.attr.app_color_success).data
    var colorLineGray = context.getThemeAttr(R.attr.device_color_energy_line_gray_2).data
    var colorLineBatteryOut = context.getThemeAttr(R.attr.app_color_warn).data

    private val colorSocProgressBg: Int = context.getThemeAttr(R.attr.device_color_soc_progress_bg).data
    /**
     * Shared by the ring outline, the track arc and the SoC arc; drawSoCProgress resets its color
     * before each of the three strokes.
     */
    private val socProgressPaint: Paint by lazy {
        Paint().also {
            it.color = colorSocProgressBg
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = getDimen(R.dimen.dp8)
            it.strokeCap = Paint.Cap.ROUND
        }
    }
    /**
     * Fills the ring's interior with the card color so the ends of the lines meeting at the
     * battery centre are hidden under the ring.
     */
    private val socBgPaint: Paint by lazy {
        Paint().also {
            it.color = context.getThemeAttr(R.attr.app_color_background_card).data
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.FILL
        }
    }
    private val socRectF = RectF()
    /**
     * Battery SoC in percent as last passed to updateSoc; drawSoCProgress maps it onto a
     * 270-degree sweep.
     */
    private var socProgress = 0

    /**
     * Ring colors by SoC band: level1 for 0–20, level2 for 21–79, level3 for 80–100 and for any
     * value outside 0–100.
     */
    var colorSocLevel1 = context.getThemeAttr(R.attr.app_color_error).data
    var colorSocLevel2 = context.getThemeAttr(R.attr.app_color_warn).data
    var colorSocLevel3 = context.getThemeAttr(R.attr.app_color_success).data

    /**
     * Grey track paint, given a dp6 stroke in init.
     */
    private val bgLinePaint: Paint by lazy {
        Paint()
    }

    /**
     * Paint for the lit points; its dp3 width and round cap turn each point into a dot, and
     * drawEnergyLines switches its color per flow.
     */
    private val lightLinePaint: Paint by lazy {
        Paint()
    }

    /**
     * One straight path per flow, built in initPath before the first drawing pass reads them.
     */
    private lateinit var pathPV2Grid: Path
    private lateinit var pathPV2Load: Path
    private lateinit var pathPV2Battery: Path
    private lateinit var pathGrid2Load: Path
    private lateinit var pathGrid2Battery: Path
    private lateinit var pathBattery2Load: Path


    /**
     * Centre of the SoC ring and the shared end point of every battery path.
     */
    private lateinit var batteryCenter: PointF
    /**
     * Set by stopAnim so the end listeners do not restart the looped animators; cleared by
     * startAnim.
     */
    private var isStopped: Boolean = false

    /**
     * Active flows as last accepted by setLineStatus; a flag of 1 means the flow is lit.
     */
    private var lineStatus: DeviceEnergyLineBean = DeviceEnergyLineBean()
    private val connMgr: ConnectManager by lazy { ConnectManager.getInstance(context) }

    var onDeviceEnergyLineViewClickListener: OnDeviceEnergyLineViewClickListener? = null

    /**
     * Inflated without a parent; init adds its root as the only child.
     */
    var binding = DeviceHomeStorageEnergyViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        // Taps on these four views reach onClick, which turns them into codes.
        binding.llSoc.setOnClickListener(this)
        binding.iconPv.setOnClickListener(this)
        binding.iconGrid.setOnClickListener(this)
        binding.iconAc.setOnClickListener(this)

        // A ViewGroup skips onDraw by default; this turns drawing on so the tracks and ring
        // appear.
        setWillNotDraw(false)

        initLinePaint(bgLinePaint, colorLineGray, getDimen(R.dimen.dp6))
        initLinePaint(lightLinePaint, colorLineLight, getDimen(R.dimen.dp3))
        // Renders the whole view in a software layer, with lightLinePaint as the layer's paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, lightLinePaint)

    }


    /**
     * Gives a paint the shared line style: anti-aliased, dithered, stroked with round caps.
     */
    private fun initLinePaint(paint: Paint, color: Int, strokeWidth: Float) {
        paint.color = color
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Fills the card color, builds the geometry on the first pass once children have positions,
     * then paints lines before the ring so the ring covers their battery ends.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(colorBg)
        if (!isInit) {
            isInit = true
            initPath()
        }

        drawEnergyLines(canvas)
        drawSoCProgress(canvas)
    }

    /**
     * Places each child at its measured size at a running offset that grows by each child's width
     * and height, so the first child sits at the top-left corner.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = 0
        var childTop = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            childView.layout(childLeft, childTop,
                    childLeft + childWidth, childTop + childHeight)
            childLeft += childWidth
            childTop += childHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    /**
     * Derives every anchor from where the layout put the PV and grid icons. With their centres a
     * horizontal distance l apart, h = √3·l/2 is the height of an equilateral triangle; the load
     * goes about h below PV and the battery at the centroid, l/2 across and h/3 down. Example: l =
     * 600 px gives h ≈ 519.6 and the battery at (pv.x+300, pv.y+173.2).
     */
    private fun initPath() {
        //光伏图标中心点x,y
        val pvCenterX = binding.llPv.x + binding.iconPv.left + binding.iconPv.width / 2
        val pvCenterY = binding.llPv.y + binding.iconPv.top + binding.iconPv.height / 2
        val pvCenter = PointF(pvCenterX, pvCenterY)

        //电网图标中心点x,y
        val gridCenterX = binding.llGrid.x + binding.iconGrid.left + binding.iconGrid.width / 2
        val gridCenterY = binding.llGrid.y + binding.iconGrid.top + binding.iconGrid.height / 2
        val gridCenter = PointF(gridCenterX, gridCenterY)

        //光伏与电网中心点的水平距离，及等边三角形的高
        val l = gridCenter.x - pvCenter.x
        val h = sqrt(3.0).toFloat() * l / 2
        //电池中心点，通过光伏和电网中心点确定
        val batteryCenterX = pvCenter.x + l / 2
        val batteryCenterY = pvCenter.y + h / 3
        batteryCenter = PointF(batteryCenterX, batteryCenterY)
        // Centres the SoC block vertically on the battery point; its x is left to the layout.
        binding.llSoc.y = batteryCenter.y - binding.llSoc.height / 2

        //负载y，通过光伏中心点确定
        val loadY = pvCenter.y + h - binding.iconAc.height / 2
        binding.llLoad.y = loadY
        //负载中心点,
        val loadCenterX = binding.llLoad.x + binding.iconAc.x + binding.iconAc.width / 2
        val loadCenterY = binding.llLoad.y + binding.iconAc.y + binding.iconAc.height / 2
        val loadCenter = PointF(loadCenterX, loadCenterY)

        //调整layout高度
        val bottom = binding.llLoad.y + binding.llLoad.height - binding.llPv.y
        adjustParentHeight(bottom.toInt())

        // 光伏到电网
        pathPV2Grid = Path().also {
            it.moveTo(pvCenter.x, pvCenter.y)
            it.lineTo(gridCenter.x, gridCenter.y)
        }
        // Keyframes are sampled once per flow; a set from an earlier pass is kept.
        if (mPV2GridKeyFrames == null) {
            mPV2GridKeyFrames = Keyframes(pathPV2Grid)
        }
        // 光伏到负载
        pathPV2Load = Path().also {
            it.moveTo(pvCenter.x, pvCenter.y)
            it.lineTo(loadCenter.x, loadCenter.y)
        }
        if (mPV2LoadKeyFrames == null) {
            mPV2LoadKeyFrames = Keyframes(pathPV2Load)
        }
        // 光伏到电池
        pathPV2Battery = Path().also {
            it.moveTo(pvCenter.x, pvCenter.y)
            it.lineTo(batteryCenter.x, batteryCenter.y)
        }
        if (mPV2BatteryKeyFrames == null) {
            mPV2BatteryKeyFrames = Keyframes(pathPV2Battery)
        }

        // 电网到负载
        pathGrid2Load = Path().also {
            it.moveTo(gridCenter.x, gridCenter.y)
            it.lineTo(loadCenter.x, loadCenter.y)
        }
        if (mGrid2LoadKeyFrames == null) {
            mGrid2LoadKeyFrames = Keyframes(pathGrid2Load)
        }
        // 电网到电池
        pathGrid2Battery = Path().also {
            it.moveTo(gridCenter.x, gridCenter.y)
            it.lineTo(batteryCenter.x, batteryCenter.y)
        }
        if (mGrid2BatteryKeyFrames == null) {
            mGrid2BatteryKeyFrames = Keyframes(pathGrid2Battery)
        }

        // 电池到负载
        pathBattery2Load = Path().also {
            it.moveTo(batteryCenter.x, batteryCenter.y)
            it.lineTo(loadCenter.x, loadCenter.y)
        }
        if (mBattery2LoadKeyFrames == null) {
            mBattery2LoadKeyFrames = Keyframes(pathBattery2Load)
        }
    }

    /**
     * Writes the height into this view's own layout params and reassigns them, which requests a
     * new layout pass.
     */
    private fun adjustParentHeight(height: Int) {
        layoutParams.also {
            it.height = height
            layoutParams = it
        }
    }


    /**
     * 绘制能量曲线
     */
    private fun drawEnergyLines(canvas: Canvas) {

        // 3. 绘制 PV到电网
        canvas.drawPath(pathPV2Grid, bgLinePaint)
        // Each flow draws its grey track, then, if its flag is 1 and its animator has produced
        // points, those points as dots; the color is set every time because battery-out flows
        // switch it to colorLineBatteryOut.
        if (lineStatus.pvToGrid == 1) {
            lightLinePaint.color = colorLineLight
            mPV2GridLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 4. 绘制 PV到交流负载
        canvas.drawPath(pathPV2Load, bgLinePaint)
        if (lineStatus.pvToACLoad == 1) {
            lightLinePaint.color = colorLineLight
            mPV2LoadLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 5. 绘制 PV到电池
        canvas.drawPath(pathPV2Battery, bgLinePaint)
        if (lineStatus.pvToBattery == 1) {
            lightLinePaint.color = colorLineLight
            mPV2BatteryLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 6. 绘制 电网到负载
        canvas.drawPath(pathGrid2Load, bgLinePaint)
        if (lineStatus.gridToLoad == 1) {
            lightLinePaint.color = colorLineLight
            mGrid2LoadLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 7. 绘制 电网到电池
        canvas.drawPath(pathGrid2Battery, bgLinePaint)
        if (lineStatus.gridToBattery == 1) {
            lightLinePaint.color = colorLineLight
            mGrid2BatteryLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 8. 绘制 电池到电网 灯线
        if (lineStatus.batteryToGrid == 1) {
            // No track is drawn here: battery-to-grid lights points on the grid-to-battery line,
            // whose track was drawn just above.
            lightLinePaint.color = colorLineBatteryOut
            mBattery2GridLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 9. 绘制 电池到负载
        canvas.drawPath(pathBattery2Load, bgLinePaint)
        // Either the battery-to-AC flag or the AC-load flag lights this line, matching the rule in
        // setLineStatus and startAnim.
        if (lineStatus.batteryToACLoad == 1 || lineStatus.acLoad == 1) {
            lightLinePaint.color = colorLineBatteryOut
            mBattery2LoadLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }
    }

    /**
     * 绘制SoC 进度
     */
    private fun drawSoCProgress(canvas: Canvas) {
        // 绘制灰色圆背景
        val size = getScreenWidth(context) * 0.112f
        // Ring radius is 11.2% of the screen width, e.g. 120.96 px on a 1080 px screen; disc,
        // outline, track arc and SoC arc are all drawn around batteryCenter.
        val centerX = batteryCenter.x
        val centerY = batteryCenter.y

        socRectF.set(centerX - size, centerY - size, centerX + size, centerY + size)
        canvas.drawCircle(centerX, centerY, size, socBgPaint)
        socProgressPaint.color = colorLineGray
        canvas.drawCircle(centerX, centerY, size, socProgressPaint)

        // 绘制进度背景弧
        socProgressPaint.color = colorSocProgressBg
        // Angles run clockwise from 3 o'clock, so starting at -225° (lower left) and sweeping 270°
        // leaves a 90° gap at the bottom.
        canvas.drawArc(socRectF, -225f, 270f, false, socProgressPaint)

        // 绘制 SoC
        // 0-20 红色，21-79 黄色，80-100 绿色
        //计算soc 百分比
        val socPercentage = socProgress.toFloat() / 100
        //设置颜色
        socProgressPaint.color = when (socProgress) {
            in 0..20 -> {
                colorSocLevel1
            }
            in 21..79 -> {
                colorSocLevel2
            }

            in 80..100 -> {
                colorSocLevel3
            }

            else -> {
                colorSocLevel3
            }
        }
        // Sweep scales with SoC: 50% gives 135°, 100% the full 270°.
        canvas.drawArc(socRectF, -225f, 270 * socPercentage, false, socProgressPaint)
    }


    /** Utility method for getting the resource dimension. */
    private fun getDimen(resId: Int): Float {
        return context.resources.getDimension(resId)
    }


    /**
     * 设置能量线状态
     */
    fun setLineStatus(lineStatus: DeviceEnergyLineBean) {
        // Stops and clears the lit points of every flow the new status turns off, so
        // drawEnergyLines finds nothing for it. The status is stored and a redraw posted only if
        // some flag differs; startAnim runs in every case to start lit flows that are not running.
        if (lineStatus.pvToGrid == 0) {
            mPV2GridAnimator?.cancel()
            mPV2GridLightPoints = null
        }
        if (lineStatus.pvToACLoad == 0) {
            mPV2LoadAnimator?.cancel()
            mPV2LoadLightPoints = null
        }
        if (lineStatus.pvToBattery == 0) {
            mPV2BatteryAnimator?.cancel()
            mPV2BatteryLightPoints = null
        }
        if (lineStatus.gridToLoad == 0) {
            mGrid2LoadAnimator?.cancel()
            mGrid2LoadLightPoints = null
        }
        if (lineStatus.gridToBattery == 0) {
            mGrid2BatteryAnimator?.cancel()
            mGrid2BatteryLightPoints = null
        }
        if (lineStatus.batteryToGrid == 0) {
            mBattery2GridAnimator?.cancel()
            mBattery2GridLightPoints = null
        }
        // The battery-to-load line goes dark only when both of its flags are 0.
        if (lineStatus.batteryToACLoad == 0 && lineStatus.acLoad == 0) {
            mBattery2LoadAnimator?.cancel()
            mBattery2LoadLightPoints = null
        }
        if (this.lineStatus.pvToGrid != lineStatus.pvToGrid ||
                this.lineStatus.pvToACLoad != lineStatus.pvToACLoad ||
                this.lineStatus.pvToBattery != lineStatus.pvToBattery ||
                this.lineStatus.gridToLoad != lineStatus.gridToLoad ||
                this.lineStatus.gridToBattery != lineStatus.gridToBattery ||
                this.lineStatus.batteryToGrid != lineStatus.batteryToGrid ||
                this.lineStatus.batteryToACLoad != lineStatus.batteryToACLoad ||
                this.lineStatus.acLoad != lineStatus.acLoad) {

            this.lineStatus = lineStatus
            // postInvalidate queues the redraw on the UI thread.
            postInvalidate()
        }

        startAnim()
    }

    /**
     * Clears the stop flag, then for each lit flow creates a fresh animator when none is running;
     * PV-to-grid, PV-to-load and grid-to-load passes take 1200 ms, the flows touching the battery
     * 800 ms. A running animator is left alone, so repeated status updates do not restart its
     * sweep.
     */
    @Synchronized
    fun startAnim() {

        isStopped = false

        if (lineStatus.pvToGrid == 1) {
            if (mPV2GridAnimator?.isRunning != true) {
                mPV2GridAnimator = ValueAnimator.ofFloat(0f, 1f)
                mPV2GridAnimator?.setDuration(1200)
                startAnim(mPV2GridAnimator, "PV2Grid")
            }
        }

        if (lineStatus.pvToACLoad == 1) {
            if (mPV2LoadAnimator?.isRunning != true) {
                mPV2LoadAnimator = ValueAnimator.ofFloat(0f, 1f)
                mPV2LoadAnimator?.setDuration(1200)
                startAnim(mPV2LoadAnimator, "PV2Load")
            }
        }

        if (lineStatus.pvToBattery == 1) {
            if (mPV2BatteryAnimator?.isRunning != true) {
                mPV2BatteryAnimator = ValueAnimator.ofFloat(0f, 1f)
                mPV2BatteryAnimator?.setDuration(800)
                startAnim(mPV2BatteryAnimator, "PV2Battery")
            }
        }

        if (lineStatus.gridToBattery == 1) {
            if (mGrid2BatteryAnimator?.isRunning != true) {
                mGrid2BatteryAnimator = ValueAnimator.ofFloat(0f, 1f)
                mGrid2BatteryAnimator?.setDuration(800)
                startAnim(mGrid2BatteryAnimator, "Grid2Battery")
            }
        }

        if (lineStatus.batteryToGrid == 1) {
            if (mBattery2GridAnimator?.isRunning != true) {
                // Runs 1→0 so the window moves backward along the grid-to-battery keyframes, from
                // the battery toward the grid.
                mBattery2GridAnimator = ValueAnimator.ofFloat(1f, 0f)
                mBattery2GridAnimator?.setDuration(800)
                startAnim(mBattery2GridAnimator, "Battery2Grid")
            }
        }

        if (lineStatus.gridToLoad == 1) {
            if (mGrid2LoadAnimator?.isRunning != true) {
                mGrid2LoadAnimator = ValueAnimator.ofFloat(0f, 1f)
                mGrid2LoadAnimator?.setDuration(1200)
                startAnim(mGrid2LoadAnimator, "Grid2Load")
            }
        }

        if (lineStatus.batteryToACLoad == 1 || lineStatus.acLoad == 1) {
            if (mBattery2LoadAnimator?.isRunning != true) {
                mBattery2LoadAnimator = ValueAnimator.ofFloat(0f, 1f)
                mBattery2LoadAnimator?.setDuration(800)
                startAnim(mBattery2LoadAnimator, "Battery2Load")
            }
        }

    }

    /**
     * Attaches a per-frame listener that turns the animator's value into a lit window on the flow
     * named by type, and an end listener that restarts the animator unless isStopped is set,
     * giving an endless loop.
     */
    private fun startAnim(animator: ValueAnimator?, type: String) {
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // Any exception while slicing skips this frame's invalidate; the next update tries
            // again.
            try {
                when (type) {
                    "Battery2Load" -> {
                        //0.12
                        val lineProgressRange = getLineProgressRange(value, 0.12f)
                        // Window lengths: 12% of the line for flows touching the battery, which
                        // are about 0.58 of the triangle side, and 7% for the full-side PV and
                        // grid-to-load flows.
                        mBattery2LoadLightPoints = mBattery2LoadKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }
                    "PV2Grid" -> {
                        val lineProgressRange = getLineProgressRange(value, 0.07f)
                        mPV2GridLightPoints = mPV2GridKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }

                    "PV2Load" -> {
                        val lineProgressRange = getLineProgressRange(value, 0.07f)
                        mPV2LoadLightPoints = mPV2LoadKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }

                    "PV2Battery" -> {
                        val lineProgressRange = getLineProgressRange(value, 0.12f)
                        mPV2BatteryLightPoints = mPV2BatteryKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }

                    "Grid2Load" -> {
                        val lineProgressRange = getLineProgressRange(value, 0.07f)
                        mGrid2LoadLightPoints = mGrid2LoadKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }

                    "Grid2Battery" -> {
                        val lineProgressRange = getLineProgressRange(value, 0.12f)
                        mGrid2BatteryLightPoints = mGrid2BatteryKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }

                    "Battery2Grid" -> {
                        val lineProgressRange = getLineProgressRange(value, 0.12f)
                        // Uses the grid-to-battery keyframes with the reversed animator value.
                        mBattery2GridLightPoints = mGrid2BatteryKeyFrames?.getRangeValue(lineProgressRange[0], lineProgressRange[1])
                    }

                }
            } catch (e: Exception) {
                return@addUpdateListener
            }
            invalidate()
        }
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // cancel also ends an animator, so this flag is what keeps stopAnim from
                // restarting it.
                if (!isStopped) {
                    invalidate()
                    animator?.start()
                }
            }
        })
        // Linear timing keeps the dots moving at constant speed across each pass.
        animator?.interpolator = LinearInterpolator()
        animator?.start()

    }

    /**
     * Returns [end, start] of a window lineLen long beginning at currentValue, end clipped at 1
     * and start at 0; the larger value comes first because getRangeValue only returns points when
     * its first argument exceeds the second. Example: 0.5 and 0.07 give [0.57, 0.5]; 0.98 and 0.07
     * give [1.0, 0.98], so the window shrinks at the end.
     */
    private fun getLineProgressRange(currentValue: Float, lineLen: Float = 0.1f): FloatArray {
        var minValue = currentValue
        var max = minValue + lineLen
        max = if (max > 1f) 1f else max
        minValue = if (minValue < 0f) 0f else minValue
        return floatArrayOf(max, minValue)
    }

    /**
     * 停止所有动画
     */
    fun stopAnim() {
        // Sets isStopped before cancelling so the end listeners do not restart the animators; lit
        // points are kept as they were.
        isStopped = true
        mPV2GridAnimator?.cancel()
        mPV2LoadAnimator?.cancel()
        mPV2BatteryAnimator?.cancel()
        mGrid2BatteryAnimator?.cancel()
        mGrid2LoadAnimator?.cancel()
        mBattery2LoadAnimator?.cancel()
        mBattery2GridAnimator?.cancel()
    }

    /**
     * Drops the animator references after stopping them; startAnim builds new ones on its next
     * call since a null animator is not running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
        mPV2GridAnimator = null
        mPV2LoadAnimator = null
        mPV2BatteryAnimator = null
        mGrid2BatteryAnimator = null
        mGrid2LoadAnimator = null
        mBattery2LoadAnimator = null
        mBattery2GridAnimator = null
    }

    /**
     * 设置连接状态
     *
     */
    fun setConnectionStatus(isConnected: Boolean) {
        // Only disconnection changes anything here: it switches all four icons to their off
        // images.
        if (!isConnected) {
            setDefaultStatus()
        }
    }

    /**
     * 设置默认状态
     */
    fun setDefaultStatus() {
        binding.iconSoc.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_soc_off).resourceId)
        binding.iconPv.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_pv_off).resourceId)
        binding.iconGrid.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_grid_off).resourceId)
        binding.iconAc.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_consumption_off).resourceId)
    }

    /**
     * 更新首页数据
     */
    fun updateView(homeData: DeviceHomeData, showGridParallelSoC: Boolean = false) {
        // For the models listed here the grid-parallel SoC replaces the pack total when it is
        // positive and the system scene is not EBOX. Example: an EP600 reporting gridParallelSoC
        // 65 shows 65; with 0 it falls back to packTotalSoc.
        val socArr = arrayOf("EP600","EP760",DeviceModel.EP5K.realName,"EP800","EP900")
        val usedSoc = if (homeData.deviceModel in socArr
                && homeData.gridParallelSoC > 0
                && connMgr.getSysScene() != DeviceSysScene.EBOX) {
            homeData.gridParallelSoC
        } else {
            homeData.packTotalSoc
        }
        updateSoc(usedSoc)

        setLineStatus(homeData.energyLines)
        // Powers are truncated to whole watts; grid power is shown without sign.
        binding.tvAcPower.text = formatPower(homeData.totalACPower.toInt())
        binding.tvGridPower.text = formatPower(homeData.totalGridPower.toInt().absoluteValue)
        binding.tvPvPower.text = formatPower(homeData.totalPVPower.toInt())

        // An icon shows on if its own icon flag is 1 or any flow touching it is lit; an off grid
        // icon switches to the abnormal variant when invWorkingStatus is 7.
        homeData.energyLines.also {
            //grid on 图标控制
            val isGridWorking = if (it.gridIcon == 1
                    || it.gridToBattery == 1
                    || it.gridToLoad == 1
                    || it.pvToGrid == 1
                    || it.batteryToGrid == 1) 1 else 0

            //pv on 图标控制
            val isPvWorking = if (it.pvIcon == 1 || it.pvToGrid == 1 || it.pvToBattery == 1 || it.pvToACLoad == 1) 1 else 0

            //ac on 图标控制
            val isAcWorking = if (it.acLoadIcon == 1 || it.acLoad == 1 || it.pvToACLoad == 1 || it.batteryToACLoad == 1) 1 else 0

            //grid on 图标
            binding.iconGrid.setImageResource(context.getThemeAttr(if (isGridWorking != 0) {
                R.attr.device_ic_energy_line_grid_on
            } else {
                if (homeData.invWorkingStatus == 7) {
                    R.attr.device_ic_energy_line_grid_off_abnormal
                } else {
                    R.attr.device_ic_energy_line_grid_off
                }
            }).resourceId
            )

            //pv on 图标
            binding.iconPv.setImageResource(context.getThemeAttr(if (isPvWorking != 0)
                R.attr.device_ic_energy_line_pv_on else R.attr.device_ic_energy_line_pv_off).resourceId)

            //ac on 图标
            binding.iconAc.setImageResource(context.getThemeAttr(if (isAcWorking != 0)
                R.attr.device_ic_energy_line_consumption_on else R
                .attr.device_ic_energy_line_consumption_off).resourceId)
        }
    }


    /**
     * 更新服务器请求数据
     */
    fun updateViewForServerRequest(deviceModel: String, deviceLastAlive: DeviceLastAliveInfo) {
        updateSoc(deviceLastAlive.batterySoc)
        // Builds a line status from the last-alive record: pv_line drives PV-to-grid, grid_line
        // grid-to-load, feedback_line battery-to-grid and ac_line the AC-load flag that lights the
        // battery-to-load line; other flows take the bean's constructor defaults.
        val energyLineBean = DeviceEnergyLineBean(pvToGrid = deviceLastAlive.pv_line, gridToLoad = deviceLastAlive.grid_line, batteryToGrid = deviceLastAlive.feedback_line, acLoad = deviceLastAlive.ac_line)
        setLineStatus(energyLineBean)
        binding.tvAcPower.text = formatPower(deviceLastAlive.powerAcOut.toInt())
        // While feeding back, the grid figure is the feedback power, otherwise grid input; a
        // negative value leaves the previous text in place.
        val gridValue: Int = if (deviceLastAlive.feedback_line == 1) deviceLastAlive.powerFeedBack else deviceLastAlive.powerGridIn
        if (gridValue >= 0) {
            binding.tvGridPower.text = formatPower(gridValue)
        }
        binding.tvPvPower.text = formatPower(deviceLastAlive.powerPvIn)

        //-------显示icon 图标-----
        //grid 图标控制
        val isGridWorking = if (deviceLastAlive.grid_icon == 1 ||
                deviceLastAlive.grid_line == 1 ||
                deviceLastAlive.feedback_line == 1) 1 else 0

        //pv 图标控制
        val isPvWorking = if (deviceLastAlive.pv_icon == 1 || deviceLastAlive.pv_line == 1) 1 else 0

        //ac 图标控制
        val isAcWorking = if (deviceLastAlive.ac_icon == 1 || deviceLastAlive.ac_line == 1) 1 else 0

        // Unlike updateView, this path has no abnormal grid icon.
        binding.iconGrid.setImageResource(context.getThemeAttr(if (isGridWorking != 0) R.attr.device_ic_energy_line_grid_on else R.attr.device_ic_energy_line_grid_off).resourceId)

        binding.iconPv.setImageResource(context.getThemeAttr(if (isPvWorking != 0) R.attr.device_ic_energy_line_pv_on else R.attr.device_ic_energy_line_pv_off).resourceId)

        binding.iconAc.setImageResource(context.getThemeAttr(if (isAcWorking != 0) R.attr.device_ic_energy_line_consumption_on else R.attr.device_ic_energy_line_consumption_off).resourceId)
    }

    /**
     * 并机母机更新首页soc 与 电池功率
     */
    fun updateViewForParallelMaster(parallelMaster: DeviceBean) {

        // Aggregates the members into parallelMaster in place: grid and PV input are summed, AC
        // output comes from the member whose machineAddressSetting is 17, and SoC is the
        // pack-weighted mean with integer division. Example: 2 packs at 80% and 1 pack at 50% give
        // (160 + 50) / 3 = 70. With zero packs SoC is 0; with no members list the existing totals
        // are shown.
        parallelMaster.devices?.also {
            parallelMaster.powerGridIn = it.sumBy { device -> device.powerGridIn }
            parallelMaster.powerPvIn = it.sumBy { device -> device.powerPvIn }
            it.find { device -> device.machineAddressSetting == 17 }?.let { device ->
                parallelMaster.powerAcOut = device.powerAcOut
            }
            //累加起来
            parallelMaster.packNum = it.sumBy { device -> device.packNum }
            parallelMaster.batSOC = if (parallelMaster.packNum > 0) (it.sumBy { device -> device.packNum * device.batSOC } / parallelMaster.packNum) else 0
        }
        updateSoc(parallelMaster.batSOC)
        // Only SoC and the three power texts change here; line status and icons keep their
        // previous state.
        binding.tvGridPower.text = formatPower(parallelMaster.powerGridIn.absoluteValue)
        binding.tvPvPower.text = formatPower(parallelMaster.powerPvIn)
        binding.tvAcPower.text = formatPower(parallelMaster.powerAcOut)

    }

    /**
     * Always updates socProgress and the label, but picks a level icon only while connected with
     * SoC above 0; otherwise, or above 100, the off icon shows.
     */
    private fun updateSoc(batSOC: Int) {
        socProgress = batSOC
        binding.tvSoc.text = TextViewUtils.buildSizeSpan("${batSOC}%", "%", getDimen(R.dimen
                .sp16).toInt(), Typeface.defaultFromStyle(Typeface.NORMAL))

        if (connMgr.isConnected() && batSOC > 0) {

            binding.iconSoc.setImageResource(context.getThemeAttr(when (batSOC) {
                in 0..20 -> {
                    R.attr.device_ic_energy_line_soc_level1
                }
                in 21..79 -> {
                    R.attr.device_ic_energy_line_soc_level2
                }

                in 80..100 -> {
                    R.attr.device_ic_energy_line_soc_level3
                }

                else -> {
                    R.attr.device_ic_energy_line_soc_off
                }
            }).resourceId)
        } else {
            binding.iconSoc.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_soc_off).resourceId)
        }
    }

    /**
     * Below 1000 the value is shown in whole watts with a lowercase w, negatives included; from
     * 1000 up it is divided by 1000 and rounded half-up to one decimal, e.g. 1250 becomes 1.3kW.
     * The unit text and an sp20 size go to TextViewUtils.buildSizeSpan with the full string.
     */
    private fun formatPower(powerValue: Int): SpannableString {
        val powerUnit = if (powerValue < 1000) "w" else "kW"
        val displayPowerValue = if (powerValue < 1000) powerValue.toString() + "w" else String.format("%skW", BigDecimal(powerValue)
                .divide(BigDecimal.valueOf(1000))
                .setScale(1, RoundingMode.HALF_UP).toString())
        return TextViewUtils.buildSizeSpan(displayPowerValue, powerUnit, context.resources.getDimension(R.dimen.sp20)
                .toInt(), Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    /**
     * Reports 1 for the SoC block, 2 for PV, 3 for grid and 5 for AC; taps on other views, or with
     * no listener set, do nothing.
     */
    override fun onClick(v: View) {
        onDeviceEnergyLineViewClickListener?.apply {
            val type = when (v.id) {
                binding.llSoc.id -> {
                    1
                }
                binding.iconPv.id -> {
                    2
                }
                binding.iconGrid.id -> {
                    3
                }
                binding.iconAc.id -> {
                    5
                }
                else -> {
                    return
                }
            }
            this.onViewClicked(type)
        }
    }

    /**
     * Per-flow state: the looping animator, the lit points it last computed (null while the flow
     * is off), and the sampled path they are cut from; battery-to-grid has no keyframes field.
     */
    private var mGrid2BatteryAnimator: ValueAnimator? = null
    private var mGrid2BatteryLightPoints: FloatArray? = null
    private var mGrid2BatteryKeyFrames: Keyframes? = null

    private var mPV2GridAnimator: ValueAnimator? = null
    private var mPV2GridLightPoints: FloatArray? = null
    private var mPV2GridKeyFrames: Keyframes? = null

    private var mPV2LoadAnimator: ValueAnimator? = null
    private var mPV2LoadLightPoints: FloatArray? = null
    private var mPV2LoadKeyFrames: Keyframes? = null

    private var mPV2BatteryAnimator: ValueAnimator? = null
    private var mPV2BatteryLightPoints: FloatArray? = null
    private var mPV2BatteryKeyFrames: Keyframes? = null

    private var mGrid2LoadAnimator: ValueAnimator? = null
    private var mGrid2LoadLightPoints: FloatArray? = null
    private var mGrid2LoadKeyFrames: Keyframes? = null

    private var mBattery2LoadAnimator: ValueAnimator? = null
    private var mBattery2LoadLightPoints: FloatArray? = null
    private var mBattery2LoadKeyFrames: Keyframes? = null

    private var mBattery2GridAnimator: ValueAnimator? = null
    private var mBattery2GridLightPoints: FloatArray? = null

    /**
     * Samples a path at PRECISION-pixel steps into interleaved x,y pairs. After sampling,
     * numPoints holds the float count, twice the point count, so getRangeValue scales fractions
     * straight to array indices. Example: a 300 px line gives 301 points, 602 floats and numPoints
     * 602.
     */
    class Keyframes(path: Path) {
        var numPoints: Int = 0
        private var mData: FloatArray

        init {
            val m = PathMeasure(path, false)
            val pathLength = m.length
            numPoints = (pathLength / PRECISION).toInt() + 1
            mData = FloatArray(numPoints * 2)
            var i = 0
            var j = 0
            val point = FloatArray(2)
            while (i < numPoints) {
                // Spreads samples evenly, the first at distance 0 and the last at the full path
                // length.
                val distance = i * pathLength / (numPoints - 1)
                m.getPosTan(distance, point, null)
                mData[j] = point[0]
                mData[j + 1] = point[1]
                j += 2
                i++
            }
            val length = mData.size
            numPoints = length
        }

        /**
         * Scales both fractions to float indices, rounding start down and end up to even so a
         * slice begins on an x value, and returns the pairs between end and start when start is
         * larger, else null. Example with 602 floats: 0.57 and 0.5 give 343→342 and 301→302, a
         * 40-float slice of 20 points.
         */
        fun getRangeValue(start: Float, end: Float): FloatArray? {
            var startIndex = (start * numPoints).toInt()
            var endIndex = (end * numPoints).toInt()
            if (startIndex % 2 != 0) {
                startIndex -= 1
            }
            if (endIndex % 2 != 0) {
                endIndex += 1
            }
            val startSize = startIndex

            if (startSize > endIndex) {
                return mData.copyOfRange(endIndex, startIndex)
            } else {
                return null
            }
        }

        fun release() {

        }

        companion object {
            /**
             * Sampling step in pixels along the path.
             */
            const val PRECISION = 1.0f
        }
    }
}
