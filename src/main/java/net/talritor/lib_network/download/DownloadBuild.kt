/*
 * Download builder that only supplies a Context; other options keep defaults.
 */
package net.talritor.lib_network.download

import android.content.Context

class DownloadBuild(val cxt: Context) : IDownloadBuild() {

    override val context: Context
        get() = cxt

}
