/*
 * Swapping the arguments to compareValues reverses the natural order, so packIDs 1, 3, 2 sort as
 * 3, 2, 1.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo

// Pack 列表按 packID 降序排序（大的在前）
internal class PackIdDescendingComparator<T> : java.util.Comparator<PackItemInfo> {
    override fun compare(a: PackItemInfo, b: PackItemInfo): Int = compareValues(b.packID, a.packID)
}
