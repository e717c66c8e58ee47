/*
 * Draws an animated energy-flow diagram that joins a PV icon, an output icon, a smart load, an
 * other load and a grid icon. initPath builds four paths from the positions of the child icons.
 * drawEnergyLines draws each path as a background line and, when that route's flag in lineStatus
 * is 1, draws highlight points over it. updateView passes device data to setLineStatus, which
 * cancels animators whose flags turned off, stores the new flags and calls startAnim. Each
 * animator loops, recomputes its route's highlight points every frame and requests a redraw. The
 * paths are lateinit, so initPath must run before drawEnergyLines.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRooftopPvEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.utils.dp2px

/**
 * Also handles clicks on the PV and grid icons, passing them to
 * onDeviceEnergyLineViewClickListener as positions.
 */
class DeviceRooftopPVEnergyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : DeviceBaseEnergyLineView(context, attrs, defStyleAttr), View.OnClickListener {

	var binding: DeviceRooftopPvEnergyViewBinding

	/**
	 * Corner radius in pixels for the two bent load lines: the quadratic curve covers lineRadius
	 * sideways and lineRadius downward.
	 */
	private val lineRadius = dp2px(context, 20F)

	/**
	 * Starts as a default bean; setLineStatus replaces it only when one of its four flags changes.
	 */
	private var lineStatus: DeviceEnergyLineBean = DeviceEnergyLineBean()

	private lateinit var pathOutput2OtherLoad: Path
	private lateinit var pathPV2Output: Path
	private lateinit var pathOutput2SmartLoad: Path
	private lateinit var pathOutput2Grid: Path

	//光伏->逆变器
	private var pv2OutputAnimator: ValueAnimator? = null
	/**
	 * Each route keeps an animator, its current highlight points (null means nothing is lit) and
	 * Keyframes built from its path; the next three blocks repeat this layout.
	 */
	private var pv2OutputLightPoints: FloatArray? = null
	private var pv2OutputKeyFrames: Keyframes? = null

	//逆变器->智能负载
	private var output2SmartLoadAnimator: ValueAnimator? = null
	private var output2SmartLoadLightPoints: FloatArray? = null
	private var output2SmartLoadKeyFrames: Keyframes? = null

	//逆变器->电网
	private var output2GridAnimator: ValueAnimator? = null
	private var output2GridLightPoints: FloatArray? = null
	private var output2GridKeyFrames: Keyframes? = null

	//生活负载
	private var output2OtherLoadAnimator: ValueAnimator? = null
	private var output2OtherLoadLightPoints: FloatArray? = null
	private var output2OtherLoadKeyFrames: Keyframes? = null


	init {
		binding = DeviceRooftopPvEnergyViewBinding.inflate(LayoutInflater.from(context))
		addView(binding.root)
		// A view that hosts children skips onDraw by default, and drawEnergyLines needs that
		// drawing pass.
		setWillNotDraw(false)
		setLayerType(View.LAYER_TYPE_SOFTWARE, lightLinePaint)
		binding.iconPv.setOnClickListener(this)
		binding.iconGrid.setOnClickListener(this)
		isShowSoc = false
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
	}

