/*
 * Holds a frame cursor: countAdd grows the frame total, markerAdd advances the cursor, and getList
 * returns the next ten frame numbers after it.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DataSubAnim(var isAnim: Boolean = false, var count: Int = 0, var marker: Int = 0) {

    private val numCount = 10

    fun countAdd() {
        count ++
    }
    fun markerAdd() {
        marker ++
        if (marker > count) {
            marker = 0
        }
    }
    fun getList(): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        for (index in 1 .. numCount) {
            val markIndex = marker + index
            // Indices past count wrap back by one subtraction, so count 12 and marker 8 give 9..12
            // then 1..6.
            val indexFrame = if (markIndex > count) {
                markIndex - count
            } else {
                markIndex
            }
            arrayList.add(indexFrame)
        }
        return arrayList
    }

}
