/*
 * A bottom popup that lets the user choose low and high SoC percentages on a DeviceSliderLineView.
 * The percentages are handed to onSetupCall when the setup button is tapped. While the user drags,
 * a label shows the moving thumb's percentage. For home-power devices, an info icon opens a tips
 * dialog. showAtBottom dims the activity, and the dismiss listener undims it.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogSocSettingBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.dialog.TipsOptionBean
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSocSettingPopup(
    val activity: Activity,
    deviceModel: String,
    viewType: Int = DeviceSliderLineView.TYPE_SLIDER_DOUBLE,
    onSetupCall: (Int, Int) -> Unit
) : PopupWindow(activity) {
    /**
     * Holds the slider mode. It is overwritten from the constructor argument through setViewType,
     * while getViewType reads the slider itself.
     */
    private var viewType = DeviceSliderLineView.TYPE_SLIDER_DOUBLE// 1 双滑块  2 单滑块
    lateinit var binding: DeviceDialogSocSettingBinding

    init {
        val contentView = View.inflate(activity, R.layout.device_dialog_soc_setting, null)
        setContentView(contentView)
        // The binding must be assigned before setViewType and the listeners below, because they
        // all dereference it.
        binding = DeviceDialogSocSettingBinding.bind(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setAnimationStyle(R.style.AnimationFromBottom)
        // Restores the full activity alpha that showAtBottom lowered to 0.8, whatever the
        // dismissal path.
        setOnDismissListener {
            activity.backgroundAlpha(1.0f)
        }
        setViewType(viewType)
        // Reads both percentages from the slider at tap time and passes them as (low, high), then
        // closes the popup.
        binding.btnSetup.setOnClickListener {
            val lowSocValue = binding.socSliderView.getStartValue()
            val highSocValue = binding.socSliderView.getEndValue()
            onSetupCall(lowSocValue, highSocValue)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Keeps tvSlideValue in sync with the drag: it is shown with the moving thumb's
        // percentage, then hidden (INVISIBLE, so the layout keeps its space) when the slide ends.
        binding.socSliderView.slipCallBack = (object : DeviceSliderLineView.SlipCallBack {
            override fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean) {
                binding.tvSlideValue.visibility = View.VISIBLE
                if (binding.socSliderView.viewType == DeviceSliderLineView.TYPE_SLIDER_DOUBLE) {
                    binding.tvSlideValue.text =
                        if (isLeft) "$leftValue%" else "$rightValue%"
                    // In double mode, the low thumb's label uses the primary color and the high
                    // thumb's label uses the warning text color.
                    binding.tvSlideValue.setTextColor(activity.getThemeAttr(if (isLeft) R.attr.app_color_primary else R.attr.app_textColor_warn).data)
                } else {
                    binding.tvSlideValue.setTextColor(activity.getThemeAttr(R.attr.app_color_primary).data)
                    binding.tvSlideValue.text = "$rightValue%"
                }

            }

            override fun slipFinish(leftValue: Int, rightValue: Int) {
                binding.tvSlideValue.visibility = View.INVISIBLE
            }
        })

        // Only HOME_POWER devices get the tips icon. The dialog content is built each time the
        // icon is tapped.
        val deviceFunc = ConnectManager.getInstance(activity).getDeviceFunc()
        if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            binding.ivTipsIcon.run {
                visibility = View.VISIBLE
            }
            binding.ivTipsIcon.setOnClickListener {
                CommonTipsDialog(
                    activity,
                    title = activity.getString(R.string.device_soc_setting),
                    contentList = arrayListOf<TipsOptionBean>().apply {
                        // The low-SoC explanation appears only when the device reports
                        // socLowSettings. The high-SoC entry is always added, with two tip strings
                        // joined by a newline.
                        if (deviceFunc.socLowSettings)
                            add(
                                TipsOptionBean(
                                    activity.getString(R.string.device_battery_soc_low),
                                    activity.getString(R.string.device_battery_soc_low_setting_tips),
                                    Gravity.START
                                )
                            )
                        add(
                            TipsOptionBean(
                                activity.getString(R.string.device_battery_soc_high),
                                String.format(
                                    "%s\n%s",
                                    activity.getString(R.string.device_battery_soc_high_setting_tips),
                                    activity.getString(R.string.device_battery_soc_high_setting_tips2)
                                ),
                                Gravity.START
                            )
                        )
                    }
                ).show()
            }
        }

    }


    /**
     * Dims the activity, then anchors the popup to the bottom of the decor view.
     */
    fun showAtBottom() {
        activity.backgroundAlpha(0.8f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Updates both the local field and the slider, so drawing and touch handling switch modes
     * together.
     */
    fun setViewType(value: Int) {
        this.viewType = value
        binding.socSliderView.viewType = value
    }

    fun getViewType(): Int {
        return binding.socSliderView.viewType
    }


    /**
     * Converts percentages to fractions of the slider width, for example 20 becomes 0.2f. In
     * single mode only one value is shown, the high one if isHighValue is set and the low one
     * otherwise.
     */
    fun updateValue(lowValue: Int, highValue: Int, isHighValue: Boolean = false) {
        binding.run {
            if (binding.socSliderView.viewType == DeviceSliderLineView.TYPE_SLIDER_SINGLE) {
                binding.socSliderView.setEndValue(
                    if (isHighValue) {
                        highValue.toFloat() / 100f
                    } else lowValue.toFloat() / 100f
                )
            } else {
                binding.socSliderView.setStartValue(lowValue.toFloat() / 100f)
                binding.socSliderView.setEndValue(highValue.toFloat() / 100f)
            }
        }
    }

}