	override fun initPath() {
		// Each point is an icon center in this view's coordinates: the container's x or y, plus
		// the icon's offset inside it, plus half the icon's size.
		var pvX = binding.clPv.x + binding.iconPv.left + binding.iconPv.width / 2
		var pvY = binding.clPv.y + binding.iconPv.top + binding.iconPv.height / 2
		val pv = PointF(pvX, pvY)

		var startX = binding.clOutput.x + binding.iconOutput.left + binding.iconOutput.width / 2
		var startY = binding.clOutput.y + binding.iconOutput.top + binding.iconOutput.height / 2
		val start = PointF(startX, startY)
		val bottomMax = binding.clOutput.y + binding.iconOutput.top + binding.iconOutput.height.toFloat()
		// Both load lines drop from the output center to 15dp below the bottom edge of the output
		// icon and then run sideways at that height.
		val offsetY = bottomMax + dp2px(context, 15F)
		val offsetPoint = PointF(start.x, offsetY)

		var path = Path()
		path.moveTo(pv.x, pv.y)
		path.lineTo(start.x, start.y)
		pathPV2Output = path
		// Keyframes are built only on the first call, so later calls replace the Path but keep the
		// keyframes from the first path.
		if (pv2OutputKeyFrames == null) {
			pv2OutputKeyFrames = Keyframes(pathPV2Output)
		}

		var smartLoadX = binding.clLoadSmart.x + binding.iconSmart.width / 2
		var smartLoadY = binding.clLoadSmart.y + binding.iconSmart.height / 2
		val smartLoad = PointF(smartLoadX, smartLoadY)
		path = Path()
		path.moveTo(start.x, start.y)
		path.lineTo(start.x, offsetPoint.y)
		// The horizontal run stops lineRadius to the right of the smart load, and the quadTo bends
		// down around the corner point (smartLoad.x, offsetY); this gives a rounded corner when
		// the smart load sits left of the output.
		path.lineTo(smartLoad.x + lineRadius, offsetPoint.y)
		path.quadTo(smartLoad.x, offsetPoint.y, smartLoad.x, offsetPoint.y + lineRadius)
		path.lineTo(smartLoad.x, smartLoad.y)
		pathOutput2SmartLoad = path
		if (output2SmartLoadKeyFrames == null) {
			output2SmartLoadKeyFrames = Keyframes(pathOutput2SmartLoad)
		}

		var gridX = binding.llGrid.x + binding.iconGrid.left + binding.iconGrid.width / 2
		var gridY = binding.llGrid.y + binding.iconGrid.top + binding.iconGrid.height / 2
		val grid = PointF(gridX, gridY)
		path = Path()
		path.moveTo(start.x, start.y)
		path.lineTo(grid.x, grid.y)
		pathOutput2Grid = path
		if (output2GridKeyFrames == null) {
			output2GridKeyFrames = Keyframes(pathOutput2Grid)
		}

		var otherLoadX = binding.clOtherLoad.x + binding.iconOther.left + binding.iconOther.width / 2
		var otherLoadY = binding.clOtherLoad.y + binding.iconOther.height / 2
		val otherLoad = PointF(otherLoadX, otherLoadY)
		path = Path()
		path.moveTo(start.x, start.y)
		path.lineTo(start.x, offsetPoint.y)
		// Mirror of the smart-load path: the run stops lineRadius to the left of the other load,
		// so the corner is rounded when the other load sits to the right of the output.
		path.lineTo(otherLoad.x - lineRadius, offsetPoint.y)
		path.quadTo(otherLoad.x, offsetPoint.y, otherLoad.x, offsetPoint.y + lineRadius)
		path.lineTo(otherLoad.x, otherLoad.y)
		pathOutput2OtherLoad = path
		if (output2OtherLoadKeyFrames == null) {
			output2OtherLoadKeyFrames = Keyframes(pathOutput2OtherLoad)
		}
	}

	override fun drawEnergyLines(canvas: Canvas) {
		// Each background line is drawn before its highlight points, so the moving highlight stays
		// on top.
		canvas.drawPath(pathPV2Output, bgLinePaint)
		// The pvToBattery flag controls the PV-to-output line.
		if (lineStatus.pvToBattery == 1) {
			lightLinePaint.color = colorLineLight
			pv2OutputLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
		}
		canvas.drawPath(pathOutput2SmartLoad, bgLinePaint)
		if (lineStatus.pvToACLoad == 1) {
			lightLinePaint.color = colorLineLight
			output2SmartLoadLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
		}
		canvas.drawPath(pathOutput2Grid, bgLinePaint)
		if (lineStatus.pvToGrid == 1) {
			lightLinePaint.color = colorLineLight
			output2GridLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
		}
		canvas.drawPath(pathOutput2OtherLoad, bgLinePaint)
		// The gridToLoad flag controls the output-to-other-load line.
		if (lineStatus.gridToLoad == 1) {
			lightLinePaint.color = colorLineLight
			output2OtherLoadLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
		}
	}

