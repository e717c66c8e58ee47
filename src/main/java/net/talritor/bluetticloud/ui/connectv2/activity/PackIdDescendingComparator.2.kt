package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo

internal class PackIdDescendingComparator<T> : java.util.Comparator<T> {
    /**
     * The arguments are passed as b, a, so packID sorts descending; non-PackItemInfo elements
     * throw.
     */
    override fun compare(a: T, b: T) = compareValuesBy(b, a) { (it as PackItemInfo).packID }
}
