/*
 * Each call returns a new, empty mutable list of strings.
 */
package net.talritor.bluetticloud.ui.connect

internal object BleDataPacketByteListInitializer : () -> MutableList<String>
{
    override fun invoke(): MutableList<String> = mutableListOf()
}
