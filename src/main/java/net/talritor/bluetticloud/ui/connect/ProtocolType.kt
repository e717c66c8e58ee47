package net.talritor.bluetticloud.ui.connect

/**
 * hexCode is code as two uppercase hex digits, e.g. 254 -> "FE"; keep both in step.
 */
enum class ProtocolType(val code: Int, val hexCode: String) {
    //未知协议
    UNKNOW_IPC_PROTOCOL(0, "00"),

    //MODBUS RTU协议
    MODBUS_RTU(1, "01"),

    //MODBUS TCP协议
    MODBUS_TCP(2, "02"),

    //MODBUS ASCII协议
    MODBUS_ASCII(3, "03"),

    //XMODEM 128 字节
    XMODEM(4, "04"),

    //XMODEM 1K
    XMODEM_1K(5, "05"),

    //场景下发
    SCENE_PUSH(254, "FE"),

    //状态通知
    STATUS_ADVISE(255, "FF")
}
