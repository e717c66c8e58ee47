/*
 * Orders energy type beans by ascending index; compareValues places a null index before any value.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean

class EnergyTypeBeanIndexComparator : Comparator<EnergyTypeBean> {
    override fun compare(o1: EnergyTypeBean, o2: EnergyTypeBean): Int {
        return compareValues(o1.index, o2.index)
    }
}
