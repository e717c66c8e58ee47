package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo

/** masterSn 과 다른 SN 의 장치만 남긴다. */
internal class ParallelOtherSnFilter(private val masterSn: String) : (InvBaseInfo) -> Boolean {
    /**
     * Uses an exact string comparison. Every entry whose invSN equals masterSn is dropped,
     * duplicates included.
     */
    override fun invoke(it: InvBaseInfo): Boolean = it.invSN != masterSn
}
