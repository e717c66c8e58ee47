/*
 * Base download configuration: subclasses must supply a Context and may override the file name,
 * target file or content-type-based Uri, all null by default.
 */
package net.talritor.lib_network.download

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.IOException

abstract class IDownloadBuild {

    open val fileName: String?
        get() = null

    open fun getUri(contentType: String): Uri? {
        return null
    }

    open val downloadFile: File?
        @Throws(IOException::class) get() = null

    abstract val context: Context

}
