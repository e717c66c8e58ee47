/*
 * Collects the download status of the MQTT certificate and starts the MQTT connection through
 * MainActivity's connMgr once the download succeeds. The endpoint is chosen in order: the explicit
 * serverUrl with rmtPsw first, then the response's iotServerUrl, then reconnectDevice with only
 * the UTC time. A download error is only logged, and progress updates are ignored.
 */
package net.talritor.bluetticloud.ui.main

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import net.talritor.bluetticloud.ui.common.bean.CertUtcTimeResp
import net.talritor.lib_network.download.DownloadStatus

/**
 * Mqtt证书下载状态收集器
 */
internal class MqttConnectStatusCollector(
    private val utcTimeResp: CertUtcTimeResp,
    private val serverUrl: String?,
    private val activity: MainActivity,
    private val rmtPsw: String?
) : FlowCollector<DownloadStatus> {

    override suspend fun emit(value: DownloadStatus) {
        if (value is DownloadStatus.DownloadError) {
            Log.e("ktx", "Mqtt Connection: P12证书下载错误")
        } else if (value is DownloadStatus.DownloadSuccess) {
            Log.e("ktx", "Mqtt Connection: P12证书下载成功")
            val iotServerUrl = utcTimeResp.iotServerUrl
            // serverUrl wins whenever it is non-empty, even if the response also carries an
            // iotServerUrl.
            if (!serverUrl.isNullOrEmpty()) {
                activity.connMgr.mqttConnect(utcTimeResp.utcTime, serverUrl, rmtPsw)
            } else if (!iotServerUrl.isNullOrEmpty()) {
                activity.connMgr.reconnectDevice(
                    utcTimeResp.utcTime,
                    "ssl://$iotServerUrl"
                )
            } else {
                activity.connMgr.reconnectDevice(utcTimeResp.utcTime)
            }
        } else if (value is DownloadStatus.DownloadProgress) {

        }
    }


}
