/*
 * Upload parameters in an open class, so other classes may extend it.
 */
package net.talritor.bluetticloud.data.model

/**
 * 文件上传参数
 */
open class FileUploadParams {
    var preUploadId: String? = null // 预上传ID
    var fileIds: String? = null // 文件ID
}
