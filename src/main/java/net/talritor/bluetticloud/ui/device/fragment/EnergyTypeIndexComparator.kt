/*
 * Orders EnergyTypeBean items by index; both arguments are cast, so any other element type throws
 * ClassCastException.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean

class EnergyTypeIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as EnergyTypeBean).index, (o2 as EnergyTypeBean).index)
    }
}
