/*
 * Orders elements by DeviceFmVer sortId; each element is cast, so non-DeviceFmVer elements throw.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

internal class DeviceFmVerSortIdComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T) = compareValuesBy(a, b) { (it as DeviceFmVer).sortId }
}
