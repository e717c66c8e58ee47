/*
 * Draws an energy-flow diagram with PV, grid, consumption, battery and EV charger icons around an
 * ATS image, joined by gray paths on which short lit segments travel to show active flows.
 * updateView feeds the device's energyLinesBit list into setLineStatus, which cancels the
 * animators of groups that went inactive, stores the list and calls startAnim. Each animator loops
 * forever by restarting itself in onAnimationEnd until isStopped is set, and on every frame it
 * samples a slice of the Keyframes built by initPath into a point array and posts a redraw.
 * drawEnergyLines then paints every background path, plus the lit points of each group that is
 * active in lineStatus. initPath reads child positions, so the geometry only matches the icons
 * once the children have been laid out.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import kotlin.math.abs

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergyViewAtsBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.activity.ChargingPileHomeActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.utils.dp2px

class DeviceEnergyViewATS @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : DeviceBaseEnergyLineView(context, attrs, defStyleAttr),
    View.OnClickListener {

    lateinit var binding : DeviceEnergyViewAtsBinding

    init {
        // The binding is inflated without a parent and then added as a child, so the root gets
        // default layout params from this container.
        binding = DeviceEnergyViewAtsBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // ViewGroups skip onDraw by default; without this the energy lines would never be painted.
        setWillNotDraw(false)
        // Renders this view in a software layer, with lightLinePaint passed as the layer's paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, lightLinePaint)

        binding.iconPv.setOnClickListener(this)
        binding.iconGrid.setOnClickListener(this)
        binding.iconConsumption.setOnClickListener(this)
        binding.iconBattery.setOnClickListener(this)
        binding.iconCharger.setOnClickListener(this)
        binding.ivAts.setOnClickListener(this)

        isShowSoc = false
    }

    private var isBgLineDraw = false

    // one flag per energy line, 1 means the line is active
    private var lineStatus: List<Int> = List(16) { 0 }

    private lateinit var pathPVInput: Path
    private var pvInputAnimator: ValueAnimator? = null
    private var pvInputKeyFrames: Keyframes? = null
    private var pvInputLightPoints: FloatArray? = null

    private lateinit var pathGrid2ATS: Path
    private var grid2AtsAnimator: ValueAnimator? = null
    private var grid2AtsKeyFrames: Keyframes? = null
    private var grid2AtsLightPoints: FloatArray? = null

    /**
     * Grid output has no path or Keyframes of its own: it samples grid2AtsKeyFrames with an
     * animator that runs from 1 down to 0, so the lit segment moves from the ATS toward the grid.
     */
    private var ats2GridAnimator: ValueAnimator? = null
    private var ats2GridLightPoints: FloatArray? = null

    private lateinit var pathATS2Consumption: Path
    private var ats2ConsumptionAnimator: ValueAnimator? = null
    private var ats2ConsumptionKeyFrames: Keyframes? = null
    private var ats2ConsumptionLightPoints: FloatArray? = null


    private lateinit var pathATS2Battery: Path
    private var ats2BatteryAnimator: ValueAnimator? = null
    private var ats2BatteryKeyFrames: Keyframes? = null
    private var ats2BatteryLightPoints: FloatArray? = null

    /**
     * Battery output reuses ats2BatteryKeyFrames, running from 1 down to 0 so the segment travels
     * from the battery back to the ATS.
     */
    private var battery2AtsAnimator: ValueAnimator? = null
    private var battery2AtsLightPoints: FloatArray? = null


    private lateinit var pathATS2EV: Path

    private var ats2EVAnim: ValueAnimator? = null
    private var ats2EVKeyFrames: Keyframes? = null
    private var ats2EVLightPoints: FloatArray? = null

    /**
     * EV input reuses ats2EVKeyFrames in reverse, so the segment moves from the charger toward the
     * ATS.
     */
    private var ev2AtsAnimator: ValueAnimator? = null
    private var ev2AtsLightPoints: FloatArray? = null

    /**
     * Radius of the rounded corner where each vertical leg meets its horizontal leg.
     */
    private val lineRadius = context.dp2px(30f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Builds the five paths from the centers of the child views. Inputs run along an upper
     * horizontal line into the ATS and outputs leave along a lower one. The battery gets a
     * straight line between centers.
     */
    override fun initPath() {
        pvInputKeyFrames = null
        grid2AtsKeyFrames = null
        ats2ConsumptionKeyFrames = null
        ats2EVKeyFrames = null
        ats2BatteryKeyFrames = null
        val pvIconCenter = PointF(
            binding.iconPv.left + binding.iconPv.width / 2f,
            binding.iconPv.top + binding.iconPv.height / 2f
        )
        val atsCenter = PointF(
            binding.ivAts.left + binding.ivAts.width / 2f,
            binding.ivAts.top + binding.ivAts.height / 2f
        )
        // Upper line at 40% of the ATS height from its top, lower line at 40% from its bottom. For
        // example, with top 100 and height 50 they are y 120 and y 130, so inputs and outputs run
        // on separate lines.
        val horizonLineY = binding.ivAts.top + binding.ivAts.height / 2.5f
        val horizonLineY2 =
            binding.ivAts.top + binding.ivAts.height - binding.ivAts.height / 2.5f
        val consumptionIconCenter = PointF(
            binding.iconConsumption.left + binding.iconConsumption.width / 2f,
            binding.iconConsumption.top + binding.iconConsumption.height / 2f
        )
        // Writes into the inherited batteryCenter rather than a local.
        batteryCenter.set(
            binding.iconBattery.left + binding.iconBattery.width / 2f,
            binding.iconBattery.top + binding.iconBattery.height / 2f
        )

        // 1.pv -> ats:pv input
        pathPVInput = Path().apply {
            // From the PV center the path runs vertically to lineRadius short of the upper line. A
            // quadratic curve with its control point on the corner then rounds it toward
            // increasing x, and a straight run ends at the ATS center x.
            moveTo(pvIconCenter.x, pvIconCenter.y)
            lineTo(pvIconCenter.x, horizonLineY - lineRadius)
            quadTo(pvIconCenter.x, horizonLineY, pvIconCenter.x + lineRadius, horizonLineY)
            lineTo(atsCenter.x, horizonLineY)
        }
        // Keyframes are cleared at the top of initPath, so each call samples them again from the
        // rebuilt Path and the lit points follow the current geometry.
        if (pvInputKeyFrames == null) {
            pvInputKeyFrames = Keyframes(pathPVInput)
        }

        // 2.grid -> ats:grid input
        val gridIconCenter = PointF(
            binding.iconGrid.left + binding.iconGrid.width / 2f,
            binding.iconGrid.top + binding.iconGrid.height / 2f
        )
        pathGrid2ATS = Path().apply {
            moveTo(gridIconCenter.x, gridIconCenter.y)
            lineTo(gridIconCenter.x, horizonLineY - lineRadius)
            // This corner bends toward decreasing x, so the path assumes the grid icon lies to the
            // right of the ATS image.
            quadTo(gridIconCenter.x, horizonLineY, gridIconCenter.x - lineRadius, horizonLineY)
            lineTo(atsCenter.x, horizonLineY)
        }
        if (grid2AtsKeyFrames == null) {
            grid2AtsKeyFrames = Keyframes(pathGrid2ATS)
        }

        // 3.ats -> load : consumption output
        pathATS2Consumption = Path().apply {
            // Starts at the ATS center on the lower line and runs toward decreasing x to
            // lineRadius past the consumption icon. It rounds downward and ends at the icon
            // center, so the consumption icon is expected to the left of the ATS and below it.
            moveTo(atsCenter.x, horizonLineY2)
            lineTo(consumptionIconCenter.x + lineRadius, horizonLineY2)
            quadTo(
                consumptionIconCenter.x,
                horizonLineY2,
                consumptionIconCenter.x,
                horizonLineY2 + lineRadius
            )
            lineTo(consumptionIconCenter.x, consumptionIconCenter.y)
        }
        if (ats2ConsumptionKeyFrames == null) {
            ats2ConsumptionKeyFrames = Keyframes(pathATS2Consumption)
        }

        // 4.ats -> ev: ev output
        val evIconCenter = PointF(
            binding.iconCharger.left + binding.iconCharger.width / 2f,
            binding.iconCharger.top + binding.iconCharger.height / 2f
        )
        pathATS2EV = Path().apply {
            moveTo(atsCenter.x, horizonLineY2)
            // The mirror of the consumption path: it runs toward increasing x, so the charger icon
            // is expected to the right of the ATS.
            lineTo(evIconCenter.x - lineRadius, horizonLineY2)
            quadTo(
                evIconCenter.x,
                horizonLineY2,
                evIconCenter.x,
                horizonLineY2 + lineRadius
            )
            lineTo(evIconCenter.x, evIconCenter.y)
        }
        if (ats2EVKeyFrames == null) {
            ats2EVKeyFrames = Keyframes(pathATS2EV)
        }

        // 5:ats -> battery
        pathATS2Battery = Path().apply {
            // The battery line runs from the ATS center to the battery center. Forward sampling
            // therefore moves away from the ATS, and reverse sampling moves toward it.
            moveTo(atsCenter.x, atsCenter.y)
            lineTo(batteryCenter.x, batteryCenter.y)
        }
        if (ats2BatteryKeyFrames == null) {
            ats2BatteryKeyFrames = Keyframes(pathATS2Battery)
        }
    }

    /**
     * Each background path is drawn once, even when two opposite flows share it, and the lit
     * points are layered on top. Because lightLinePaint is shared, its color is set again before
     * every group. Points stay null until the first animation frame, so a freshly active line
     * shows only its gray path briefly.
     */
    override fun drawEnergyLines(canvas: Canvas) {
        // draw pv input line
        canvas.drawPath(pathPVInput, bgLinePaint)
        // take(4) covers indices 0..3, the PV group.
        if (lineStatus.take(4).any { it == 1 }) {
            lightLinePaint.color = colorLineLight
            pvInputLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // draw grid input line
        canvas.drawPath(pathGrid2ATS, bgLinePaint)
        if (listOf(4, 5, 6).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineLight
            grid2AtsLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // draw grid output line
        if (listOf(2, 8, 12).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineBatteryOut
            ats2GridLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // draw consumption output line
        canvas.drawPath(pathATS2Consumption, bgLinePaint)
        if (listOf(1, 5, 7, 11).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineBatteryOut
            ats2ConsumptionLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // draw battery input line
        canvas.drawPath(pathATS2Battery, bgLinePaint)
        if (listOf(0, 4, 10).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineLight
            ats2BatteryLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // draw battery output line
        if (listOf(7, 8, 9).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineBatteryOut
            battery2AtsLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        canvas.drawPath(pathATS2EV, bgLinePaint)
        if (listOf(3, 6, 9).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineBatteryOut
            ats2EVLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // EV input lies on the EV path drawn just above.
        if (listOf(10, 11, 12).any { lineStatus[it] == 1 }) {
            lightLinePaint.color = colorLineLight
            ev2AtsLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }
    }

    /**
     * @param lineStatus List<Int> one flag per line, 0 off 1 on
     */
    private fun setLineStatus(lineStatus: List<Int>) {

        // lines 0..3: pv input
        if (lineStatus.take(4).none { it == 1 }) {
            pvInputAnimator?.cancel()
            pvInputLightPoints = null
        }

        // lines 4..6: grid input
        if (listOf(4, 5, 6).none { lineStatus[it] == 1 }) {
            grid2AtsAnimator?.cancel()
            grid2AtsLightPoints = null
        }

        if (listOf(2, 8, 12).none { lineStatus[it] == 1 }) {
            ats2GridAnimator?.cancel()
            ats2GridLightPoints = null
        }

        if (listOf(1, 5, 7, 11).none { lineStatus[it] == 1 }) {
            ats2ConsumptionAnimator?.cancel()
            ats2ConsumptionLightPoints = null
        }

        if (listOf(0, 4, 10).none { lineStatus[it] == 1 }) {
            ats2BatteryAnimator?.cancel()
            ats2BatteryLightPoints = null
        }

        if (listOf(7, 8, 9).none { lineStatus[it] == 1 }) {
            battery2AtsAnimator?.cancel()
            battery2AtsLightPoints = null
        }

        if (listOf(3, 6, 9).none { lineStatus[it] == 1 }) {
            ats2EVAnim?.cancel()
            ats2EVLightPoints = null
        }

        if (listOf(10, 11, 12).none { lineStatus[it] == 1 }) {
            ev2AtsAnimator?.cancel()
            ev2AtsLightPoints = null
        }

        // At the first entry that differs, the whole incoming list is stored by reference and a
        // redraw is posted. Every later comparison is then against the same list, so at most one
        // redraw results from this loop.
        lineStatus.forEachIndexed { index, i ->
            if (i != this.lineStatus[index]) {
                this.lineStatus = lineStatus
                postInvalidate()
            }
        }
        startAnim()
    }

    /**
     * Clears isStopped so the end listeners restart their animators again. A group gets a new
     * animator only when its current one is null or not running, so repeated calls from
     * setLineStatus leave running loops untouched. Forward flows run 0 to 1 and reverse flows 1 to
     * 0 over the shared paths; the battery flows take 1000 ms and all others 1200 ms.
     */
    override fun startAnim() {
        super.startAnim()
        isStopped = false

        // pv input line
        if (lineStatus.take(4).any { it == 1 }) {
            if (pvInputAnimator?.isRunning != true) {
                pvInputAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1200)
                startAnim(pvInputAnimator, "PV2ATS")
            }
        }

        // grid input line
        if (listOf(4, 5, 6).any { lineStatus[it] == 1 }) {
            if (grid2AtsAnimator?.isRunning != true) {
                grid2AtsAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1200)
                startAnim(grid2AtsAnimator, "Grid2ATS")
            }
        }

        // grid output
        if (listOf(2, 8, 12).any { lineStatus[it] == 1 }) {
            if (ats2GridAnimator?.isRunning != true) {
                ats2GridAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(1200)
                startAnim(ats2GridAnimator, "ATS2Grid")
            }
        }

        // consumption output
        if (listOf(1, 5, 7, 11).any { lineStatus[it] == 1 }) {
            if (ats2ConsumptionAnimator?.isRunning != true) {
                ats2ConsumptionAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1200)
                startAnim(ats2ConsumptionAnimator, "ATS2Consumption")
            }
        }

        // battery input
        if (listOf(0, 4, 10).any { lineStatus[it] == 1 }) {
            if (ats2BatteryAnimator?.isRunning != true) {
                ats2BatteryAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)
                startAnim(ats2BatteryAnimator, "ATS2Battery")
            }
        }

        // battery output
        if (listOf(7, 8, 9).any { lineStatus[it] == 1 }) {
            if (battery2AtsAnimator?.isRunning != true) {
                battery2AtsAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(1000)
                startAnim(battery2AtsAnimator, "Battery2ATS")
            }
        }

        // EV output
        if (listOf(3, 6, 9).any { lineStatus[it] == 1 }) {
            if (ats2EVAnim?.isRunning != true) {
                ats2EVAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(1200)
                startAnim(ats2EVAnim, "ATS2EV")
            }
        }

        // EV input
        if (listOf(10, 11, 12).any { lineStatus[it] == 1 }) {
            if (ev2AtsAnimator?.isRunning != true) {
                ev2AtsAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(1200)
                startAnim(ev2AtsAnimator, "EV2ATS")
            }
        }

    }

    /**
     * Connects one animator to one flow through the type string, which must match a when branch
     * below; an unknown string updates no points but still posts redraws. The listeners go onto
     * the animator passed in, and callers always pass a newly created one, so listeners are not
     * stacked on one animator.
     */
    private fun startAnim(animator: ValueAnimator?, type: String) {
        animator?.addUpdateListener {
            val value = it.animatedValue as Float
            try {
                when (type) {
                    "PV2ATS" -> {
                        // The first argument is the animated value and the second is the slice
                        // width. The battery flows pass 0.12, and every other flow passes 0.08.
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.08f)
                        pvInputLightPoints =
                            pvInputKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "Grid2ATS" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.08f)
                        grid2AtsLightPoints =
                            grid2AtsKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "ATS2Grid" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.08f)
                        ats2GridLightPoints =
                            grid2AtsKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "ATS2Consumption" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.08f)
                        ats2ConsumptionLightPoints =
                            ats2ConsumptionKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "ATS2Battery" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.12f)
                        ats2BatteryLightPoints =
                            ats2BatteryKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "Battery2ATS" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.12f)
                        battery2AtsLightPoints =
                            ats2BatteryKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "ATS2EV" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.08f)
                        ats2EVLightPoints =
                            ats2EVKeyFrames?.getRangeValue(starRatio, endRatio)
                    }

                    "EV2ATS" -> {
                        val (starRatio, endRatio) = getLineProgressRange(value, 0.08f)
                        ev2AtsLightPoints =
                            ats2EVKeyFrames?.getRangeValue(starRatio, endRatio)
                    }
                }
            } catch (e: Exception) {
                // Any exception from sampling skips this frame: the previous points remain and no
                // redraw is posted. Before initPath the Keyframes are null, and the safe call
                // stores null points instead.
                return@addUpdateListener
            }
            postInvalidate()
        }

        animator?.addListener(object : AnimatorListenerAdapter() {
            // Restarting on end makes the flow loop continuously. stopAnim sets isStopped before
            // cancelling, so the end callback fired by cancel does not restart the animator.
            override fun onAnimationEnd(animation: Animator) {
                if (!isStopped) {
                    postInvalidate()
                    animator?.start()
                }
            }
        })
        // A linear interpolator keeps the lit segment moving at constant speed along the path.
        animator?.interpolator = LinearInterpolator()
        animator?.start()

    }

    /**
     * isStopped must be set before the cancels, or each cancelled animator would restart itself
     * from onAnimationEnd.
     */
    override fun stopAnim() {
        isStopped = true
        pvInputAnimator?.cancel()
        grid2AtsAnimator?.cancel()
        ats2GridAnimator?.cancel()
        ats2ConsumptionAnimator?.cancel()
        ats2BatteryAnimator?.cancel()
        battery2AtsAnimator?.cancel()
        ats2EVAnim?.cancel()
        ev2AtsAnimator?.cancel()
        super.stopAnim()
    }

    /**
     * Dropping the animator references after stopping lets the next startAnim build fresh
     * animators, since a null animator counts as not running.
     */
    override fun onDetachedFromWindow() {
        stopAnim()
        pvInputAnimator = null
        grid2AtsAnimator = null
        ats2GridAnimator = null
        ats2ConsumptionAnimator = null
        ats2BatteryAnimator = null
        battery2AtsAnimator = null
        ats2EVAnim = null
        ev2AtsAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * The PV icon is resolved through a theme attribute, so its off image follows the current
     * theme; the other icons use fixed mipmaps.
     */
    override fun setDefaultStatus() {
        binding.ivAts.setImageResource(R.mipmap.device_ic_energy_line_ats_off_lg)
        binding.iconPv.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_pv_off).resourceId)
        binding.iconGrid.setImageResource(R.mipmap.device_ic_energy_line_output_off)
        binding.iconBattery.setImageResource(R.mipmap.device_ic_energy_line_battery_off)
        binding.iconConsumption.setImageResource(R.mipmap.device_ic_energy_line_consumption_off)
        binding.iconCharger.setImageResource(R.mipmap.device_ic_energy_line_charger_off_sm)
    }


    /**
     * Line animation is updated first, then the power labels. Each power is truncated to Int and
     * shown as its absolute value, so the sign carries no direction here; the lines show direction
     * instead. The SoC text is rendered with the percent sign sized by a span at sp16.
     */
    fun updateView(homeData: DeviceHomeData) {
        setLineStatus(homeData.energyLinesBit)
        binding.tvPowerPv.text = formatPower(abs(homeData.totalPVPower.toInt()))
        binding.tvPowerGrid.text = formatPower(abs(homeData.totalGridPower.toInt()))
        binding.tvPowerConsumption.text = formatPower(abs(homeData.totalACPower.toInt()))
        binding.tvPowerCharger.text = formatPower(abs(homeData.totalEVPower.toInt()))
        binding.tvSocEss.text = TextViewUtils.buildSizeSpan(
            "${homeData.packTotalSoc}%", "%",
            getDimen(R.dimen.sp16).toInt(), Typeface.defaultFromStyle(Typeface.NORMAL)
        )

        val featureStatus = homeData.featureStatus
        val energyLinesBit = homeData.energyLinesBit
        // The featureStatus flags can switch an icon on even when no flow uses it. Grid, PV, load
        // and EV output have such flags; grid output and EV input depend only on the line bits.
        val showGridInput =
            listOf(4, 5, 6).any { energyLinesBit[it] == 1 } || featureStatus?.grid == 1
        val showGridOutput = listOf(2, 8, 12).any { energyLinesBit[it] == 1 }
        val showPVInput = energyLinesBit.take(4).any { it == 1 } || featureStatus?.pv == 1
        val showLoadOutput =
            listOf(1, 5, 7, 11).any { energyLinesBit[it] == 1 } || featureStatus?.ac == 1 || featureStatus?.dc == 1
        val showEVOutput =
            listOf(3, 6, 9).any { energyLinesBit[it] == 1 } || featureStatus?.v2h == 1
        val showEVInput =
            listOf(10, 11, 12).any { energyLinesBit[it] == 1 }

        binding.ivAts.setImageResource(R.mipmap.device_ic_energy_view_at1)
        binding.iconPv.setImageResource(
            context.getThemeAttr(
                if (showPVInput) R.attr.device_ic_energy_line_pv_on
                else R.attr.device_ic_energy_line_pv_off
            ).resourceId
        )

        val componentOnline = homeData.componentOnline
        // When the generator is online it replaces the grid title and icon, whatever the grid
        // flows are. Otherwise grid input takes precedence over feedback, and feedback over off.
        if (componentOnline?.generator == 1) {
            binding.titleGrid.text = context.getString(R.string.device_generator_enable)
            binding.iconGrid.setImageResource(R.mipmap.device_ic_energy_line_generator_on)
        } else {
            binding.titleGrid.text = context.getString(R.string.device_grid)
            binding.iconGrid.setImageResource(
                if (showGridInput) R.mipmap.device_ic_energy_line_grid_on
                else if (showGridOutput) R.mipmap.device_ic_energy_line_grid_feedback
                else R.mipmap.device_ic_energy_line_grid_off
            )
        }

        // With no inverter the battery icon always shows off. With one, it shows the input, output
        // or off icon depending on which battery line is active.
        if (homeData.invNumber > 0) {
            // Battery input wins over battery output when both groups are set; output shows only
            // when indices 7..9 have an active entry and 0, 4 and 10 do not.
            val battery2ATS = listOf(0, 4, 10).any { energyLinesBit[it] == 1 }
            val battery2gridOrATS =
                listOf(7, 8, 9).firstOrNull { energyLinesBit[it] == 1 }
            binding.iconBattery.setImageResource(
                if (battery2ATS) R.mipmap.device_ic_energy_line_battery_on
                else if (battery2gridOrATS != null) R.mipmap.device_ic_energy_line_battery_output
                else R.mipmap.device_ic_energy_line_battery_off
            )

        } else {
            binding.iconBattery.setImageResource(R.mipmap.device_ic_energy_line_battery_off)
        }
        binding.iconConsumption.setImageResource(
            if (showLoadOutput) R.mipmap.device_ic_energy_line_consumption_on
            else R.mipmap.device_ic_energy_line_consumption_off
        )

        // EV output and EV input resolve to the same charger image, so the icon only tells active
        // from inactive.
        binding.iconCharger.setImageResource(
            if (showEVOutput) R.mipmap.device_ic_energy_line_charger_on_sm
            else if (showEVInput) R.mipmap.device_ic_energy_line_charger_on_sm
            else R.mipmap.device_ic_energy_line_charger_off_sm
        )

    }

    override fun onClick(v: View?) {
        // Tapping the charger while any EV line is active (output 3, 6, 9 or input 10..12) opens
        // ChargingPileHomeActivity and skips the click listener. Otherwise the tap falls through
        // to the listener below.
        if (v?.id == binding.iconCharger.id) {
            if (listOf(3, 6, 9, 12, 10, 11, 12).any { lineStatus[it] == 1 }) {
                context.startActivity(Intent(context, ChargingPileHomeActivity::class.java))
                return
            }
        }
        // Forwards fixed codes to the listener: battery 1, PV 2, grid 3, consumption 5, charger 6.
        // The ATS image is registered for clicks but has no branch here, so tapping it does
        // nothing.
        onDeviceEnergyLineViewClickListener?.let {
            when (v?.id) {
                binding.iconPv.id -> it.onViewClicked(2)
                binding.iconGrid.id -> it.onViewClicked(3)
                binding.iconBattery.id -> it.onViewClicked(1)
                binding.iconConsumption.id -> it.onViewClicked(5)
                binding.iconCharger.id -> it.onViewClicked(6)
            }
        }
    }

}
