/*
 * Draws a battery state-of-charge ring with four energy-flow lines (PV and grid on top, DC and AC
 * below) and moves a short lit segment along each active line. The three public update methods
 * take device data from different sources, set the ring value and label, power texts and icons,
 * and pass per-line statuses to setLineStatus. setLineStatus cancels animators for lines set to 0
 * and calls startAnim, whose looping ValueAnimators slice points from each line's Keyframes and
 * invalidate the view. onDraw sizes the ring, rebuilds the paths from it through initPath, then
 * paints lines, lit points and the ring in that order. stopAnim sets a shared flag that keeps
 * finished animators from restarting.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.Semaphore

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePortableEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.ui.device.view.DeviceEnergyLineView
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.utils.getScreenWidth

/**
 * Child content comes from the layout inflated into binding; this group paints the lines and ring
 * itself, and as a ViewGroup its onDraw runs before the children are drawn over it. A caller feeds
 * data through one of the update methods, which starts animation for active lines, and calls
 * stopAnim to end the loops.
 */
class DevicePortableEnergyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    BaseViewGroup(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * Inflated without a parent, so the root's layout params from XML are not applied; init adds
     * the root to this group.
     */
    var binding: DevicePortableEnergyViewBinding =
        DevicePortableEnergyViewBinding.inflate(LayoutInflater.from(context))
    val colorBg = context.getThemeAttr(R.attr.app_color_background).data

    /**
     * Lit-segment color for PV, DC, AC and for grid status 1; drawEnergyLine copies it into
     * lightLinePaint before each use, so a later assignment takes effect on the next frame.
     */
    var colorLineLight = context.getThemeAttr(R.attr.app_color_success).data
    /**
     * Read once in init into linePaint, so assigning it later does not recolor the base lines.
     */
    var colorLineGray = context.getThemeAttr(R.attr.device_color_energy_line_gray_2).data
    /**
     * Lit-segment color for the grid line when gridStatus is 2, which the update methods choose
     * when the battery feeds the grid.
     */
    var colorLineFeedback = context.getThemeAttr(R.attr.app_color_warn).data

    private var colorSocBg = context.getThemeAttr(R.attr.device_color_soc_progress_bg).data
    /**
     * Ring colors chosen by drawSoc from socProgress: level1 for 0..20, level2 for 21..79, level3
     * for 80 and above, with 80 itself reaching level3 through the else branch.
     */
    var colorSocLevel1 = context.getThemeAttr(R.attr.app_color_error).data
    var colorSocLevel2 = context.getThemeAttr(R.attr.app_color_warn).data
    var colorSocLevel3 = context.getThemeAttr(R.attr.app_color_success).data

    var socCircleRadius = context.resources.getDimension(R.dimen.dp70)
    private val socProgressPaint = Paint().apply {
        color = colorSocBg
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.dp8)
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Square bounds of the SOC arc, set at the start of each onDraw; initPath reads its width to
     * space the lines and showPackEntryGuideView reads its height, so before the first draw both
     * see an empty rect.
     */
    internal val socCircleRectF = RectF()
    private val textPaint = Paint().apply {
        color = context.getThemeAttr(R.attr.app_textColor_primary).data
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        textSize = context.resources.getDimension(R.dimen.sp36)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Thick base stroke (dp6) for each full path; color and width are set in init.
     */
    private val linePaint = Paint()
    /**
     * Thinner stroke (dp3) for the lit points; initPaint later replaces this style with STROKE,
     * and with its round cap each sampled point is painted as a dot.
     */
    private val lightLinePaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Ring fill in percent as last passed to updateSoc; drawSoc maps it to sweep angle and color
     * without clamping.
     */
    private var socProgress = 0
    /**
     * Pixel size of the rounded bend where each line turns from vertical to horizontal.
     */
    private val lineRadius = dp2px(context, 10f)
    private var isInit = false
    /**
     * Per-line status from setLineStatus: 1 animates and draws a lit segment, for grid 2 does the
     * same in the feedback color, 0 stops the animator, and other values leave only the gray line
     * drawn.
     */
    private var dcStatus = 0
    private var acStatus = 0
    private var gridStatus = 0
    private var pvStatus = 0

    /**
     * Pixel insets from the view edges to where the lines start; while 0, initPath fills them from
     * the PV icon's center x and height, and once set they are kept.
     */
    var hPadding = 0f
    var vPadding = 0f

    /**
     * Used only by updateSoc to decide whether a level icon may be shown.
     */
    private val connMgr: ConnectManager by lazy { ConnectManager.getInstance(context) }
    private var onDeviceEnergyLineViewClickListener: OnDeviceEnergyLineViewClickListener? = null


    init {
        addView(binding.root)

        binding.llSoc.setOnClickListener(this)
        binding.iconPv.setOnClickListener(this)
        binding.iconGrid.setOnClickListener(this)
        binding.iconAc.setOnClickListener(this)
        binding.iconDc.setOnClickListener(this)

        // ViewGroup skips onDraw by default; without this the lines and ring would never be
        // painted.
        setWillNotDraw(false)
        initPaint(linePaint, colorLineGray, getDimen(R.dimen.dp6))
        initPaint(lightLinePaint, colorLineLight, getDimen(R.dimen.dp3))
        initPaint(socProgressPaint, colorSocBg, getDimen(R.dimen.dp8))
        // Renders the whole view through a software layer, with this paint applied when the layer
        // is composited.
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)
    }

    /**
     * Shared stroke setup; the round cap rounds line ends and turns drawPoints output into dots.
     */
    private fun initPaint(paint: Paint, color: Int, strokeWidth: Float) {
        paint.apply {
            this.color = color
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * The four paths are lateinit and built in initPath, which onDraw calls before drawEnergyLine,
     * so nothing may draw them earlier.
     */
    private lateinit var pvPath: Path
    /**
     * Each PathMeasure and Keyframes pair is created only on the first initPath call; later
     * rebuilds replace the gray paths but keep the first sampling, so lit points follow the
     * geometry of the first frame.
     */
    private var pvPathMeasure: PathMeasure? = null
    private var mPvLightPoints: FloatArray? = null
    private var pvMatrix = Matrix()

    private lateinit var gridPath: Path
    private var gridPathMeasure: PathMeasure? = null
    private var mGridLightPoints: FloatArray? = null

    private lateinit var dcPath: Path
    private var dcPathMeasure: PathMeasure? = null
    private var mDCLightPoints: FloatArray? = null

    private lateinit var acPath: Path
    private var acPathMeasure: PathMeasure? = null
    private var mACLightPoints: FloatArray? = null

    /**
     * Per-line animation state: the Keyframes to slice and the ValueAnimator that startAnim
     * creates and setLineStatus or stopAnim cancels.
     */
    private var mPvKeyframes: Keyframes? = null
    private var mPVAnimator: ValueAnimator? = null
    private var mPvLineSemaphore: Semaphore? = null

    private var mGridKeyframes: Keyframes? = null
    private var mGridAnimator: ValueAnimator? = null
    private var mGridLineSemaphore: Semaphore? = null

    private var mDCKeyframes: Keyframes? = null
    private var mDCAnimator: ValueAnimator? = null
    private var mDCLineSemaphore: Semaphore? = null

    private var mACKeyframes: Keyframes? = null
    private var mACAnimator: ValueAnimator? = null
    private var mACLineSemaphore: Semaphore? = null


    /**
     * Builds the four paths from the view size and the ring bounds set just before in onDraw. PV
     * starts at the top-left inset, grid at top-right, DC at bottom-left and AC at bottom-right;
     * each runs vertically toward the middle, bends through lineRadius, then runs horizontally and
     * stops short of the ring. Every path thus starts at its corner and ends at the ring, which
     * fixes the direction each animation moves in.
     */
    private fun initPath() {
        if (hPadding == 0f) {
            hPadding = binding.iconPv.x + binding.iconPv.width / 2f
        }
        if (vPadding == 0f) {
            vPadding = binding.iconPv.height.toFloat()
        }
        // Horizontal space reserved for the ring: its diameter plus the arc stroke. Example: a 380
        // px rect with a 24 px stroke gives 404.
        val energyLineGap =
            socCircleRectF.width() + socProgressPaint.strokeWidth
        val energyViewW = width.toFloat()
        val energyViewH = height.toFloat()
        // Length of each left horizontal run, truncated to whole pixels. Example: width 1000,
        // hPadding 100, gap 404 give (1000 - 200 - 404) / 2 = 198, so left lines end at x 298 and
        // right lines at 198 + 100 + 404 = 702, the mirror of 298.
        val energyViewMidX = ((energyViewW - hPadding * 2 - energyLineGap) / 2).toInt()
        // Offset from vPadding to the upper row, chosen so the two rows, gap/6 apart, are centred
        // between the paddings. Example: height 800, vPadding 100, gap 404 give gap/6 of about
        // 67.3 and (600 - 67.3) / 2 truncated to 266, so rows sit at y 366 and about 433.3.
        val energyViewMidY =
            ((energyViewH - vPadding * 2 - energyLineGap / 6) / 2).toInt().toFloat()

        val midLine1Y: Float
        val midLine2Y: Float
        // Vertical distance between the upper (PV, grid) and lower (DC, AC) horizontal rows.
        val gap = energyLineGap / 6

        val offset = 1
        // One dp in pixels, used as a slight sideways shift of the bend control points in the PV,
        // grid and AC paths; DC has no shift.
        val side = dp2px(context, offset)

        midLine1Y = vPadding + energyViewMidY
        midLine2Y = vPadding + energyViewMidY + gap
        val pv2GridMidY = midLine1Y
        val dc2ACMidY = midLine2Y
        val grid2DCMidX = energyViewMidX.toFloat()
        val pvRadius = side.toFloat()

        // PV runs down from the top-left inset to lineRadius above the upper row, curves onto the
        // row, then runs right to the ring's left side.
        pvPath = Path().apply {
            moveTo(hPadding, vPadding)
            lineTo(hPadding, pv2GridMidY - lineRadius)
            // The first control point equals the current point, so the curve leaves vertically and
            // arrives horizontally on the row.
            cubicTo(
                hPadding,
                pv2GridMidY - lineRadius,
                hPadding - pvRadius,
                pv2GridMidY,
                hPadding - pvRadius + lineRadius,
                pv2GridMidY
            )
            lineTo(
                hPadding + grid2DCMidX,
                pv2GridMidY
            )
        }
        if (pvPathMeasure == null) {
            pvPathMeasure = PathMeasure(pvPath, false)
            mPvKeyframes = Keyframes(pvPath)
        }

        // Grid mirrors PV from the top-right inset and ends at the ring's right side.
        gridPath = Path().apply {
            moveTo(width - hPadding, vPadding)
            lineTo(width - hPadding, pv2GridMidY - lineRadius)
            cubicTo(
                width - hPadding,
                pv2GridMidY - lineRadius,
                width - hPadding + pvRadius,
                pv2GridMidY,
                width - hPadding + pvRadius - lineRadius,
                pv2GridMidY
            )
            lineTo(
                grid2DCMidX + hPadding + energyLineGap,
                pv2GridMidY
            )
        }
        if (gridPathMeasure == null) {
            gridPathMeasure = PathMeasure(gridPath, false)
            mGridKeyframes = Keyframes(gridPath)
        }

        // DC rises from the bottom-left inset to the lower row, then runs right to the ring.
        dcPath = Path().apply {
            moveTo(hPadding, height - vPadding)
            lineTo(hPadding, dc2ACMidY + lineRadius)
            cubicTo(
                hPadding,
                dc2ACMidY + lineRadius,
                hPadding,
                dc2ACMidY,
                hPadding + lineRadius,
                dc2ACMidY
            )
            lineTo(
                hPadding + grid2DCMidX,
                dc2ACMidY
            )
        }
        if (dcPathMeasure == null) {
            dcPathMeasure = PathMeasure(dcPath, false)
            mDCKeyframes = Keyframes(dcPath)
        }

        // AC mirrors DC from the bottom-right inset and ends at the ring's right side on the lower
        // row.
        acPath = Path().apply {
            moveTo(width - hPadding, height - vPadding)
            lineTo(width - hPadding, dc2ACMidY + lineRadius)
            cubicTo(
                width - hPadding,
                dc2ACMidY + lineRadius,
                width - hPadding + pvRadius,
                dc2ACMidY,
                width - hPadding - lineRadius,
                dc2ACMidY
            )
            lineTo(
                hPadding + grid2DCMidX + energyLineGap,
                dc2ACMidY
            )
        }
        if (acPathMeasure == null) {
            acPathMeasure = PathMeasure(acPath, false)
            mACKeyframes = Keyframes(acPath)
        }

    }

    private fun backgroundPaint() = Paint().apply {
        isAntiAlias = true
        color = colorBg
    }

    /**
     * Each frame recomputes the ring bounds and rebuilds the paths, then paints the lines and lit
     * points first and the ring on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pvMatrix.reset()
        val paddingLeft: Float = (width / 2).toFloat()
        val paddingTop: Float = (height / 2).toFloat()
        val soc_circle_size = 0.176f
        // Half side of the ring square, taken from the screen width rather than the view width.
        // Example: a 1080 px wide screen gives 190.08, a square about 380 px across centred in the
        // view.
        val ratio = context.getScreenWidth() * soc_circle_size
        socCircleRectF.set(
            paddingLeft - ratio,
            paddingTop - ratio,
            paddingLeft + ratio,
            paddingTop + ratio
        )
        // Must follow socCircleRectF.set, since the line spacing is derived from the ring width.
        initPath()

        drawEnergyLine(canvas)
        drawSoc(canvas)
    }


    private fun drawSoc(canvas: Canvas) {
        socProgressPaint.color = colorSocBg
        // Gray track: angles run clockwise from 3 o'clock, so starting at -225 degrees (lower
        // left) and sweeping 270 degrees leaves a 90-degree gap at the bottom.
        canvas.drawArc(socCircleRectF, -225f, 270f, false, socProgressPaint)
        // Example: 15 gives level1, 50 gives level2, 80 and 100 give level3.
        socProgressPaint.color = when (socProgress) {
            in 0..20 -> colorSocLevel1
            in 21..79 -> colorSocLevel2
            in 81..100 -> colorSocLevel3
            else -> colorSocLevel3
        }
        // Sweep scales with socProgress: 50 gives 135 degrees, ending straight up at -90.
        canvas.drawArc(
            socCircleRectF,
            -225f,
            270f * (socProgress / 100f),
            false,
            socProgressPaint
        )
    }

    /**
     * Each gray path is painted every frame; lit points are added only when that line's status
     * allows it and its animator has produced points. Because lightLinePaint is shared, its color
     * is set right before each drawPoints.
     */
    private fun drawEnergyLine(canvas: Canvas) {
        canvas.drawPath(pvPath, linePaint)
        //pv动画
        if (pvStatus == 1) {
            mPvLightPoints?.let {
                lightLinePaint.color = colorLineLight
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        //grid动画
        canvas.drawPath(gridPath, linePaint)
        // Status 2 draws the same moving segment as status 1, only in the feedback color.
        if (gridStatus == 1 || gridStatus == 2) {
            mGridLightPoints?.let {
                lightLinePaint.color =
                    if (gridStatus == 2) {
                        colorLineFeedback
                    } else {
                        colorLineLight
                    }
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        //dc 动画
        canvas.drawPath(dcPath, linePaint)
        if (dcStatus == 1) {
            mDCLightPoints?.let {
                lightLinePaint.color = colorLineLight
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        //ac动画
        canvas.drawPath(acPath, linePaint)
        if (acStatus == 1) {
            mACLightPoints?.let {
                lightLinePaint.color = colorLineLight
                canvas.drawPoints(it, lightLinePaint)
            }
        }


    }

    private fun getDimen(dimenRes: Int): Float = context.getResources().getDimension(dimenRes)

    /**
     * Takes all four statuses at once, and any omitted argument is 0, which stops that line. A 0
     * cancels the animator and clears its points so no stale segment is drawn; any other value
     * leaves an existing animator running.
     */
    fun setLineStatus(pvStatus: Int = 0, gridStatus: Int = 0, dcStatus: Int = 0, acStatus: Int = 0) {
        if (pvStatus == 0) {
            mPVAnimator?.cancel()
            mPVAnimator = null
            mPvLightPoints = null
        }
        if (gridStatus == 0) {
            mGridAnimator?.cancel()
            mGridAnimator = null
            mGridLightPoints = null
        }
        if (dcStatus == 0) {
            mDCAnimator?.cancel()
            mDCAnimator = null
            mDCLightPoints = null
        }
        if (acStatus == 0) {
            mACAnimator?.cancel()
            mACAnimator = null
            mACLightPoints = null
        }
        // A redraw is scheduled only on a change; lines already animating redraw themselves every
        // frame, and startAnim is called below in every case.
        if (this.pvStatus != pvStatus
            || this.gridStatus != gridStatus
            || this.dcStatus != dcStatus
            || this.acStatus != acStatus
        ) {
            this.pvStatus = pvStatus
            this.gridStatus = gridStatus
            this.dcStatus = dcStatus
            this.acStatus = acStatus
            postInvalidate()
        }
        startAnim()
    }

    /**
     * Set by stopAnim and cleared by startAnim; every end listener reads it to decide whether to
     * loop.
     */
    private var isStopped = false

    /**
     * Creates and starts a looping animator for each active line that has none running, so calling
     * it while they run changes nothing. The value range is fixed at creation, so a grid line
     * moving between statuses 1 and 2 keeps its first range and only changes color.
     */
    @Synchronized()
    fun startAnim() {
        isStopped = false
        if (pvStatus == 1) {
            // PV animates from -0.1 to 1 over 1.2 s, so the 0.1-wide window enters at the corner
            // end of the path and leaves at the ring end.
            if (mPVAnimator == null || !mPVAnimator!!.isRunning) {
                //添加动画
                //pv动画
                mPVAnimator = ValueAnimator.ofFloat(-0.1f, 1f)
                    .setDuration(1200).apply {
                        // Each frame slices the window's points from the keyframes; if slicing
                        // throws, the frame is skipped without invalidating.
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            try {
                                val range = getLineProgressRange(value)
                                mPvLightPoints = mPvKeyframes?.getRangeValue(range[0], range[1])
                            } catch (e: Exception) {
                                return@addUpdateListener
                            }
                            this@DevicePortableEnergyView.invalidate()
                        }
                        // ValueAnimator also calls onAnimationEnd after cancel, so this flag check
                        // is what keeps stopAnim from restarting the loop.
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                if (!isStopped) {
                                    this@DevicePortableEnergyView.invalidate()
                                    mPVAnimator?.start()
                                }
                            }
                        })
                        interpolator = LinearInterpolator()
                        start()
                    }
            }
        }
        if (gridStatus == 1 || gridStatus == 2) {
            if (mGridAnimator == null || !mGridAnimator!!.isRunning) {
                //grid动画
                mGridAnimator = if (this@DevicePortableEnergyView.gridStatus == 1) {
                    // Status 1 uses the same -0.1 to 1 window as PV; status 2 starts at 0, so its
                    // window appears already 0.1 long at the path start.
                    ValueAnimator.ofFloat(-0.1f, 1f)
                } else {
                    ValueAnimator.ofFloat(0f, 1f)
                }
                mGridAnimator?.apply {
                    duration = 1200
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        try {
                            val range = getLineProgressRange(value)
                            mGridLightPoints = mGridKeyframes?.getRangeValue(range[0], range[1])
                        } catch (e: Exception) {
                            return@addUpdateListener
                        }
                        this@DevicePortableEnergyView.invalidate()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!isStopped) {
                                this@DevicePortableEnergyView.invalidate()
                                mGridAnimator?.start()
                            }
                        }
                    })
                    interpolator = LinearInterpolator()
                    start()
                }
            }
        }
        if (dcStatus == 1) {
            if (mDCAnimator == null || !mDCAnimator!!.isRunning) {
                // DC runs from 1 down to -0.1, so the window moves from the ring back toward the
                // bottom-left corner, opposite to PV and grid.
                mDCAnimator = ValueAnimator.ofFloat(1f, -0.1f).setDuration(1200).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        try {
                            val range = getLineProgressRange(value)
                            mDCLightPoints = mDCKeyframes?.getRangeValue(range[0], range[1])
                        } catch (e: Exception) {
                            return@addUpdateListener
                        }
                        this@DevicePortableEnergyView.invalidate()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!isStopped) {
                                this@DevicePortableEnergyView.invalidate()
                                mDCAnimator?.start()
                            }
                        }
                    })
                    interpolator = LinearInterpolator()
                    start()
                }
            }
        }
        if (acStatus == 1) {
            if (mACAnimator == null || !mACAnimator!!.isRunning) {
                // AC reverses like DC, moving from the ring toward the bottom-right corner.
                mACAnimator = ValueAnimator.ofFloat(1f, -0.1f)
                    .setDuration(1200).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            val range = getLineProgressRange(value)
                            try {
                                mACLightPoints = mACKeyframes?.getRangeValue(range[0], range[1])
                            } catch (e: Exception) {
                                return@addUpdateListener
                            }
                            this@DevicePortableEnergyView.invalidate()
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                if (!isStopped) {
                                    this@DevicePortableEnergyView.invalidate()
                                    mACAnimator?.start()
                                }
                            }
                        })
                        interpolator = LinearInterpolator()
                        start()
                    }
            }
        }
    }

    /**
     * Maps an animated value v to the window [v, v + 0.1] clamped to 0..1, returned as (upper,
     * lower) to match getRangeValue(start, end). Example: 0.95 gives (1.0, 0.95) and -0.05 gives
     * (0.05, 0); at -0.1 or 1 both ends meet and nothing is drawn.
     */
    private fun getLineProgressRange(currentProgress: Float): FloatArray {
        var retValue = currentProgress + 0.1f
        val max = if (retValue > 1) 1f else retValue
        retValue = currentProgress
        val min = if (retValue < 0) 0f else retValue
        return floatArrayOf(max, min)
    }

    /**
     * The flag must be set before cancel, because cancel triggers the end listeners that would
     * otherwise start the animators again. Points are not cleared, so the last lit segments stay
     * drawn while their statuses remain active.
     */
    fun stopAnim() {
        isStopped = true
        mPVAnimator?.cancel()
        mGridAnimator?.cancel()
        mDCAnimator?.cancel()
        mACAnimator?.cancel()
    }

    /**
     * Samples a path once into evenly spaced x/y pairs, so an animation can cut out a stretch of
     * the line by fraction without measuring the path each frame.
     */
    class Keyframes(path: Path) {
        companion object {
            /**
             * Target spacing between samples, in pixels of path length.
             */
            const val PRECISION = 1f
        }

        /**
         * Holds the float count of mData, two per sample, and getRangeValue scales fractions
         * against it.
         */
        var numPoints = 0

        // x/y pairs of points sampled along the path
        private var mData: FloatArray

        init {
            val pathMeasure = PathMeasure(path, false)
            val precision = PRECISION
            val pathLength = pathMeasure.length
            // One sample per PRECISION of length plus the end point. Example: a 300.4 px path
            // gives 301 samples spaced 300.4 / 300 apart, 602 floats.
            val numPoints = (pathLength / precision).toInt() + 1
            mData = FloatArray(numPoints * 2)
            val point = FloatArray(2)
            var index = 0
            for (i in 0 until numPoints) {
                val distance = i * pathLength / (numPoints - 1)
                pathMeasure.getPosTan(distance, point, null);
                mData[index] = point[0]
                mData[index + 1] = point[1]
                index += 2
            }
            this.numPoints = mData.size
        }

        /**
         * Returns the point data between the two fractions of the data array,
         * or null when [start] does not lie after [end].
         */
        fun getRangeValue(start: Float, end: Float): FloatArray? {
            // Fractions become float indices; start is rounded down and end up to an even index so
            // the slice holds whole x/y pairs. Example: 602 floats, start 0.6, end 0.5 give 361 to
            // 360 and 301 to 302, copying floats 302 to 359, 29 points.
            var startIndex = (numPoints * start).toInt()
            var endIndex = (numPoints * end).toInt()
            if (startIndex % 2 != 0) {
                --startIndex
            }
            if (endIndex % 2 != 0) {
                ++endIndex
            }
            return if (startIndex > endIndex) {
                mData.copyOfRange(endIndex, startIndex)
            } else {
                null
            }
        }

        fun release() {
        }
    }

    /**
     * Applies DeviceBaseData. Grid gets status 2 when the battery-to-grid line is 1, else the
     * grid-to-battery value; the grid icon is on if any of three grid flags is 1, PV's if its icon
     * flag or line is 1, and the DC and AC icons follow their lines.
     */
    fun updateViewV1(deviceData: DeviceBaseData) {
        updateSoc(deviceData.batterySOC)
        setLineStatus(
            pvStatus = deviceData.pv2BatteryEnergyLine,
            gridStatus = if (deviceData.battery2GridEnergyLine == 1) 2 else deviceData.grid2BatteryEnergyLine,
            dcStatus = deviceData.battery2DCEnergyLine,
            acStatus = deviceData.battery2ACEnergyLine
        )
        binding.tvAcPower.text = formatPower(deviceData.acLoadPower)
        binding.tvDcPower.text = formatPower(deviceData.dcLoadPower)
        binding.tvGridPower.text = formatPower(deviceData.gridChargingPower)
        binding.tvPvPower.text = formatPower(deviceData.pvChargingPower)

        val isGridLineOn = if (deviceData.battery2GridEnergyLine == 1 ||
            deviceData.gridIconDisplay == 1 ||
            deviceData.grid2BatteryEnergyLine == 1
        ) {
            true
        } else false
        binding.iconGrid.setImageResource(
            context.getThemeAttr(
                if (isGridLineOn) R.attr.device_ic_energy_line_grid_on
                else R.attr.device_ic_energy_line_grid_off
            ).resourceId
        )

        binding.iconPv.setImageResource(
            context.getThemeAttr(
                if (deviceData.pvIconDisplay == 1 || deviceData.pv2BatteryEnergyLine == 1) {
                    R.attr.device_ic_energy_line_pv_on
                } else {
                    R.attr.device_ic_energy_line_pv_off
                }
            ).resourceId
        )

        binding.iconDc.setImageResource(
            context.getThemeAttr(
                if (deviceData.battery2DCEnergyLine == 1) {
                    R.attr.device_ic_energy_line_dc_on
                } else {
                    R.attr.device_ic_energy_line_dc_off
                }
            ).resourceId
        )

        binding.iconAc.setImageResource(
            context.getThemeAttr(
                if (deviceData.battery2ACEnergyLine == 1) {
                    R.attr.device_ic_energy_line_ac_on
                } else {
                    R.attr.device_ic_energy_line_ac_off
                }
            ).resourceId
        )
    }

    /**
     * 处理便携式储能能流线
     */
    fun updateViewForV2Prot(homeData: DeviceHomeData, deviceFunc: DeviceFunction) {
        updateSoc(homeData.packTotalSoc)
        // Devices whose DeviceFunction reports no DC output get DeviceEnergyLineView's UNAVAILABLE
        // status instead of the reported dcLoad.
        setLineStatus(
            pvStatus = homeData.energyLines.pvToBattery,
            gridStatus = if (homeData.energyLines.batteryToGrid == 1) 2
            else homeData.energyLines.gridToBattery,
            dcStatus =
            if (deviceFunc.dcOutput) {
                homeData.energyLines.dcLoad
            } else {
                DeviceEnergyLineView.LineStatus.UNAVAILABLE.value
            },
            acStatus = homeData.energyLines.acLoad
        )
        // Powers are truncated to Int by toInt before formatting.
        binding.tvAcPower.text = formatPower(homeData.totalACPower.toInt())
        binding.tvDcPower.text = formatPower(homeData.totalDCPower.toInt())
        binding.tvGridPower.text = formatPower(homeData.totalGridPower.toInt())
        binding.tvPvPower.text = formatPower(homeData.totalPVPower.toInt())

        // True selects the grid "on" icon.
        val gridLineOn = if (homeData.energyLines.gridToBattery == 1 ||
            homeData.energyLines.batteryToGrid == 1 ||
            homeData.energyLines.gridIcon == 1
        ) {
            true
        } else false
        binding.iconGrid.setImageResource(
            context.getThemeAttr(
                if (gridLineOn) R.attr.device_ic_energy_line_grid_on
                else R.attr.device_ic_energy_line_grid_off
            ).resourceId
        )

        binding.iconPv.setImageResource(
            context.getThemeAttr(
                if (homeData.energyLines.pvToBattery == 1 || homeData.energyLines.pvIcon == 1) {
                    R.attr.device_ic_energy_line_pv_on
                } else {
                    R.attr.device_ic_energy_line_pv_off
                }
            ).resourceId
        )

        // For AC380 and AC_HUB models the DC icon depends on the DC hub being online; otherwise a
        // fixed mipmap is used instead of a themed attribute, and a null componentOnline counts as
        // offline.
        binding.iconDc.setImageResource(
            if (setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName)
                    .contains(homeData.deviceModel)
            ) {
                if (homeData.componentOnline?.dcHub == 1) {
                    if (homeData.energyLines.dcLoad == 1) {
                        context.getThemeAttr(R.attr.device_ic_energy_line_dc_on).resourceId
                    } else {
                        context.getThemeAttr(R.attr.device_ic_energy_line_dc_off).resourceId
                    }
                } else {
                    R.mipmap.device_ic_energy_line_dc_none
                }
            } else {
                if (homeData.energyLines.dcLoad == 1) {
                    context.getThemeAttr(R.attr.device_ic_energy_line_dc_on).resourceId
                } else {
                    context.getThemeAttr(R.attr.device_ic_energy_line_dc_off).resourceId
                }
            }
        )

        binding.iconAc.setImageResource(
            context.getThemeAttr(
                if (homeData.energyLines.acLoad == 1) {
                    R.attr.device_ic_energy_line_ac_on
                } else {
                    R.attr.device_ic_energy_line_ac_off
                }
            ).resourceId
        )
    }

    /**
     * 处理便携式储能能流线
     */
    fun updateViewForServerRequest(deviceLastAlive: DeviceLastAliveInfo) {
        // Applies a DeviceLastAliveInfo record. Here icons also turn on from the matching switch
        // flags, and the grid label shows feedback power when the feedback line is 1, else grid
        // input power.
        updateSoc(deviceLastAlive.batterySoc)
        setLineStatus(
            pvStatus = deviceLastAlive.pv_line,
            gridStatus = if (deviceLastAlive.feedback_line == 1) 2 else deviceLastAlive.grid_line,
            dcStatus = deviceLastAlive.dc_line,
            acStatus = deviceLastAlive.ac_line
        )
        // Repeats the startAnim that setLineStatus already made; running animators are left as
        // they are.
        startAnim()

        binding.tvAcPower.text = formatPower(deviceLastAlive.powerAcOut.toInt())
        binding.tvDcPower.text = formatPower(deviceLastAlive.powerDcOut.toInt())
        binding.tvGridPower.text = formatPower(
            if (deviceLastAlive.feedback_line == 1) {
                deviceLastAlive.powerFeedBack
            } else {
                deviceLastAlive.powerGridIn
            }
        )
        binding.tvPvPower.text = formatPower(deviceLastAlive.powerPvIn)

        val gridLineOn = if (deviceLastAlive.grid_icon == 1 ||
            deviceLastAlive.gridSwitch == 1 ||
            deviceLastAlive.grid_line == 1 ||
            deviceLastAlive.feedback_line == 1
        ) {
            true
        } else false
        binding.iconGrid.setImageResource(
            context.getThemeAttr(
                if (gridLineOn) R.attr.device_ic_energy_line_grid_on
                else R.attr.device_ic_energy_line_grid_off
            ).resourceId
        )

        binding.iconPv.setImageResource(
            context.getThemeAttr(
                if (deviceLastAlive.pv_icon == 1 || deviceLastAlive.pvSwitch == 1) {
                    R.attr.device_ic_energy_line_pv_on
                } else {
                    R.attr.device_ic_energy_line_pv_off
                }
            ).resourceId
        )

        binding.iconDc.setImageResource(
            context.getThemeAttr(
                if (deviceLastAlive.dc_icon == 1 || deviceLastAlive.dcSwitch == 1) {
                    R.attr.device_ic_energy_line_dc_on
                } else {
                    R.attr.device_ic_energy_line_dc_off
                }
            ).resourceId
        )

        binding.iconAc.setImageResource(
            context.getThemeAttr(
                if (deviceLastAlive.ac_icon == 1 || deviceLastAlive.acSwitch == 1) {
                    R.attr.device_ic_energy_line_ac_on
                } else {
                    R.attr.device_ic_energy_line_ac_off
                }
            ).resourceId
        )
    }

    /**
     * Stores the ring value and shows it as text, passing the percent sign to
     * TextViewUtils.buildSizeSpan with the sp22 size and a normal typeface. Nothing is invalidated
     * here; the ring shows the new value on the next draw.
     */
    private fun updateSoc(batSOC: Int) {
        socProgress = batSOC
        var text = "$batSOC%"
        binding.tvSoc.text = TextViewUtils.buildSizeSpan(
            text,
            "%",
            getDimen(R.dimen.sp22).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
        // A level icon appears only while connected and above 0, otherwise the off icon. Ranges
        // are checked in order, so 20 matches level1 first, and values above 101 fall to off.
        if (connMgr.isConnected() && batSOC > 0) {
            binding.iconSoc.setImageResource(
                context.getThemeAttr(
                    when (batSOC) {
                        in 0..20 -> R.attr.device_ic_energy_line_soc_level1
                        in 20..79 -> R.attr.device_ic_energy_line_soc_level2
                        in 80..101 -> R.attr.device_ic_energy_line_soc_level3
                        else -> R.attr.device_ic_energy_line_soc_off
                    }
                ).resourceId
            )
        } else {
            binding.iconSoc.setImageResource(
                context.getThemeAttr(
                    R.attr.device_ic_energy_line_soc_off
                ).resourceId
            )
        }
    }

    /**
     * Below 1000 the value is shown as whole watts, negative values included; otherwise as
     * kilowatts truncated to one decimal. Example: 1567 becomes 1.567 and then 1.5kW, while 999
     * stays 999w.
     */
    private fun formatPower(power: Int): SpannableString {
        return TextViewUtils.buildSizeSpan(
            if (power < 1000) {
                "${power}w"
            } else {
                val powerKw = BigDecimal(power.toLong())
                // Division by 1000 always terminates, so divide without a scale cannot throw here.
                val loadkWBigDecimal = powerKw.divide(BigDecimal.valueOf(1000))
                val loadPower =
                    loadkWBigDecimal.setScale(1, RoundingMode.DOWN)
                "${loadPower}kW"
            },
            if (power < 1000) "W" else "kW",
            context.resources.getDimension(R.dimen.text_size_secondary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
    }

    /**
     * 设置 设备是否处于连接状态
     */
    fun setConnectionStatus(connected: Boolean) {
        // Only the disconnected case acts; icons come back on with the next update call.
        if (!connected) {
            setDefaultStatus()
        }
    }

    /**
     * Resets all five icons to their off images; ring value, power texts and line animations are
     * left as they are.
     */
    fun setDefaultStatus() {
        binding.iconSoc.setImageResource(
            context.getThemeAttr(
                R.attr.device_ic_energy_line_soc_off
            ).resourceId
        )

        binding.iconPv.setImageResource(
            context.getThemeAttr(R.attr.device_ic_energy_line_pv_off).resourceId
        )

        binding.iconGrid.setImageResource(
            context.getThemeAttr(R.attr.device_ic_energy_line_grid_off).resourceId
        )

        binding.iconDc.setImageResource(
            context.getThemeAttr(R.attr.device_ic_energy_line_dc_off).resourceId
        )

        binding.iconAc.setImageResource(
            context.getThemeAttr(R.attr.device_ic_energy_line_ac_off).resourceId
        )
    }

    /**
     * 电池组新手引导
     */
    fun showPackEntryGuideView() {
        // Runs through ktxRunOnUiDelay(200), so the positions below are read when that block runs,
        // not when this method is called.
        this@DevicePortableEnergyView.ktxRunOnUiDelay(200) {
            // The popup is centred horizontally and pushed down by llSoc's center y plus half the
            // ring height.
            XPopup.Builder(context)
                .hasBlurBg(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .offsetY(
                    (binding.llSoc.y
                            + binding.llSoc.height / 2
                            + socCircleRectF.height() / 2).toInt()
                )
                .isTouchThrough(false)
                .asCustom(
                    DeviceGuideBatteryPackEntryPopup(context)
                ).apply {
                    // Shown only once llSoc has a height; before layout the offset would rest on
                    // zero sizes, and the built popup is then not shown.
                    if (binding.llSoc.height > 0) {
                        show()
                    }
                }
        }
    }

    fun getOnDeviceEnergyLineViewClickListener(): OnDeviceEnergyLineViewClickListener? {
        return onDeviceEnergyLineViewClickListener
    }

    fun setOnDeviceEnergyLineViewClickListener(onDeviceEnergyLineViewClickListener: OnDeviceEnergyLineViewClickListener?) {
        this.onDeviceEnergyLineViewClickListener = onDeviceEnergyLineViewClickListener
    }

    /**
     * Does nothing without a listener; ids not in the table return from onClick before the
     * listener is called.
     */
    override fun onClick(v: View) {
        onDeviceEnergyLineViewClickListener?.let {
            v.id.let { id ->
                // view types: 1 soc, 2 pv, 3 grid, 4 dc, 5 ac
                when (id) {
                    binding.llSoc.id -> 1
                    binding.iconPv.id -> 2
                    binding.iconGrid.id -> 3
                    binding.iconAc.id -> 5
                    binding.iconDc.id -> 4
                    else -> return
                }
            }.let { viewType -> it.onViewClicked(viewType) }
        }
    }


}
