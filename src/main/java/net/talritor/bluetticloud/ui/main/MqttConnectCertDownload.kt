package net.talritor.bluetticloud.ui.main

import kotlinx.coroutines.InternalCoroutinesApi
import net.talritor.bluetticloud.ui.common.bean.CertUtcTimeResp
import net.talritor.bluetticloud.ui.connect.utils.AESUtils

/**
 * Password is AES-encrypted with newSign as key and hex-encoded before the request; results go to
 * MqttConnectStatusCollector.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun MainActivity.mqttConnectCertDownload(
    password: String,
    newSign: String,
    utcTimeResp: CertUtcTimeResp,
    serverUrl: String,
    rmtPsw: String
){
        certViewModel.certP12Download(
            AESUtils.encrypt2Hex(password, newSign),
            MqttCertDownloadBuild(this)
        ).collect(
            MqttConnectStatusCollector(utcTimeResp,serverUrl,this,rmtPsw)
        )
}
