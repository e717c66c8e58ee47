/*
 * Concatenates the list's first two strings; later elements are ignored.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

internal object CommDelayActionJoin : (List<String>) -> String {
    override fun invoke(list: List<String>): String {
        return list[0] + list[1]
    }
}
