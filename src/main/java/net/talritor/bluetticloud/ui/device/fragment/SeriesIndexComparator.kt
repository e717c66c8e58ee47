/*
 * Sorts AASeriesElement items by their index; both arguments are cast, so any other element type
 * throws ClassCastException.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement

class SeriesIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AASeriesElement).index, (o2 as AASeriesElement).index)
    }
}
