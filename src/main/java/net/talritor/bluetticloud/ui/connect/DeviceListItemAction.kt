/*
 * Lists the action kinds for a device list entry; NONE means no action.
 */
package net.talritor.bluetticloud.ui.connect

enum class DeviceListItemAction{
    LIST_ITEM,
    BLUETOOTH_CONN,
    CLOUD_CONN,
    NETWORK_STATUS,
    NETWORK_CHANGE,
    UPGRADE,
    VIEW_ERROR,
    SEND_PARALLEL_CMD,
    POWER_OFF,
    NONE
}
