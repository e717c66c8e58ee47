/*
 * Renders one device setting as a title, optional description, formatted value, sub-value, min/max
 * labels and a SeekBar, configured from XML attributes and then from code. Callers push a real
 * value through progress; it is mirrored into showValue for display and, shifted by the magnitude
 * of the scaled minimum when that minimum is negative, into the SeekBar position. While the user
 * drags, the listener derives showValue from the SeekBar, optionally snapping to stepProgress. On
 * release it reports the value through OnCallBackListener.valueUpdate. settingLock then makes
 * progress updates be ignored for a short window.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingRangeValueLayoutBinding
import net.talritor.bluetticloud.utils.TextViewUtils

/**
 * Scaled bounds use factor.toInt(), so a factor of 10 turns min 0 and max 100 into a SeekBar span
 * of 0..1000.
 */
class DeviceSettingRangeValueLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Host hooks: showInputView receives the displayed value when the value text is tapped with
     * input enabled, and valueUpdate receives it when a drag ends.
     */
    interface OnCallBackListener {
        fun showInputView(value: Int)
        fun valueUpdate(value: Int)
    }

    fun setCallBack(value: OnCallBackListener?) { callBack = value }
    fun setFuncDesc(value: CharSequence?) { funcDesc = value }
    fun setSupportInput(value: Boolean) { isSupportInput = value }
    fun setFactor(value: Float) { factor = value }
    fun setUnit(value: String?) { unit = value }
    fun setMaxValue(value: Int) { maxValue = value }
    fun setMinValue(value: Int) { minValue = value }
    fun setProgress(value: Int) { progress = value }
    fun setShowValue(value: Int) { showValue = value }
    fun setSeekBarVisible(value: Boolean) { seekBarVisible = value }

    @set:JvmName("setCallBackValue")
    var callBack: OnCallBackListener? = null

    private val binding: DeviceSettingRangeValueLayoutBinding
    @set:JvmName("setFuncDescValue")
    var funcDesc: CharSequence? = null
        set(value) {
            field = value
            binding.tvDesc.text = value
            // A null or empty description hides the view instead of leaving an empty gap.
            binding.tvDesc.visibility = value?.let {
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            } ?: View.GONE
        }
    @set:JvmName("setSupportInputValue")
    var isSupportInput: Boolean = false
        set(value) {
            field = value
            binding.ivArrow.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, external progress
     * writes keep only the field and leave the SeekBar and text alone.
     */
    private var seekBarInTouchMode: Boolean = false
    private var settingLock = false
    private var settingLockJob: Job? = null
    /**
     * Snap interval in scaled SeekBar units; 0 disables snapping.
     */
    var stepProgress = 0f
    @set:JvmName("setFactorValue")
    var factor: Float = 1f
    var numOfDecimals: Int = 1
    var showValueView = true
    var showSubValueView = true
        set(value) {
            field = value
            binding.tvSubValue.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The getter reads the TextView, so it returns the text shown, including a title applied from
     * XML, rather than the backing field.
     */
    var title: String? = null
        get() {
            return binding.tvRangeLayoutTitle.text.toString()
        }

        set(value) {
            field = value
            binding.tvRangeLayoutTitle.text = value
            binding.tvRangeLayoutTitle.visibility =
                value?.let {
                    if (it.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } ?: View.GONE
        }

    var subValueText: CharSequence? = null
        set(value) {
            field = value
            binding.tvSubValue.text = value
            binding.tvSubValue.visibility = value?.let {
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            } ?: View.GONE
        }

    @set:JvmName("setUnitValue")
    var unit: String? = null
        set(value) {
            field = value
            // Both labels are rebuilt because they combine the bound with the unit, for example
            // min 0 and unit "W" gives "0W".
            binding.tvMin.text = "$minValue${unit.orEmpty()}"
            binding.tvMax.text = "$maxValue${unit.orEmpty()}"
        }

    @set:JvmName("setMaxValueValue")
    var maxValue: Int = 0
        set(value) {
            field = value
            binding.tvMax.text = "$value${unit.orEmpty()}"
            // With a negative minimum the SeekBar runs from 0 to range, for example min -10, max
            // 10 and factor 1 give a max of 20.
            binding.seekBar.max = if (minValue < 0) {
                range
            } else {
                value * factor.toInt()
            }
        }

    @set:JvmName("setMinValueValue")
    var minValue: Int = 0
        set(value) {
            field = value
            binding.tvMin.text = "$value${unit.orEmpty()}"
            // SeekBar.min exists only from API 26; it is clamped to 0 because negative minimums
            // are handled by the offset instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.seekBar.min = max(0, (value * factor.toInt()))
            }
        }

    /**
     * Real value
     * @see [showValue]
     */
    @set:JvmName("setProgressValue")
    var progress: Int = 0
        set(value) {
            field = value
            // Recomputing the bounds here picks up a factor that was set after minValue and
            // maxValue, as happens in init where factor is read last.
            if (!seekBarInTouchMode && !settingLock) {
                showValue = value
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekBar.min = max(0, (minValue * factor.toInt()))
                }
                binding.seekBar.max = if (minValue < 0) {
                    range
                } else {
                    maxValue * factor.toInt()
                }
                binding.seekBar.progress = if (minValue < 0) {
                    // Offset into the shifted scale: with min -10 and factor 1, a value of 5 puts
                    // the thumb at 15.
                    value + abs(minValue * factor.toInt())
                } else {
                    value
                }
            }
        }

    /**
     * Show value
     * @see [progress]
     */
    @set:JvmName("setShowValueValue")
    var showValue = 0
        set(value) {
            field = value
            // With showValueView false the value text is never reformatted.
            if (showValueView) {
                valueFormatUpdate()
            }
        }

    @set:JvmName("setSeekBarVisibleValue")
    var seekBarVisible: Boolean
        get() {
            return binding.groupSetting.visibility == View.VISIBLE
        }

        set(value) {
            binding.groupSetting.visibility = if (value) View.VISIBLE else View.GONE
        }

    val range: Int
        get() {
            // Scaled span of the SeekBar; with min -10, max 10 and factor 1 it is 20.
            return maxValue * factor.toInt() - minValue * factor.toInt()
        }

    init {
        // Inflated without a parent and attached explicitly, so the binding root sits inside this
        // FrameLayout.
        binding = DeviceSettingRangeValueLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.DeviceSettingRangeValueLayout
        ).run {
            // Attributes that need the binding are read into locals first; the TypedArray is
            // recycled before they are applied.
            var backgroundDrawable =
                getDrawable(R.styleable.DeviceSettingRangeValueLayout_srvl_background)
            var verticalPadding = getDimension(
                R.styleable.DeviceSettingRangeValueLayout_srvl_verticalPadding,
                0f
            ).toInt()
            var titleStr =
                getString(R.styleable.DeviceSettingRangeValueLayout_srvl_title)
            var isShowTitle =
                getBoolean(R.styleable.DeviceSettingRangeValueLayout_srvl_showTitle, false)
            var isShowDesc = getBoolean(R.styleable.DeviceSettingRangeValueLayout_srvl_showDesc, false)
            funcDesc = getString(R.styleable.DeviceSettingRangeValueLayout_srvl_desc)
            unit =
                getString(R.styleable.DeviceSettingRangeValueLayout_srvl_unit)
            isSupportInput = getBoolean(
                R.styleable.DeviceSettingRangeValueLayout_srvl_supportInput,
                false
            )
            seekBarVisible = getBoolean(
                R.styleable.DeviceSettingRangeValueLayout_srvl_showSeekbar, true
            )
            showValueView = getBoolean(
                R.styleable.DeviceSettingRangeValueLayout_srvl_showValue, true
            )
            showSubValueView =
                getBoolean(R.styleable.DeviceSettingRangeValueLayout_srvl_showSubValue, false)
            // Read before maxValue and factor, so the SeekBar bounds set here use the default
            // factor of 1 until progress is assigned.
            minValue =
                getInt(R.styleable.DeviceSettingRangeValueLayout_srvl_min, 0)
            maxValue =
                getInt(R.styleable.DeviceSettingRangeValueLayout_srvl_max, 100)
            factor =
                getFloat(
                    R.styleable.DeviceSettingRangeValueLayout_srvl_factor,
                    1f
                )
            recycle()

            if (backgroundDrawable != null) {
                binding.root.background = backgroundDrawable
                // Vertical padding applies only when a background drawable is given.
                binding.root.setPadding(0, verticalPadding, 0, verticalPadding)
            }
            binding.tvValue.isVisible = showValueView
            binding.tvSubValue.isVisible = showSubValueView
            titleStr?.let {
                if (it.isNotEmpty()) {
                    // An empty title attribute keeps the layout's own text, and visibility depends
                    // solely on srvl_showTitle.
                    binding.tvRangeLayoutTitle.text = it
                }
            }
            binding.tvRangeLayoutTitle.isVisible = isShowTitle

            // srvl_showDesc forces the description visible even when its text is empty.
            if (!funcDesc.isNullOrEmpty() || isShowDesc) {
                binding.tvDesc.isVisible = true
                binding.tvDesc.text = funcDesc
            }
            binding.ivArrow.visibility = if (isSupportInput) View.VISIBLE else View.GONE
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, p: Int, fromUser: Boolean) {
                // Only drags change the display; programmatic position changes outside a touch are
                // ignored here.
                if (seekBarInTouchMode) {
                    if (stepProgress == 0f) {
                        showValue = if (minValue < 0) {
                            p - abs(minValue * factor.toInt())
                        } else {
                            p
                        }
                    } else {
                        // Snaps to the nearest step counted from the scaled minimum, for example
                        // min 0, factor 1, step 5 and p 12 give 12 / 5 = 2.4, rounded to 2, so 10.
                        var stepProgressValue =
                            (p - minValue * factor) / stepProgress
                        var newProgressValue = (stepProgressValue.roundToInt() * stepProgress
                                + minValue * factor)
                        if (newProgressValue < minValue * factor) {
                            newProgressValue = minValue * factor
                        }
                        val maxProgressValue =
                            if (minValue < 0) range.toFloat() else maxValue * factor
                        if (newProgressValue > maxProgressValue) {
                            newProgressValue = maxProgressValue
                        }
                        // Writing the snapped position calls back into this listener, but the
                        // snapped value maps to itself, so the repeat settles at once.
                        seekBar.progress = newProgressValue.toInt()
                        showValue = if (minValue < 0) {
                            newProgressValue.toInt() - abs(minValue * factor.toInt())
                        } else {
                            newProgressValue.toInt()
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBarInTouchMode = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarInTouchMode = false
                // Converts the final SeekBar position back to the real value by removing the
                // negative-minimum offset, then notifies the host once per drag.
                showValue = if (minValue < 0) {
                    seekBar.progress - abs(minValue * factor.toInt())
                } else {
                    seekBar.progress
                }
                callBack?.valueUpdate(showValue)
            }
        })

        binding.tvValue.setOnClickListener {
            // Taps do nothing unless input is supported, matching the visibility of the arrow
            // icon.
            if (!isSupportInput) return@setOnClickListener
            callBack?.showInputView(showValue)
        }
    }

    private fun valueFormatUpdate() {
        binding.tvValue.text =
            TextViewUtils.sizeSpan(
                StringBuilder().apply {
                    // With factor 1 the integer is shown as is; otherwise it is divided, so 25
                    // with factor 10 shows as 2.5.
                    if (factor == 1f) {
                        append(showValue)
                    } else {
                        val stepValue = showValue / factor
                        append(stepValue)
                    }
                }.append(unit.orEmpty()).toString(),
                mutableListOf(unit.toString()),
                resources.getDimension(R.dimen.text_size_primary).toInt()
            )
    }

    /**
     * Ignores `progress` updates for 2 seconds after the user sets a value. The flag is cleared
     * from a Main-dispatcher coroutine.
     */
    fun settingLock() {
        settingLock = true
        // Cancelling the pending job restarts the window, so repeated settings keep the lock for
        // two seconds after the last call.
        settingLockJob?.cancel()
        settingLockJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            // Runs on the main thread, the same thread as the view setters that read the flag.
            settingLock = false
            cancel()
        }
    }
}
