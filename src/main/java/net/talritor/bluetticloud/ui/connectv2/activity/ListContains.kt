/*
 * Tests whether a key appears in the wrapped list, compared by equals.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal class ListContains(
    private val list: List<String>
) : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return list.contains(key)
    }
}
