/*
 * Mutable holder for an OTA request's firmware type, command and file path, defaulting to -1 and
 * empty strings.
 */
package net.talritor.bluetticloud.ui.connect

class OtaBuilder(
    var firmWareType: Int = -1,
    var otaReqCmd: String = "",
    var firmwareFilePath: String = ""
) {
    companion object {
        const val OTA_REQ_TIMEOUT = 8;  //OTA开始请求超时
        const val MAX_OTA_REQ_COUNT = 3;  //OTA开始请求超時最大次数重试次数
    }

}
