/*
 * Declares a callback that receives an int index together with a boolean flag.
 */
package net.talritor.bluetticloud.ui.device.itf

interface ItfDeviceBottom {
    fun callBack(index: Int, flag: Boolean)
}
