/*
 * Master and two slave roles, where each address is one less than its value.
 */
package net.talritor.bluetticloud.ui.connect

enum class MachineAddress(val value: Int, val address: Int) {
    MASTER(1, 0), SLAVE1(2, 1), SLAVE2(3, 2)
}
