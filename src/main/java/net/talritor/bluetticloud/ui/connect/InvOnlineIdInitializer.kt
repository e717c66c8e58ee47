/*
 * Each call returns a new, empty mutable list of integers.
 */
package net.talritor.bluetticloud.ui.connect

internal object InvOnlineIdInitializer : () -> MutableList<Int>
{
    override fun invoke(): MutableList<Int> = mutableListOf()
}