	private fun setLineStatus(lineStatus: DeviceEnergyLineBean) {
		// Clearing the points hides the highlight right away, without waiting for a redraw from
		// the animator.
		if (lineStatus.pvToBattery == 0 && pv2OutputAnimator?.isRunning == true) {
			pv2OutputAnimator?.cancel()
			pv2OutputLightPoints = null
		}
		if (lineStatus.pvToACLoad == 0 && output2SmartLoadAnimator?.isRunning == true) {
			output2SmartLoadAnimator?.cancel()
			output2SmartLoadLightPoints = null
		}
		if (lineStatus.pvToGrid == 0 && output2GridAnimator?.isRunning == true) {
			output2GridAnimator?.cancel()
			output2GridLightPoints = null
		}
		if (lineStatus.gridToLoad == 0 && output2OtherLoadAnimator?.isRunning == true) {
			output2OtherLoadAnimator?.cancel()
			output2OtherLoadLightPoints = null
		}
		// The stored flags and the redraw change only when a flag differs, but startAnim runs on
		// every call so that any idle animator for an active route starts again.
		if ((this.lineStatus.pvToGrid != lineStatus.pvToGrid
						|| this.lineStatus.pvToBattery != lineStatus.pvToBattery
						|| this.lineStatus.pvToACLoad != lineStatus.pvToACLoad
						|| this.lineStatus.gridToLoad != lineStatus.gridToLoad)
		) {
			this.lineStatus = lineStatus
			postInvalidate()
		}
		startAnim()
	}

	/**
	 * Durations are 800ms for PV to output, 900ms for grid and 1400ms for each load; a new
	 * animator is created only when the route's flag is 1 and no animator for it is running.
	 */
	override fun startAnim() {
		super.startAnim()
		isStopped = false
		if (lineStatus.pvToBattery == 1 && pv2OutputAnimator?.isRunning != true) {
			pv2OutputAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(800)
			startAnim(pv2OutputAnimator, "PV2Output")
		}
		if (lineStatus.pvToACLoad == 1 && output2SmartLoadAnimator?.isRunning != true) {
			output2SmartLoadAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(1400)
			startAnim(output2SmartLoadAnimator, "Output2SmartLoad")
		}
		if (lineStatus.pvToGrid == 1 && output2GridAnimator?.isRunning != true) {
			output2GridAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(900)
			startAnim(output2GridAnimator, "Output2Grid")
		}
		if (lineStatus.gridToLoad == 1 && output2OtherLoadAnimator?.isRunning != true) {
			output2OtherLoadAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(1400)
			startAnim(output2OtherLoadAnimator, "Output2Other")
		}
	}

