/*
 * Holds a pre-upload result: a file path, a file server and an id.
 */
package net.talritor.bluetticloud.data.model

data class FilePreUploadResp(val filePath: String, val fileServer: String, val id: String)
