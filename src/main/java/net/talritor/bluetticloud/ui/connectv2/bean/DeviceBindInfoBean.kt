package net.talritor.bluetticloud.ui.connectv2.bean

//设备也和云设备的绑定关系
data class DeviceBindInfoBean(
    val sn: String,//设备ble sn
    val url:String?=null,//显示图片的url
    val  isBindDevice:Boolean=false,//云设备是否存在ble
    val isBindScene:Boolean=false,//ble设备是否加入过场景
    val sort: Int = 0,
    val isExist: Boolean = false
)
