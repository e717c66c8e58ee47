/*
 * Orders DeviceFmVer items by sortId with compareValues, which places a null sortId, if allowed,
 * before any value.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

// 按 sortId 升序
internal class FmVerSortIdComparator<T> : java.util.Comparator<DeviceFmVer> {
    override fun compare(a: DeviceFmVer, b: DeviceFmVer): Int = compareValues(a.sortId, b.sortId)
}
