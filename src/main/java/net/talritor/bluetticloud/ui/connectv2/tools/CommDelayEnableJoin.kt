/*
 * Concatenates the first two list elements in order; a list shorter than two throws.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

internal object CommDelayEnableJoin : (List<String>) -> String {
    override fun invoke(list: List<String>): String {
        val hex1 = list[0]
        val hex2 = list[1]
        return hex1+hex2
    }
}
