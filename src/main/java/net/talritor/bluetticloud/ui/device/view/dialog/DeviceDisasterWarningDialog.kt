/*
 * Builds and shows the warning pop-up for a device disaster alert, or a general backup warning
 * when no alert data is given. The constructor fills the views, either from the alert through
 * updateView or with fixed texts chosen by device model and ownership, then wires the two buttons.
 * A model of PLP025 ("RV") changes the texts, hides the cancel button and makes confirm also call
 * onCancel. The countdown timer only drives the confirm label, and confirm clicks are ignored
 * while it runs.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDisasterWarningDialogBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.bean.DeviceDisasterWarningInfo
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_base.utils.getScreenWidth

class DeviceDisasterWarningDialog : Dialog {
    lateinit var binding: DeviceDisasterWarningDialogBinding
    private lateinit var cxt: Context

    /**
     * Both lazy values read cxt, so they must not be touched before the constructor assigns it.
     */
    private val connMgr by lazy {
        ConnectManager.getInstance(cxt)
    }

    /**
     * The model is compared once and then cached for the dialog's lifetime.
     */
    private val isRV by lazy {
        connMgr.deviceModel == DeviceModel.PLP025.realName
    }

    constructor(
        cxt: Context,
        disasterWarningBean: DeviceDisasterWarningInfo? = null,
        isOwner: Boolean = true,
        onCancel: () -> Unit
    ) : super(
        cxt, R.style.commonDialogStyle
    ) {
        // This must run before any use of connMgr or isRV below.
        this.cxt = cxt
        binding = DeviceDisasterWarningDialogBinding.inflate(LayoutInflater.from(cxt))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // With no alert data there are no times to show, so the time block is hidden and a generic
        // icon is used.
        if (disasterWarningBean != null) {
            updateView(disasterWarningBean)
        } else {
            binding.clTime.visibility = View.GONE
            binding.ivType.setImageResource(R.mipmap.device_disaster_warning)
            if (isRV) {
                binding.tvType.setText(R.string.device_disaster_warning)
                binding.tvMsg.setText(cxt.getString(R.string.device_disaster_warning_rv_msg1))
                binding.btnConfirm.setText(cxt.getString(R.string.common_got_it))
            } else {
                binding.tvType.setText(R.string.device_disaster_warning_backup)
                // Owners get msg1 and msg3 separated by a blank line; others get msg1 alone.
                binding.tvMsg.setText(
                    if (isOwner) String.format(
                        "%s\n\n%s",
                        cxt.getString(R.string.device_disaster_warning_msg1),
                        cxt.getString(R.string.device_disaster_warning_msg3)
                    ) else {
                        cxt.getString(R.string.device_disaster_warning_msg1)
                    }
                )
                binding.btnConfirm.setText(
                    cxt.getString(R.string.device_disaster_warning_keep_on)
                )
            }
        }
        // Cancel is shown only to owners on a model other than PLP025, the same check that isRV
        // makes.
        binding.btnCancel.visibility =
            if (!isOwner || connMgr.deviceModel == DeviceModel.PLP025.realName) View.GONE else View.VISIBLE
        binding.btnConfirm.setOnClickListener {
            // Clicks do nothing while the countdown is running; on PLP025 confirming also runs
            // onCancel before closing.
            if (!countDownTimer.isRunning) {
                if (isRV) {
                    onCancel.invoke()
                }
                dismiss()
            }
        }
        binding.btnCancel.setOnClickListener {
            // This dialog closes at once and a reminder dialog asks again; onCancel runs only if
            // the user picks its positive button.
            ShowDialogUtils.showCommonDialog(
                cxt,
                cxt.getString(R.string.device_disaster_warning_cancel_msg),
                title = cxt.getString(
                    R.string.common_reminder
                ),
                positiveMethod = {
                    onCancel.invoke()
                },
            )
            dismiss()
        }
    }

    private val countDownTimer by lazy {
        // Counts down 10 seconds in 1-second ticks.
        object : MyCountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Integer division gives whole seconds, e.g. 9500 ms left shows as "(9s)" after
                // the got-it text.
                binding.btnConfirm.setText(
                    String.format(
                        "%s(%ss)",
                        cxt.getString(R.string.common_got_it),
                        millisUntilFinished / 1000
                    )
                )
            }

            override fun onFinish() {
                super.onFinish()
                // Restores the plain label once the count reaches zero.
                binding.btnConfirm.setText(cxt.getString(R.string.common_got_it))
            }
        }
    }

    /**
     * Fills the title, icon and time range from one alert.
     */
    private fun updateView(disasterWarningBean: DeviceDisasterWarningInfo) {
        // For PLP025 the RV texts are set first; a known alarm code below then overwrites only the
        // title.
        if (isRV) {
            binding.tvType.setText(R.string.device_disaster_warning)
            binding.tvMsg.setText(cxt.getString(R.string.device_disaster_warning_rv_msg1))
            binding.btnConfirm.setText(cxt.getString(R.string.common_got_it))
        }
        when (disasterWarningBean.alarmCode) {
            "01" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_01)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_storm)
            }

            "02" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_02)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_flood)
            }

            "03" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_03)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_marine)
            }

            "04" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_04)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_freezing)
            }

            "05" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_05)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_rain)
            }

            "06" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_06)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_fire)
            }

            "07" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_07)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_fog)
            }

            "08" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_08)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_temperature)
            }

            "98" -> {
                // Code "98" maps to the type_09 text and "99" to type_10, so string names do not
                // follow the codes.
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_09)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_other)
            }

            "99" -> {
                binding.tvType.text = cxt.getString(R.string.device_disaster_warning_type_10)
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_unknow)
            }

            else -> {
                // For an unknown code only the icon changes; the title keeps the PLP025 text or
                // the layout's own text.
                binding.ivType.setImageResource(R.mipmap.device_disaster_warning_2)
            }
        }
        // start and end are in seconds and are turned into milliseconds (e.g. 1700 becomes
        // 1,700,000) before formatting, with the date on one line and the time on the next.
        binding.tvStartTime.setText(
            String.format(
                "%s\n%s",
                DateUtil.long2Str(
                    disasterWarningBean.start.times(1000),
                    "yyyy/MM/dd"
                ),
                DateUtil.long2Str(
                    disasterWarningBean.start.times(1000),
                    "HH:mm:ss"
                )
            )
        )
        binding.tvEndTime.setText(
            String.format(
                "%s\n%s",
                DateUtil.long2Str(
                    disasterWarningBean.end.times(1000),
                    "yyyy/MM/dd"
                ),
                DateUtil.long2Str(
                    disasterWarningBean.end.times(1000),
                    "HH:mm:ss"
                )
            )
        )
    }

    override fun show() {
        super.show()
        // The size is set after super.show() so it applies to the shown window; on a
        // 1080-pixel-wide screen the width becomes 918 with height wrapping the content.
        window?.setLayout((getScreenWidth(context) * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops further ticks from writing to the detached button.
        countDownTimer.cancel()
    }
}