	/**
	 * Shared by all four routes; the type string picks both the fraction passed to
	 * getLineProgressRange and the fields that receive the result.
	 */
	private fun startAnim(animator: ValueAnimator?, type: String) {
		animator?.addUpdateListener {
			val value = it.animatedValue as Float
			try {
				val range = when (type) {
					"PV2Output" -> {
						// The straight lines pass 0.12 and the bent load lines pass 0.06; an
						// unknown type gets {0, 0} and matches no branch below, so no points
						// change.
						getLineProgressRange(value, 0.12F)
					}

					"Output2Grid" -> {
						getLineProgressRange(value, 0.12F)
					}

					"Output2SmartLoad" -> {
						getLineProgressRange(value, 0.06F)
					}

					"Output2Other" -> {
						getLineProgressRange(value, 0.06F)
					}

					else -> floatArrayOf(0F, 0F)
				}
				when (type) {
					"PV2Output" -> {
						pv2OutputLightPoints = pv2OutputKeyFrames?.getRangeValue(range[0], range[1])
					}

					"Output2Grid" -> {
						output2GridLightPoints = output2GridKeyFrames?.getRangeValue(range[0], range[1])
					}

					"Output2SmartLoad" -> {
						output2SmartLoadLightPoints = output2SmartLoadKeyFrames?.getRangeValue(range[0], range[1])
					}

					"Output2Other" -> {
						output2OtherLoadLightPoints = output2OtherLoadKeyFrames?.getRangeValue(range[0], range[1])
					}
				}
			} catch (e: Exception) {
				// An exception while computing the range skips this frame's redraw but lets the
				// animator keep running.
				return@addUpdateListener
			}
			postInvalidate()
		}
		animator?.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				// This makes each route loop. Once isStopped is set, an end event does not start
				// the animator again.
				if (!isStopped) {
					//动画结束时，先刷新视图一次，再重新开始动画
					postInvalidate()
					animator?.start()
				}
			}
		})
		// A linear interpolator moves the highlight at constant speed along the path.
		animator?.interpolator = LinearInterpolator()
		animator?.start()
	}

	override fun stopAnim() {
		// isStopped is set before the cancel because cancel fires onAnimationEnd, and that
		// callback would otherwise start the animator again. Only the PV animator is cancelled
		// here.
		isStopped = true
		pv2OutputAnimator?.cancel()
		super.stopAnim()
	}

	override fun onDetachedFromWindow() {
		stopAnim()
		pv2OutputAnimator = null
		super.onDetachedFromWindow()
	}

	/**
	 * Shows the PV and output icons in their off state; the PV icon comes from a theme attribute,
	 * the output icon from a fixed resource.
	 */
	override fun setDefaultStatus() {
		binding.iconPv.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_pv_off).resourceId)
		binding.iconOutput.setImageResource(R.mipmap.device_ic_energy_line_output_off)
	}

	fun updateView(homeData: DeviceHomeData) {
		setLineStatus(homeData.energyLines)
		// toInt drops the fractional part before formatting, for example 1234.9 becomes 1234.
		binding.tvPvPower.text = formatPower(homeData.totalPVPower.toInt())
		binding.tvOutputPower.text = formatPower(homeData.totalInvPower.toInt())
		binding.tvPowerSmart.text = formatPower(homeData.totalACPower.toInt())
		binding.tvGridPower.text = formatPower(homeData.totalGridPower.toInt())
		//other power, total power = smart power + grid power + other power
		val otherPower = homeData.totalInvPower - homeData.totalACPower - homeData.totalGridPower
		binding.tvOtherPower.text = formatPower(otherPower.toInt())
		val energyLines = homeData.energyLines
		// The grid icon is lit when any grid-related flag is 1, including flow toward or from the
		// battery, even though those routes are not drawn here.
		val gridReceive = (energyLines.gridIcon == 1
				|| energyLines.gridToBattery == 1
				|| energyLines.pvToGrid == 1
				|| energyLines.batteryToGrid == 1)
		val pvGenerating = (energyLines.pvIcon == 1
				|| energyLines.pvToGrid == 1
				|| energyLines.pvToBattery == 1)
		binding.iconPv.setImageResource(context.getThemeAttr(if (pvGenerating) R.attr.device_ic_energy_line_pv_on else R.attr.device_ic_energy_line_pv_off).resourceId)
		// The output, smart-load and other-load icons depend on power being above zero, not on the
		// line flags.
		binding.iconOutput.setImageResource(if (homeData.totalInvPower > 0) R.mipmap.device_ic_energy_line_output_on else R.mipmap.device_ic_energy_line_output_off)
		binding.iconSmart.setImageResource(if (homeData.totalACPower > 0) R.mipmap.device_ic_energy_line_smart_on else R.mipmap.device_ic_energy_line_smart_off)
		binding.iconOther.setImageResource(if (otherPower > 0) R.mipmap.device_ic_energy_line_other_load_on else R.mipmap.device_ic_energy_line_other_load_off)
		binding.iconGrid.setImageResource(context.getThemeAttr(if (gridReceive) R.attr.device_ic_energy_line_consumption_on else R.attr.device_ic_energy_line_consumption_off).resourceId)
	}

	override fun onClick(v: View?) {
		val clickListener = onDeviceEnergyLineViewClickListener
		clickListener?.let {
			var pos = 0
			// The PV icon maps to position 2 and the grid icon to 3; any other view id returns
			// without notifying the listener.
			when (v?.id) {
				binding.iconPv.id -> pos = 2
				binding.iconGrid.id -> pos = 3
				else -> return
			}
			it.onViewClicked(pos)
		}
	}
}
