/*
 * Orders chart series elements by ascending index; compareValues places a null index before any
 * value.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement

class AASeriesElementIndexComparator: Comparator<AASeriesElement> {
    override fun compare(o1: AASeriesElement, o2: AASeriesElement): Int {
        return compareValues(o1.index, o2.index)
    }
}
