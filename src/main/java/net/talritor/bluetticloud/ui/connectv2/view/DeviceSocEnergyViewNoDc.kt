/*
 * Draws a device home panel: a battery charge ring with PV, grid and AC icons, three energy lines
 * joining them, and a dot that slides along each active line. updateView turns DeviceHomeData into
 * the three line statuses, icon images, power texts and ring state. setLineStatus stores those
 * statuses and requests a redraw. Each onDraw rebuilds the line paths from the children's current
 * positions. startAnimTimer calls startAnim on a fixed period, and startAnim moves the point views
 * along PathMeasures taken from those paths, so a draw must happen before any dot can move. Clicks
 * on the ring or icons reach the listener as numeric codes.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import java.util.Timer
import java.util.TimerTask


import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSocEnergyViewNoDcBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceStatus
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.ui.device.view.DeviceEnergyLineView
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.utils.dp2px

class DeviceSocEnergyViewNoDc @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    BaseViewGroup(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The layout is inflated with no parent and attached in init through addView, so it becomes
     * the single child of this group.
     */
    var binding = DeviceSocEnergyViewNoDcBinding.inflate(LayoutInflater.from(context))

    /**
     * colorLight is used for lit lines and colorGray for idle ones. drawEnergyLine picks between
     * them for each line on every draw.
     */
    var colorLight: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    var colorGray: Int = ContextCompat.getColor(context, R.color.textColorGray)

    /**
     * The three status fields start at 0, the state setLineStatus treats as no flow: that line's
     * dot is hidden and startAnim cancels its animator.
     */
    private var pvStatus = 0
    private var gridStatus = 0
    private var acStatus = 0

    private val linePaint: Paint = Paint()
    /**
     * lineRadius sets the size of the curved bend in the PV and AC paths; see initPath.
     */
    private val lineRadius = context.dp2px(6f)

    private lateinit var pvPath: Path
    /**
     * Each measure is created only the first time initPath runs, from the path built in that draw.
     * Later rebuilt paths do not replace it, so dot positions follow the geometry measured first.
     */
    private var pvPathMeasure: PathMeasure? = null
    private lateinit var gridPath: Path
    private var gridPathMeasure: PathMeasure? = null
    private lateinit var acPath: Path
    private var acPathMeasure: PathMeasure? = null

    private var animatorPv: ValueAnimator? = null
    private var animatorGrid: ValueAnimator? = null
    private var animatorAc: ValueAnimator? = null

    /**
     * The timer runs only between startAnimTimer and cancelAnimTimer or detach; a null value means
     * no ticks are scheduled.
     */
    var timer: Timer? = null

    var onDeviceEnergyLineViewClickListener: OnDeviceEnergyLineViewClickListener? = null

    private var pvBitmap: Bitmap
    private var pvMatrix: Matrix
    private val ballSize = context.dp2px(10f)

    private val connMgr by lazy { ConnectManager.getInstance(context) }

    init {
        addView(binding.root)

        binding.circleView.setOnClickListener(this)
        binding.iconPv.setOnClickListener(this)
        binding.iconGrid.setOnClickListener(this)
        binding.iconAc.setOnClickListener(this)

        // ViewGroups skip onDraw by default, so this flag is needed for the energy lines to be
        // drawn at all.
        setWillNotDraw(false)

        linePaint.apply {
            isAntiAlias = true
            isDither = true
            color = colorLight
            style = Paint.Style.STROKE
            strokeWidth = getDimen(R.dimen.dp1)
        }
        pvBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.device_energy_line_point)
        pvMatrix = Matrix()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 初始化 pv、grid、ac 三条能量线路径
     */
    private fun initPath() {
        // startX is the right edge of the outer ring image, in this view's coordinates. All three
        // paths bend or end relative to it, so they follow wherever the layout places that image.
        val startX = binding.ivSocOutside.x + binding.ivSocOutside.width
        //iconPv 线
        val iconPvStartY = binding.iconPv.y + binding.iconPv.height / 2
        // The PV path starts at the icon's left edge and runs level to lineRadius past startX. The
        // cubic then bends it downward, ending lineRadius below and lineRadius/2 before startX,
        // and a straight segment ends dp28 before startX and dp28 below the icon's centre line.
        pvPath = Path().apply {
            moveTo(binding.iconPv.x, iconPvStartY)
            lineTo(startX + lineRadius, iconPvStartY)
            val xOffset = getDimen(R.dimen.dp28)// y 轴偏移
            this.cubicTo(
                startX + lineRadius / 2,
                iconPvStartY,
                startX - lineRadius / 4,
                iconPvStartY + lineRadius / 2,
                startX - lineRadius / 2,
                iconPvStartY + lineRadius
            )
            lineTo(startX - getDimen(R.dimen.dp28), iconPvStartY + xOffset)
        }
        // Only the first path gets measured; see the note on pvPathMeasure.
        if (pvPathMeasure == null) {
            pvPathMeasure = PathMeasure(pvPath, false)
        }

        //iconGrid 线
        val iconGridStartY = binding.iconGrid.y + binding.iconGrid.height / 2
        // The grid line is a single straight segment from the grid icon's left edge to startX, at
        // the icon's vertical centre.
        gridPath = Path().apply {
            moveTo(binding.iconGrid.x, iconGridStartY)
            lineTo(startX, iconGridStartY)
        }
        if (gridPathMeasure == null) {
            gridPathMeasure = PathMeasure(gridPath, false)
        }

        //iconAc 线
        val startX1 = startX + getDimen(R.dimen.dp8)
        val iconAcStartY = binding.iconAc.y + binding.iconAc.height / 2

        acPath = Path().apply {
            moveTo(binding.iconAc.x, iconAcStartY)
            lineTo(startX1 + lineRadius, iconAcStartY)
            val xOffset = getDimen(R.dimen.dp26)// y 轴偏移
            this.cubicTo(
                startX1 + lineRadius / 2,
                iconAcStartY,
                startX1 - lineRadius / 4,
                iconAcStartY - lineRadius / 2,
                startX1 - lineRadius / 2,
                iconAcStartY - lineRadius
            )
            lineTo(startX1 - getDimen(R.dimen.dp26), iconAcStartY - xOffset)
        }

        if (acPathMeasure == null) {
            acPathMeasure = PathMeasure(acPath, false)
        }
    }

    /**
     * A new transparent paint is created on each call, so the background rectangle drawn with it
     * leaves no visible fill.
     */
    private fun backgroundPaint() = Paint().apply {
        isAntiAlias = true
        color = Color.TRANSPARENT
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制背景
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 0f, 0f, backgroundPaint())
        pvMatrix.reset()
        // initPath must run before drawEnergyLine because the lateinit paths are first assigned
        // there. Running it on every draw keeps the lines aligned with the children after layout
        // changes.
        initPath()
        drawEnergyLine(canvas)
    }

    private fun drawEnergyLine(canvas: Canvas) {
        // Status 2, the grid's reverse flow, lights a line just as LIGHT.value does; any other
        // value draws it gray. linePaint's colour is changed before each drawPath, so the three
        // calls must stay paired with their colour lines.
        linePaint.color = if (pvStatus == DeviceEnergyLineView.LineStatus.LIGHT.value ||
            pvStatus == 2
        ) colorLight else colorGray
        canvas.drawPath(pvPath, linePaint)
        linePaint.color = if (gridStatus == DeviceEnergyLineView.LineStatus.LIGHT.value ||
            gridStatus == 2
        ) colorLight else colorGray
        canvas.drawPath(gridPath, linePaint)
        linePaint.color = if (acStatus == DeviceEnergyLineView.LineStatus.LIGHT.value ||
            acStatus == 2
        ) colorLight else colorGray
        canvas.drawPath(acPath, linePaint)
    }

    private fun getDimen(@DimenRes id: Int) = context.resources.getDimension(id)

    /**
     * A redraw is posted only when at least one status changed. postInvalidate can be called from
     * any thread. Dots for zero statuses are hidden on every call, even when nothing changed.
     */
    fun setLineStatus(pvStatus: Int = 0, gridStatus: Int = 0, acStatus: Int = 0) {
        if (this.pvStatus != pvStatus
            || this.gridStatus != gridStatus
            || this.acStatus != acStatus
        ) {
            this.pvStatus = pvStatus
            this.gridStatus = gridStatus
            this.acStatus = acStatus
            postInvalidate()
        }
        binding.apply {
            if (pvStatus == 0) {
                pointPv.visibility = GONE
            }
            if (gridStatus == 0) {
                pointGrid.visibility = GONE
            }
            if (acStatus == 0) {
                pointAc.visibility = GONE
            }
        }
    }

    /**
     * Each line runs at most one animator at a time. A new one-shot run starts only when its
     * status calls for flow and the previous run has finished; otherwise the animator is cancelled
     * and the dot hidden. Repeated ticks from the timer therefore restart each dot after it
     * reaches the end of its line.
     */
    internal fun startAnim() {
        // The PV dot runs from 0 to 1 along the path, so it travels from the PV icon toward the
        // ring.
        if (pvStatus == 1 && animatorPv?.isRunning != true) {
            animatorPv = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = getAnimatorDuration(pvPathMeasure)
                addUpdateListener {
                    val value = it.animatedValue as Float
                    val currentPoint = FloatArray(2)
                    // A null measure means no draw has built the paths yet. The update then does
                    // nothing and the dot stays hidden.
                    pvPathMeasure?.let { measure ->
                        measure.getPosTan(
                            measure.length * value,
                            currentPoint,
                            null
                        )
                        binding.pointPv.apply {
                            // Subtracting half the view's size centres the dot on the path point.
                            // For example, a 10px dot at path point (120, 40) is placed at (115,
                            // 35).
                            x = currentPoint[0] - width / 2
                            y = currentPoint[1] - height / 2
                            if (visibility == GONE) {
                                visibility = VISIBLE
                            }
                        }
                    }
                }
                interpolator = LinearInterpolator()
                setTarget(binding.pointPv)
                repeatCount = 0
                repeatMode = ValueAnimator.RESTART
                start()
            }
        } else if (pvStatus != 1) {
            animatorPv?.cancel()
            binding.pointPv.visibility = GONE
        }

        // Grid status 1 moves the dot from the grid icon toward the ring (0 to 1). Status 2 runs
        // it from 1 to 0, the reverse direction.
        if ((gridStatus == 1 || gridStatus == 2) && animatorGrid?.isRunning != true) {
            // 状态 2 为反向流动
            animatorGrid = (if (gridStatus == 1) {
                ValueAnimator.ofFloat(0f, 1f)
            } else {
                ValueAnimator.ofFloat(1f, 0f)
            }).apply {
                duration = getAnimatorDuration(gridPathMeasure)
                addUpdateListener {
                    val value = it.animatedValue as Float
                    val currentPoint = FloatArray(2)
                    gridPathMeasure?.let { measure ->
                        measure.getPosTan(
                            measure.length * value,
                            currentPoint,
                            null
                        )
                        binding.pointGrid.apply {
                            x = currentPoint[0] - width / 2
                            y = currentPoint[1] - height / 2
                            if (visibility == GONE) {
                                visibility = VISIBLE
                            }
                        }
                    }
                }
                interpolator = LinearInterpolator()
                setTarget(binding.pointGrid)
                repeatCount = 0
                repeatMode = ValueAnimator.RESTART
                start()
            }
        } else if (gridStatus != 1 && gridStatus != 2) {
            animatorGrid?.cancel()
            binding.pointGrid.visibility = GONE
        }

        // AC flow animates from 1 to 0, so the dot starts at the ring end of the AC path and moves
        // toward the AC icon.
        if (acStatus == 1 && animatorAc?.isRunning != true) {
            animatorAc = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = getAnimatorDuration(acPathMeasure)
                addUpdateListener {
                    val value = it.animatedValue as Float
                    val currentPoint = FloatArray(2)
                    acPathMeasure?.let { measure ->
                        measure.getPosTan(
                            measure.length * value,
                            currentPoint,
                            null
                        )
                        binding.pointAc.apply {
                            x = currentPoint[0] - width / 2
                            y = currentPoint[1] - height / 2
                            if (visibility == GONE) {
                                visibility = VISIBLE
                            }
                        }
                    }
                }
                interpolator = LinearInterpolator()
                setTarget(binding.pointAc)
                repeatCount = 0
                repeatMode = ValueAnimator.RESTART
                start()
            }
        } else if (acStatus != 1) {
            animatorAc?.cancel()
            binding.pointAc.visibility = GONE
        }
    }

    /**
     * The duration grows with path length. A null measure gives 800ms; 850 gives 1500; 700 gives
     * 1200; 550 gives 1000; 400 gives 800. A length of exactly 600 or 800 matches the 600..800
     * range first and gets 1200.
     */
    private fun getAnimatorDuration(pathMeasure: PathMeasure?): Long {
        return when {
            pathMeasure == null -> 800L
            pathMeasure.length > 800f -> 1500L
            pathMeasure.length in 600f..800f -> 1200L
            pathMeasure.length in 500f..600f -> 1000L
            else -> 800L
        }
    }

    /**
     * Detaching stops the timer so no further ticks call startAnim on this view.
     */
    override fun onDetachedFromWindow() {
        timer?.let {
            it.cancel()
            timer = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * The first tick comes after 500ms, then one every 1200ms. A second call while a timer exists
     * does nothing. Each tick wraps startAnim in ktxRunOnUi, because TimerTask.run executes on the
     * Timer's own thread.
     */
    fun startAnimTimer() {
        if (timer != null) {
            return
        }
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    ktxRunOnUi {
                        startAnim()
                    }
                }
            }, 500, 1200)
        }
    }

    /**
     * The dots are hidden before the timer is cancelled. Calling this when no timer exists still
     * hides them.
     */
    fun cancelAnimTimer() {
        binding.pointPv.visibility = GONE
        binding.pointGrid.visibility = GONE
        binding.pointAc.visibility = GONE

        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * These expose the three icons so callers can refer to them directly.
     */
    val pvView get() = binding.iconPv
    val gridView get() = binding.iconGrid
    val acView get() = binding.iconAc

    fun updateView(homeData: DeviceHomeData) {
        // The model text is set only while the field is empty, so later data never replaces the
        // first model shown.
        if (binding.tvDeviceModel.text.isNullOrEmpty()) {
            binding.tvDeviceModel.text = homeData.deviceModel
        }
        // batteryToGrid equal to 1 takes priority and becomes grid status 2, the reverse flow. For
        // example, batteryToGrid 1 with gridToBattery 0 gives status 2: a lit line with the dot
        // moving from the ring toward the grid icon.
        setLineStatus(
            homeData.energyLines.pvToBattery,
            if (homeData.energyLines.batteryToGrid == 1) 2 else homeData.energyLines.gridToBattery,
            homeData.energyLines.acLoad
        )
        // The ring state comes only from whether ConnectManager reports a connection, not from
        // homeData: CHARGE when connected, OFFLINE otherwise.
        val socStatus = if (connMgr.isDeviceConnected()) {
            DeviceStatus.CHARGE
        } else {
            DeviceStatus.OFFLINE
        }
        // The ring is updated only when its status or charge value differs, so unchanged data does
        // not reassign either property.
        if (binding.circleView.socStatus != socStatus ||
            binding.circleView.socValue != homeData.packTotalSoc
        ) {
            binding.circleView.socStatus = socStatus
            binding.circleView.socValue = homeData.packTotalSoc
        }
        binding.ivSocOutside.setImageResource(
            if (socStatus == DeviceStatus.STANDBY || socStatus == DeviceStatus.OFFLINE) {
                R.mipmap.device_soc_outside_bidirectional_offline
            } else {
                R.mipmap.device_soc_outside_bidirectional_online
            }
        )
        binding.apply {
            tvAcPower.text = context.getString(R.string.value_power, homeData.totalACPower)
            tvGridPower.text = context.getString(R.string.value_power, homeData.totalGridPower)
            tvPvPower.text = context.getString(R.string.value_power, homeData.totalPVPower)
            iconPv.setImageResource(
                if (homeData.energyLines.pvToBattery == 1) {
                    R.mipmap.device_home_pv_light
                } else {
                    R.mipmap.device_home_pv_gray
                }
            )
            iconGrid.setImageResource(
                if (homeData.energyLines.gridToBattery == 1 ||
                    homeData.energyLines.batteryToGrid == 1
                ) {
                    R.mipmap.device_home_grid_light
                } else {
                    R.mipmap.device_home_grid_gray
                }
            )
            iconAc.setImageResource(
                if (homeData.energyLines.acLoad == 1) {
                    R.mipmap.device_home_ac_light
                } else {
                    R.mipmap.device_home_ac_gray
                }
            )
        }

        // updateView always sets the online charge-mode image. setConnectionStatus is the only
        // place the offline image is chosen.
        binding.ivChargingMode.setImageResource(R.mipmap.device_ic_charge_mode_common_online_sm)

    }

    /**
     * This swaps only the charge-mode and outer ring images; line statuses and the ring's own
     * state stay as they were.
     */
    fun setConnectionStatus(isConnected: Boolean) {
        binding.ivChargingMode.setImageResource(
            if (isConnected) {
                R.mipmap.device_ic_charge_mode_common_online_sm
            } else {
                R.mipmap.device_ic_charge_mode_common_offline_sm
            }
        )
        binding.ivSocOutside.setImageResource(
            if (isConnected) {
                R.mipmap.device_soc_outside_bidirectional_online
            } else {
                R.mipmap.device_soc_outside_bidirectional_offline
            }
        )
    }

    /**
     * Clicks are ignored when no listener is set. Otherwise the ring sends 1, PV 2, grid 3 and AC
     * 5; no child sends 4.
     */
    override fun onClick(v: View) {
        onDeviceEnergyLineViewClickListener?.let {
            when (v.id) {
                binding.circleView.id -> {
                    it.onViewClicked(1)
                }
                binding.iconPv.id -> {
                    it.onViewClicked(2)
                }
                binding.iconGrid.id -> {
                    it.onViewClicked(3)
                }
                binding.iconAc.id -> {
                    it.onViewClicked(5)
                }
            }
        }
    }

    class PointEvaluator : TypeEvaluator<PointF> {
        private val mPoint: PointF = PointF()
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val dx = endValue.x - startValue.x
            val dy = endValue.y - startValue.y
            val x = startValue.x + fraction * dx
            val y = startValue.y + fraction * dy
            mPoint.set(x, y)
            return mPoint
        }
    }
}
