package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Neither field is ever null; an unset id or BSSID is empty.
 */
data class IoTWifiMesh(
    //wifi mesh id
    var wifiMeshId: String = "",
    //wifi mesh bssid
    var wifiBSSid: String = ""
)
