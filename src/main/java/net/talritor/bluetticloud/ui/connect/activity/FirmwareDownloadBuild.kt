package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context

import java.io.File

import net.talritor.lib_network.download.IDownloadBuild

/**
 * 固件下载构建器类，继承自IDownloadBuild接口
 * 用于配置固件下载的基础信息和操作
 *
 * @param activity 设备升级基础活动实例，用于获取上下文
 * @param saveFile 保存文件对象，指定下载文件的保存位置
 */
class FirmwareDownloadBuild(
    private val activity: DeviceUpgradeBaseActivity,
    private val saveFile: File
) : IDownloadBuild() {

    /**
     * 获取上下文环境
     * 返回应用程序的Context对象，用于文件操作和其他系统服务调用
     *
     */
    override val context: Context
        get() = activity.applicationContext

    /**
     * 获取下载文件对象
     * 返回已配置的文件保存路径对象，供下载操作使用
     *
     */
    override val downloadFile: File get() = saveFile
}
