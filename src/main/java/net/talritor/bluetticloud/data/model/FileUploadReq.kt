/*
 * Pairs a file to upload with its key; the mutable index defaults to 0.
 */
package net.talritor.bluetticloud.data.model

import java.io.File

data class FileUploadReq(
    val fileKey: String,    //上传的key
    val file: File,         //上传的文件
    var index: Int = 0,     //文件在列表中的位置
)
