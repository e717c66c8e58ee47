/*
 * Holds a download's destination: an output stream plus optional file or Uri.
 */
package net.talritor.lib_network.download

import android.net.Uri

import java.io.File
import java.io.OutputStream

data class DownloadInfo(val ops: OutputStream?, val file: File? = null,val uri: Uri? = null)
