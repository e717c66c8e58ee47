/*
 * Supplies a new, empty mutable Int list on every invocation.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

private val PackModbusAddrListProvider: () -> MutableList<Int> = { mutableListOf() }
