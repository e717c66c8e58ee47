package net.talritor.bluetticloud.ui.connectv2.activity

/**
 * 재해 경고 다이얼로그의 확인 콜백.
 * 주소 12163 에 값 16 을 쓰는 설정 명령을 적재한다.
 */
internal class DeviceDisasterWarningConfirmAction(
    private val activity: DeviceConnHomeActivityV2,
) : () -> Unit {
    override fun invoke() {
        // 0x2F83 equals 12163 and 16 is the value written, matching the class doc.
        activity.addTaskItem(activity.connMgr.getSetTask(0x2F83, 16), true)
    }
}
