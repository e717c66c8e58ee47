/*
 * Orders elements by DeviceNodeMeshItem modelNumber via compareValuesBy; each element is cast, so
 * others throw.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem

internal class DeviceNodeModelNumberComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T) = compareValuesBy(a, b) { (it as DeviceNodeMeshItem).modelNumber }
}
