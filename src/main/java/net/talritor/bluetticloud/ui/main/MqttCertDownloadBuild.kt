/*
 * Download settings for the MQTT certificate. The downloader gets MainActivity's application
 * context and a target file from BluettiCertUtils.newCertSaveFile.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Context

import java.io.File
import java.io.IOException

import net.talritor.bluetticloud.common.BluettiCertUtils
import net.talritor.lib_network.download.IDownloadBuild

/**
 * Mqtt证书下载
 */
class MqttCertDownloadBuild(private val activity: MainActivity) : IDownloadBuild() {
    override val context: Context
        get() = activity.applicationContext

    @get:Throws(IOException::class)
    override val downloadFile: File
        get() = BluettiCertUtils.newCertSaveFile(activity)

}
