/*
 * Orders energy type beans by descending index by swapping the arguments passed to compareValues.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean

class EnergyTypeBeanIndexDescendingComparator : Comparator<EnergyTypeBean> {
    override fun compare(o1: EnergyTypeBean, o2: EnergyTypeBean): Int {
        return compareValues(o2.index, o1.index)
    }
}
