/*
 * Bottom-anchored dialog for entering a grid charging current limit, checked against a range that
 * depends on whether advanced mode is on. getValueRange picks the bounds from the normal or
 * advanced pair each time it is called, using the advModeEnable flag on ConnectManager. Because of
 * this, the input filter, hint and tips must be refreshed whenever that flag changes. Switching
 * advanced mode on goes through a disclaimer and then a password check, which is skipped once
 * settingsPasswordInput is set. confirmFun is called only with an in-range value that differs from
 * oldValue.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDialogGridCurrentSetBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connectv2.bean.ParamValueRangeBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.edittext.MaxNumberFilter
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.showKeyboard

/**
 * oldValue seeds the input and is compared on confirm. valRangeObj supplies both the normal and
 * the advanced bounds.
 */
@SuppressLint("SetTextI18n")
class DeviceGridCurrentSetDialog(val activity: Activity, val oldValue: Int, val valRangeObj: ParamValueRangeBean, val deviceSecurityPassword: String?, val hotpPassword: Array<String>? = null, val isParallel: Boolean = false, private val confirmFun: (value: String) -> Unit) :
    Dialog(activity, R.style.commonDialogStyle), View.OnClickListener {

    private val binding by lazy { DeviceDialogGridCurrentSetBinding.inflate(layoutInflater) }
    /**
     * Holds advModeEnable and settingsPasswordInput, which are kept here rather than in the
     * dialog.
     */
    private val connMgr by lazy { ConnectManager.getInstance(activity) }

    init {
        setContentView(binding.root)
        window?.apply {
            attributes?.apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                windowAnimations = R.style.AnimationFromBottom
                window?.attributes = this
            }
        }
        getValueRange().apply {
            // With range 6..20, an oldValue of 25 starts the Set button disabled.
            binding.btnSet.isEnabled = this[0] <= oldValue && oldValue <= this[1]
        }
        binding.edtValue.setText(oldValue.toString())
        binding.edtValue.afterTextChanged {
            getValueRange().apply {
                val s = "${binding.edtValue.text}"
                // Non-numeric input keeps the button disabled
                binding.btnSet.isEnabled = s.toIntOrNull()?.let { (this[0]..this[1]).contains(it) } ?: false
            }
        }
        binding.advSettings.apply {
            // The advanced option is hidden when both advanced bounds are 0.
            visibility = if (valRangeObj.maxGridChgCurrentAdv[0] == 0 && valRangeObj.maxGridChgCurrentAdv[1] == 0) View.GONE else View.VISIBLE
            endImageView.isSelected =  connMgr.advModeEnable
        }
        binding.tvTips.text =  activity.getString(
            if (!connMgr.advModeEnable){
                // tips1 is shown only when advanced mode is off and the advanced option is
                // visible. Every other case shows tips2, with the range formatted as "6-20A".
                if (binding.advSettings.visibility != View.GONE) R.string.device_settings_grid_max_current_tips1 else  R.string.device_settings_grid_max_current_tips2
            }else {
                R.string.device_settings_grid_max_current_tips2
            },
            "${getValueRange()[0]}-${getValueRange()[1]}A")
        setEditTextInputFilter()
        binding.rgParallelOptions.setOnCheckedChangeListener { _, _ ->
        }
        binding.ivClose.setOnClickListener(this)
        binding.btnSet.setOnClickListener(this)
        binding.advSettings.endImageView.setOnClickListener(this)
    }

    override fun show() {
        //Sets the width of Dialog
        window?.setLayout(context.getScreenWidth().toFloat().toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        activity.showKeyboard( binding.edtValue)
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivClose.id -> dismiss()
            binding.btnSet.id -> {
                val s = "${binding.edtValue.text}"
                // An empty input shows a prompt and leaves the dialog open.
                if (s.isEmpty()){
                    XToastUtils.show(activity, activity.getString(R.string.prompt_input_value))
                    return
                }
                getValueRange().apply {
                    val min = this[0]
                    val max = this[1]
                    // Text that does not parse as an Int is checked as 0.
                    val inputValue = s.toIntOrNull() ?: 0
                    if (min > inputValue || inputValue > max) {
                        // The toast embeds the hint, which setEditTextInputFilter set to
                        // "min-max".
                        XToastUtils.show(
                            activity,
                            activity.getString(
                                R.string.prompt_input_value_tips3, binding.edtValue.hint
                            )
                        )
                        return
                    }
                    // An unchanged value closes the dialog without calling confirmFun.
                    if (inputValue == oldValue){
                        dismiss()
                        return
                    }
                    // confirmFun gets the raw input text, not the parsed Int.
                    confirmFun(s)
                }
                dismiss()
            }
            binding.advSettings.endImageView.id -> {
                v?.apply {
                    // Turning advanced mode off needs no confirmation. The range reverts to the
                    // normal pair and the dialog stays open.
                    if (v.isSelected){
                        v.isSelected = false
                        connMgr.advModeEnable = false
                        setEditTextInputFilter()
                        binding.tvTips.text = activity.getString(
                            R.string.device_settings_grid_max_current_tips1,
                            "${getValueRange()[0]}-${getValueRange()[1]}A")
                        return
                    }
                    // Turning it on closes this dialog (see dismiss below). The dialog is shown
                    // again only from the agree path, after advanced mode is enabled.
                    val confirmDialog = ShowDialogUtils.showCommonDialog(
                        context,
                        message = context.getString(R.string.device_safety_disclaimer_content),
                        title = context.getString(R.string.device_safety_disclaimer_title),
                        positiveText = context.getString(R.string.common_agree),
                        negativeText = context.getString(R.string.common_disagree),
                        positiveMethod = {
                            if (connMgr.settingsPasswordInput) {
                                // When settingsPasswordInput is already set, the password prompt
                                // is skipped, advanced mode is turned on and this dialog is shown
                                // again with the filter recomputed.
                                connMgr.advModeEnable = true
                                binding.tvTips.text =  activity.getString(R.string.device_settings_grid_max_current_tips2, "${getValueRange()[0]}-${getValueRange()[1]}A")
                                binding.advSettings.endImageView.isSelected = connMgr.advModeEnable
                                setEditTextInputFilter()
                                show()
                                return@showCommonDialog
                            }
                            DeviceSecurityPasswordInputDialog(activity) { input ->
                                // Password matches the device or a one-time password
                                if (input == deviceSecurityPassword || hotpPassword?.contains(input) == true) {
                                    connMgr.advModeEnable = true
                                    // Setting this flag makes later switch-ons skip the password
                                    // prompt through the check at the top of positiveMethod.
                                    connMgr.settingsPasswordInput = true
                                    binding.tvTips.text =  activity.getString(R.string.device_settings_grid_max_current_tips2, "${getValueRange()[0]}-${getValueRange()[1]}A")
                                    binding.advSettings.endImageView.isSelected = connMgr.advModeEnable
                                    setEditTextInputFilter()
                                    show()
                                } else {
                                    // On a wrong password only the toast appears, and this dialog
                                    // stays dismissed.
                                    XToastUtils.show(activity, activity.getString(R.string.device_login_password_error))
                                }
                            }.show()
                        }
                    )
                    confirmDialog.show()
                    dismiss()
                }

            }
        }
    }

    private fun setEditTextInputFilter(){
        val min = getValueRange()[0]
        val max = getValueRange()[1]
        // Replaces any existing filters with one built from the current range, so it must run
        // again after advModeEnable changes.
        binding.edtValue.filters = arrayOf<InputFilter>(MaxNumberFilter(min.toDouble(), max.toDouble(), 0))
        binding.edtValue.hint = "${min}-${max}"
    }

    private fun getValueRange() : IntArray{
        return  intArrayOf(
            if (connMgr.advModeEnable) valRangeObj.maxGridChgCurrentAdv[0] else valRangeObj.maxGridChgCurrent[0],
            if (connMgr.advModeEnable) valRangeObj.maxGridChgCurrentAdv[1] else valRangeObj.maxGridChgCurrent[1])
    }


}
