package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connect.bean.DeviceDisasterWarningInfo
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceDisasterWarningDialog
import net.talritor.lib_network.ApiResult

/**
 * 재해 경고 정보 조회 결과 처리.
 * `Success` 이고 alarmCode 가 비어 있지 않을 때만 [DeviceDisasterWarningDialog] 를 만들어
 * activity 의 dialogShowing 에 담고 표시한다. 그 외에는 아무것도 하지 않는다.
 */
internal class DeviceDisasterWarningResultHandler(
    private val activity: DeviceConnHomeActivityV2,
) : (ApiResult<DeviceDisasterWarningInfo>) -> Unit {
    override fun invoke(response: ApiResult<DeviceDisasterWarningInfo>) {
        if (response is ApiResult.Success) {
            val data = response.data
            // Only a successful result with a non-empty alarmCode shows a warning. Failures, null
            // data and a null or empty alarmCode are silently ignored.
            if (data != null && !data.alarmCode.isNullOrEmpty()) {
                // A null deviceBean or null isOwner is treated as not owner.
                val isOwner = activity.deviceBean?.isOwner == true
                // The dialog is stored in dialogShowing before show(), so the activity keeps a
                // reference to the dialog it displayed.
                activity.dialogShowing = DeviceDisasterWarningDialog(
                    activity,
                    data,
                    isOwner,
                    DeviceDisasterWarningConfirmAction(activity)
                )
                activity.dialogShowing?.show()
            }
        }
    }
}
