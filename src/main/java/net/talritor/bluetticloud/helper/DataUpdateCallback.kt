/*
 * Declares a callback that receives untyped new data and an index, which defaults to 0.
 */
package net.talritor.bluetticloud.helper

interface DataUpdateCallback {
    fun dataUpdate(newData: Any?, index: Int = 0)
}
