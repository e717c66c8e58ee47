/*
 * Routes taps on the energy flow diagram to a screen, toast or dialog, chosen from the tapped
 * position code and from the activity's connMgr flags, homeData and deviceBean. A branch either
 * acts and returns early, or yields a PhaseDataType that the last line passes to
 * DevicePhaseInfoActivityV2. A null type ends the tap with nothing opened. No state is kept
 * between taps.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * 에너지 흐름 다이어그램의 클릭 콜백. 위치별 분기:
 *  - 1 (배터리): bmsPackV2 인 경우 [DeviceBatteryInfoTotalActivity] 또는 [DeviceBatteryPackListActivity]
 *  - 2 (PV): AT1 이면 [DevicePVAndHA1InfoActivity], 아니면 PV 상 정보
 *  - 3 (그리드): 작업 상태 7 이면 toast, 발전기 연결 시 [AT1OverloadV2HOrGeneratorActivity], 아니면 GRID 상 정보
 *  - 4 (DC HUB): 연결 시 [DeviceDcHubOutputDetailsActivity], 미연결 시 안내 다이얼로그
 *  - 5 (부하): AT1 이면 [DeviceAT1OutputInfoActivity2], 아니면 LOAD 상 정보
 *  - 6: [AT1OverloadV2HOrGeneratorActivity]
 *
 * 상 정보 유형이 정해지면 [DevicePhaseInfoActivityV2] 로 이동한다.
 */
class EnergyLineViewClickListener(
    private val activity: DeviceConnHomeActivityV2,
) : OnDeviceEnergyLineViewClickListener {
    /**
     * view is a position code; any code outside 1 to 6 yields null, so the tap does nothing.
     */
    override fun onViewClicked(view: Int) {
        // When isDisconnectionIntercepted returns true, the tap is dropped before any branch runs.
        if (activity.isDisconnectionIntercepted()) return
        val type: PhaseDataType? = when (view) {
            1 -> {
                if (activity.connMgr.deviceFunc.bmsPackV2) {
                    val cls = when {
                        // The first matching condition wins, so a portable power device or the
                        // deviceFunc flag opens the total info screen whatever iotFunc says.
                        activity.connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER || activity.connMgr.deviceFunc.isPackInfoFromNode -> DeviceBatteryInfoTotalActivity::class.java
                        // A null iotFunc also fails this test, so it opens the pack list.
                        activity.connMgr.iotFunc?.isPackInfoFromNode != true -> DeviceBatteryPackListActivity::class.java
                        else -> DeviceBatteryInfoTotalActivity::class.java
                    }
                    activity.startActivity(
                        Intent(activity, cls)
                            .putExtra("device_bean", activity.deviceBean)
                    )
                    // Logged only when a battery screen was started.
                    activity.addDeviceSettingsClickEvent("about_battery")
                }
                // Battery taps never reach the phase screen; without bmsPackV2 the tap does
                // nothing.
                return
            }
            2 -> {
                val t = if (activity.connMgr.deviceFunc.pvPhaseInfo) PhaseDataType.PV else null
                if (activity.connMgr.iotModel == DeviceModel.AT1.realName) {
                    // On AT1, a null t returns before starting, so AT1 without pvPhaseInfo does
                    // nothing.
                    return DevicePVAndHA1InfoActivity.start(
                        activity,
                        activity.binding.titleBar.title,
                        t ?: return
                    )
                }
                t
            }
            3 -> {
                val data = activity.homeData
                // Status 7 shows the inverter status text from kvvInvStatus instead of navigating.
                if (data.invWorkingStatus == 7) {
                    return XToastUtils.show(activity, activity.binding.kvvInvStatus.value.toString())
                }
                val t = if (activity.connMgr.deviceFunc.gridPhaseInfo) PhaseDataType.GRID else null
                // Generator value 1 opens the generator screen with false, even if gridPhaseInfo
                // gave a type; any other value, or null, falls through to t.
                when (data.componentOnline?.generator) {
                    1 -> return AT1OverloadV2HOrGeneratorActivity.start(
                        activity,
                        false,
                        activity.deviceBean
                    )
                }
                t
            }
            4 -> {
                // Only devices listing DC_HUB among sub devices react; others yield null.
                if (activity.connMgr.deviceFunc.subDevice.contains(DeviceModel.DC_HUB.realName)) {
                    when (activity.homeData.componentOnline?.dcHub) {
                        // After starting the details screen the branch still yields null, so the
                        // last line returns without a phase screen.
                        1 -> activity.startActivity(
                            Intent(
                                activity,
                                DeviceDcHubOutputDetailsActivity::class.java
                            )
                        )
                        else -> {
                            // An offline or null dcHub state shows a reminder with one button
                            // whose action does nothing.
                            ShowDialogUtils.showCommonDialog(
                                context = activity,
                                message = activity.getString(R.string.device_no_dc_hub_online_tips),
                                title = activity.getString(R.string.common_reminder),
                                showNegativeButton = false,
                                positiveMethod = EnergyLineClickNoopAction
                            )
                            return
                        }
                    }
                }
                null
            }
            5 -> {
                // AT1 is tested before acPhaseInfo, so AT1 opens its output screen whatever the
                // flag says.
                if (activity.connMgr.iotModel == DeviceModel.AT1.realName) {
                    return activity.startActivity(
                        Intent(
                            activity,
                            DeviceAT1OutputInfoActivity2::class.java
                        )
                    )
                } else if (activity.connMgr.deviceFunc.acPhaseInfo) {
                    PhaseDataType.LOAD
                } else null
            }
            6 -> {
                // Same screen as the generator case in branch 3, but started with true.
                return AT1OverloadV2HOrGeneratorActivity.start(
                    activity,
                    true,
                    activity.deviceBean
                )
            }
            else -> null
        }
        // The title bar text is passed on; a null type returns here with nothing started.
        DevicePhaseInfoActivityV2.start(activity, activity.binding.titleBar.title, type ?: return)
    }
}
