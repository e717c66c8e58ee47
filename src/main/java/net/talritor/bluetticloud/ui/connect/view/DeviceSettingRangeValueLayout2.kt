/*
 * A slider for a device setting that maps a user-facing integer range onto a SeekBar and labels
 * the min, max and center with a unit suffix. Values are multiplied by factor (truncated to int).
 * When minValue is negative, they are also shifted up by |minValue*factor| so the bar stays
 * non-negative, and showValue undoes that shift. Property setters rewrite labels and bar bounds at
 * once, so init assigns unit and factor before minValue and maxValue. Drags, optional step
 * snapping and the plus/minus buttons report through OnCallBackListener: valueUpdating when
 * showValue changes, valueUpdateFinish when a drag ends.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingRangeValueLayout2Binding
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class DeviceSettingRangeValueLayout2 @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){
    // Inflated without a parent; init adds its root to this layout.
    private var binding: DeviceSettingRangeValueLayout2Binding = DeviceSettingRangeValueLayout2Binding.inflate(LayoutInflater.from(context))
    var showValue: Int = 0
    var callBack: OnCallBackListener? = null
    var maxValue: Int = 0
        set(value) {
            field = value
            binding.tvMax.text = "$value$unit"
            binding.tvCenter.text = "${(maxValue-minValue).div(2)}$unit"
            // Relies on minValue already being set; for example, min -10, max 10 and factor 1 give
            // seekBar.max 20 and a center label of 10.
            binding.seekBar.max = if (minValue < 0) {
                value*factor.toInt() - minValue*factor.toInt()
            }else{
                value*factor.toInt()
            }
        }
    var minValue: Int = 0
        set(value) {
            field = value
            binding.tvMin.text = "$value$unit"
            binding.tvCenter.text = "${(maxValue-minValue).div(2)}$unit"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // SeekBar has a minimum only from API 26 (O); negative minimums are handled by the
                // offset instead, so this is floored at 0.
                binding.seekBar.min = max(0,value*factor.toInt())
        }

    // Reading returns the raw seek bar position with the offset included. Writing takes an
    // unshifted value: with min -10 and factor 1, writing 5 puts the bar at 15.
    var progress: Int = 0
        get() = binding.seekBar.progress
        set(value){
            field = value
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                binding.seekBar.min = max(0, minValue*factor.toInt())
            binding.seekBar.max = if (minValue < 0) range else maxValue*factor.toInt()
            binding.seekBar.progress = if (minValue < 0) {
                value + abs(minValue*factor.toInt())
            }else{
                value
            }
        }

    // When true, the listener ignores progress changes that were not made by the user.
    var fromUserLimited: Boolean = false

    // Snap interval in raw progress units; 0 means continuous movement.
    var stepProgress: Float = 0f

    var centerValue: Int = 0
        set(value) {
            field = value
            binding.tvCenter.text = "$value$unit"
        }

    val range: Int
        get() = maxValue*factor.toInt() - minValue*factor.toInt()

    var unit: String? = null
        set(value) {
            field = value
            binding.tvMin.text = "$minValue$unit"
            binding.tvMax.text = "$maxValue$unit"
        }

    var factor = 1f

    var showCenterValueView = true

    // Values of srvl2_progressDrawable_type; any other value falls back to the circle drawable.
    private var TYPE_CIRCLE_RECT: Int = 1

    private var TYPE_CORNER_RECT: Int = 2

    init {
        addView(binding.root)
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceSettingRangeValueLayout2)
        val backgroundDrawable = attributes.getDrawable(R.styleable.DeviceSettingRangeValueLayout2_srvl2_background)
        val progressDrawableType = attributes.getInt(R.styleable.DeviceSettingRangeValueLayout2_srvl2_progressDrawable_type, TYPE_CIRCLE_RECT)
        val showAddAndMinusLabel = attributes.getBoolean(R.styleable.DeviceSettingRangeValueLayout2_srvl2_showAddMinusLabel, false)
        val showStartValue = attributes.getBoolean(R.styleable.DeviceSettingRangeValueLayout2_srvl2_showStartValue, true)
        val showEndValue = attributes.getBoolean(R.styleable.DeviceSettingRangeValueLayout2_srvl2_showEndValue, true)
        if (progressDrawableType == TYPE_CIRCLE_RECT){
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(context,R.drawable.device_range_setting_seekbar_background)
        }else if(progressDrawableType == TYPE_CORNER_RECT){
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(context,R.drawable.device_range_setting_seekbar_background2)
        }else{
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(context,R.drawable.device_range_setting_seekbar_background)
        }
        showCenterValueView = attributes.getBoolean(R.styleable.DeviceSettingRangeValueLayout2_srvl2_showCenterValue, true)
        // unit and factor are set first because the min and max setters read them into labels and
        // bar bounds; minValue comes before maxValue because the max setter uses it.
        unit = attributes.getString(R.styleable.DeviceSettingRangeValueLayout2_srvl2_unit) ?: ""
        factor = attributes.getFloat(R.styleable.DeviceSettingRangeValueLayout2_srvl2_factor, 1f)
        minValue = attributes.getInt(R.styleable.DeviceSettingRangeValueLayout2_srvl2_min, 0)
        maxValue = attributes.getInt(R.styleable.DeviceSettingRangeValueLayout2_srvl2_max, 100)
        attributes.recycle()
        // Replaces the setters' center label with half of the scaled span, so 0..100 at factor 2
        // shows 100.
        binding.tvCenter.text = "${(maxValue*factor - minValue*factor).div(2).toInt()}$unit"
        binding.tvCenter.visibility = if(showCenterValueView) View.VISIBLE else View.GONE
        binding.tvMin.visibility = if(showStartValue) View.VISIBLE else View.GONE
        binding.tvMax.visibility = if(showEndValue) View.VISIBLE else View.GONE
        binding.ivAdd.visibility = if(showAddAndMinusLabel) View.VISIBLE else View.GONE
        binding.ivMinus.visibility = if(showAddAndMinusLabel) View.VISIBLE else View.GONE
        backgroundDrawable?.let {
            binding.root.background = it
        }
        binding.ivAdd.setOnClickListener {
            // Moves by a twentieth of maxValue in raw units, so max 100 steps by 5; integer
            // division makes the step 0 when maxValue is below 20.
            binding.seekBar.progress = min(progress + maxValue/20,binding.seekBar.max)
        }
        binding.ivMinus.setOnClickListener {
            // This lower clamp uses the unscaled minValue.
            binding.seekBar.progress = max(progress - maxValue/20,minValue)
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progressValue: Int,
                fromUserInput: Boolean
            ) {
                if (fromUserLimited && !fromUserInput){
                    return
                }
                var doCallBack = false
                if (stepProgress == 0f){
                    // The previous showValue is compared with the new value before it is
                    // updated.
                    doCallBack = showValue != (if (minValue < 0) progressValue-abs(minValue*factor.toInt()) else progressValue)
                    showValue = if (minValue < 0) progressValue-abs(minValue*factor.toInt()) else progressValue
                }else{
                    // Snap to the nearest step, clamped to the scaled min/max range
                    var progress = (progressValue-max(0f, minValue*factor)).div(stepProgress).roundToInt()*stepProgress + max(0f, minValue*factor)
                    if (progress < max(0f, minValue*factor)){
                        progress = max(0f, minValue*factor)
                    }
                    if (progress > seekBar.max){
                        progress = seekBar.max.toFloat()
                    }
                    doCallBack = showValue != (if (minValue < 0) progress.toInt()-abs(minValue*factor.toInt()) else progress.toInt())
                    showValue = if (minValue < 0) progress.toInt()-abs(minValue*factor.toInt()) else progress.toInt()
                    // Writing back re-enters this listener with fromUserInput false. The snapped
                    // value then equals showValue, so no second callback fires; if fromUserLimited
                    // is set, the call is dropped instead.
                    seekBar.progress = progress.toInt()
                }
                if (doCallBack){
                    callBack?.valueUpdating(showValue)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The final value is reported on every release, even if it did not change.
                showValue = if (minValue < 0) seekBar.progress-abs(minValue*factor.toInt()) else seekBar.progress
                callBack?.valueUpdateFinish(showValue)
            }
        })
    }


    interface OnCallBackListener{
        fun valueUpdating(value: Int)

        fun valueUpdateFinish(value: Int)
    }
}
