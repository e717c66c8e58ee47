/*
 * Offers a popup with two power-off choices, shutdown and sleep, and passes the user's pick back
 * through the constructor's two callbacks. Shutdown closes the popup and calls its callback at
 * once. Sleep first runs a check on live PV and grid input, then reads pack SOC and the
 * remote-startup SOC threshold from the shared connection manager to choose one of two
 * confirmation dialogs. The SOC branch calls sleep(true) and the other calls sleep(false). Each
 * then shows a loading dialog that closes after a fixed delay with a success toast.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDialogPowerOffOptionsBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getThemeAttr

class DevicePowerOffOptionsDialog(
    val activity: Activity,
    private val shutDown: () -> Unit,
    private val sleep: (Boolean) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.common_select), null
), View.OnClickListener {
    private lateinit var binding: DeviceDialogPowerOffOptionsBinding
    /**
     * Lazy, so the manager is looked up only when a check or click first needs it.
     */
    private val connMgr by lazy { ConnectManager.getInstance(activity) }

    /**
     * binding must already have been assigned by dialogContentView when this block runs; otherwise
     * the lateinit access throws.
     */
    init {
        binding.apply {
            kvvShutdown.setOnClickListener(this@DevicePowerOffOptionsDialog)
            kvvSleepMode.setOnClickListener(this@DevicePowerOffOptionsDialog)
        }
        binding.kvvSleepMode.setValue(
            activity.getString(
                when {
                    // The subtitle is message 3 for a PLP025 and message 1 for every other model.
                    !isCheckSOC() -> R.string.device_sleep_mode_set_msg3
                    else -> R.string.device_sleep_mode_set_msg1
                }
            )
        )
    }

    /**
     * True unless the connected model equals PLP025's realName, so the SOC threshold applies to
     * every model but that one.
     */
    private fun isCheckSOC(): Boolean {
        return DeviceModel.PLP025.realName !in listOf(
            connMgr.deviceModel
        )
    }

    override fun dialogContentView(): View = DeviceDialogPowerOffOptionsBinding.inflate(
        LayoutInflater.from(
            contentView.context
        )
    ).also {
        // Keeps the inflated binding so init and onClick can reach the rows.
        binding = it
    }.root

    override fun onClick(v: View) {
        when (v.id) {
            binding.kvvShutdown.id -> {
                // The popup closes before the callback runs.
                dismiss()
                shutDown()
            }

            binding.kvvSleepMode.id -> {
                // If PV or grid input blocks sleep, a notice has already been shown, and the popup
                // stays open.
                if (sleepIntercepted()) {
                    return
                }
                val homeData = connMgr.deviceDataV2.homeData
                // Missing home or settings data counts as 0, so with both absent, 0 <= 0 picks the
                // SOC warning path.
                val blueDeviceSOC = homeData?.packTotalSoc ?: 0
                val baseSettings = connMgr.deviceDataV2.baseSettings
                val thresholdSOC: Int = baseSettings?.remoteStartupSoc ?: 0
                // Example: SOC 15 with threshold 20 gives the warning that names 20, and OK calls
                // sleep(true). SOC 40 with threshold 20 goes to sleepModeHandle.
                if (isCheckSOC() && blueDeviceSOC <= thresholdSOC) {
                    ShowDialogUtils.showCommonDialog(
                        activity,
                        message = activity.getString(
                            R.string.device_sleep_mode_set_msg2,
                            thresholdSOC
                        ),
                        messageGravity = Gravity.START,
                        title = getString(R.string.device_warning),
                        positiveBtnBg = ContextCompat.getDrawable(activity, R.drawable.btn_round_warn),
                        positiveText = getString(R.string.common_ok)
                    ) {
                        sleep(true)
                        dismiss()
                        val loadingDialog = BluettiLoadingDialog(activity, true)
                        loadingDialog.show(
                            getString(R.string.device_power_off),
                            R.mipmap.dark_device_ic_power_off,
                            true
                        )
                        // The success toast follows the fixed 2000 ms delay; nothing here waits
                        // for a device reply.
                        loadingDialog.ktxRunOnUiDelay(2000L) {
                            close()
                            XToastUtils.show(
                                activity,
                                getString(R.string.device_powered_off),
                                iconRes = activity.getThemeAttr(R.attr.common_ic_success_sm).resourceId
                            )
                        }
                    }
                } else {
                    sleepModeHandle(thresholdSOC)
                }
            }
        }
    }

    /**
     * The message names the threshold only where the SOC check applies. Confirming leads to
     * sleepMode and so to sleep(false).
     */
    private fun sleepModeHandle(thresholdSOC: Int) {
        ShowDialogUtils.showCommonDialog(
            activity,
            message = if (isCheckSOC()) {
                activity.getString(R.string.device_sleep_mode_msg2, thresholdSOC)
            } else {
                activity.getString(R.string.device_sleep_mode_msg1)
            },
            messageGravity = Gravity.START,
            title = getString(R.string.device_warning),
            positiveBtnBg = ContextCompat.getDrawable(activity, R.drawable.btn_round_warn),
            positiveText = getString(R.string.common_ok)
        ) {
            sleepMode()
        }
    }

    private fun sleepMode() {
        sleep(false)
        dismiss()
        val loadingDialog = BluettiLoadingDialog(activity, true)
        loadingDialog.show(
            getString(R.string.device_sleep_mode_entering),
            R.mipmap.device_ic_sleep_mode_sm,
            true
        )
        loadingDialog.ktxRunOnUiDelay(2000L) {
            close()
            XToastUtils.show(
                activity,
                getString(R.string.device_in_sleep_mode),
                iconRes = activity.getThemeAttr(R.attr.common_ic_success_sm).resourceId
            )
        }
    }

    /**
     * 休眠拦截
     */
    private fun sleepIntercepted(): Boolean {
        // PV is checked before grid, so when both are live only the PV notice appears. A null
        // conditions object skips its check.
        connMgr.deviceFunc.sysSleepConditions?.let {
            // Blocks only when the device declares PV as a sleep condition and the energy line
            // reports PV as 1.
            if (it.pvIcon && connMgr.deviceDataV2.homeData?.energyLines?.pvIcon == 1) {
                ShowDialogUtils.showCommonDialog(activity, title = getString(R.string.device_sleep_mode_msg5), showNegativeButton = false) {}
                return true
            }
        }
        connMgr.deviceFunc.sysSleepConditions?.let {
            // Same rule for grid input, with its own notice.
            if (it.gridIcon && connMgr.deviceDataV2.homeData?.energyLines?.gridIcon == 1) {
                ShowDialogUtils.showCommonDialog(activity, title = getString(R.string.device_sleep_mode_msg6), showNegativeButton = false) {}
                return true
            }
        }
        return false
    }

}
