package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo

/**
 * 병렬 장치 목록의 초기값으로 쓰이는 빈 리스트를 만든다.
 */
internal object ParallelSnListFactory : () -> MutableList<InvBaseInfo> {
    /**
     * Returns a new empty list on every call, so callers never share one instance.
     */
    override fun invoke(): MutableList<InvBaseInfo> = ArrayList()
}
