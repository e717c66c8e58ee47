package net.talritor.bluetticloud.ui.connect

/**
 * Enumeration of device connection scenes
 */
enum class DeviceConnScene {
    /**
     * Inserting or reordering entries shifts ordinals; renaming breaks valueOf lookups.
     */
    OFFLINE,
    BLUETOOTH_DIRECT,
    USER_DEVICE,
    REMOTE_MNG,
    INSTALLER_MNG
}
