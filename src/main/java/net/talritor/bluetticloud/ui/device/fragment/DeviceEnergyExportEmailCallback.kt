/*
 * Validates an entered email address, records a download analytics event naming the current
 * period, then asks the device view model to export energy statistics for that period to the
 * address. The export result is observed with the fragment as lifecycle owner and reported through
 * a toast, either a success string or the error's message.
 */
package net.talritor.bluetticloud.ui.device.fragment

import kotlin.jvm.functions.Function1

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

import unnamed.AnalyticsUtils

/**
 * Callback for exporting device energy data via email.
 */
internal class DeviceEnergyExportEmailCallback(
    private val fragment: DeviceEnergyFragment,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        // An address failing the pattern shows a tip and returns before any analytics event or
        // export request is made.
        if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email)) {
            XToastUtils.show(
                fragment.requireActivity(),
                fragment.getString(R.string.user_email_input_error_tips)
            )
            return
        }
        AnalyticsUtils.logEvent("download") {
            this.putString(
                "period",
                when (fragment.currentFlag) {
                    DeviceDataStatisticsBaseFragment.Date.DAY.value -> "day"
                    DeviceDataStatisticsBaseFragment.Date.MONTH.value -> "month"
                    DeviceDataStatisticsBaseFragment.Date.YEAR.value -> "year"
                    else -> "lifetime"
                }
            )
        }

        val date = fragment.getStartDate(fragment.currentFlag)
        // The two trailing flags never both hold: the first is true only for remote management
        // outside the installer scene, the second only inside it.
        fragment.deviceBaseModel.exportDeviceEnergyStatistics(
            fragment.currentFlag,
            date,
            email,
            fragment.deviceSn,
            fragment.deviceSnList.toList(),
            fragment.isRemoteMgt && fragment.connMgr.getConnScene() != DeviceConnScene.INSTALLER_MNG,
            fragment.connMgr.getConnScene() == DeviceConnScene.INSTALLER_MNG
        ).observe(fragment) { result: ApiResult<Any?> ->
            when (result) {
                is ApiResult.Success -> {
                    XToastUtils.show(
                        fragment.requireActivity(),
                        fragment.getString(R.string.device_energy_download_success)
                    )
                }

                is ApiResult.Error -> {
                    XToastUtils.show(
                        fragment.requireActivity(),
                        "${result.exception.msg}"
                    )
                }
            }
        }
    }
}
