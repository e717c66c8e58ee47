package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo

/**
 * 빈 배터리 팩 정보 리스트를 만든다.
 */
internal object PackMainInfoListFactory : () -> MutableList<PackMainInfo> {
    /**
     * Returns a new list on every call, so callers never share one instance.
     */
    override fun invoke(): MutableList<PackMainInfo> = ArrayList()
}
