package net.talritor.bluetticloud.ui.connectv2.activity

/**
 * HA1 설정 처리 콜백. 의도적으로 비어 있다.
 */
internal object Ha1SetHandleAction : () -> Unit {
    /**
     * Has no effect. It fills a slot that requires a non-null () -> Unit.
     */
    override fun invoke() {
        // intentionally empty
    }
}
