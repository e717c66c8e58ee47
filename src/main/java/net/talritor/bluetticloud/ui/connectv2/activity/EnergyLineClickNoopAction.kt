package net.talritor.bluetticloud.ui.connectv2.activity

/**
 * DC HUB 미연결 안내 다이얼로그의 완료 콜백. 아무 부수 효과 없음.
 */
internal object EnergyLineClickNoopAction : () -> Unit {
    /**
     * Used as doneRunnable, so confirming the dialog triggers nothing further.
     */
    override fun invoke() {
        // intentionally empty
    }
}
