/*
 * Integer message codes for starting a characteristic write, reporting its result, and continuing
 * a split write.
 */
package net.talritor.lib_ble

object BleMsg {
    const val MSG_CHA_WRITE_START = 49
    const val MSG_CHA_WRITE_RESULT = 50
    const val MSG_SPLIT_WRITE_NEXT = 51
}
