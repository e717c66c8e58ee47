/*
 * Maps service order states to integer codes, with cancellation as -1.
 */
package net.talritor.bluetticloud.ui.service.data

enum class ServiceOrderStatus(val value: Int) {
    CANCEL(-1),
    APPLY(1),
    SERVICE(2),
    FINISH(3)
}
