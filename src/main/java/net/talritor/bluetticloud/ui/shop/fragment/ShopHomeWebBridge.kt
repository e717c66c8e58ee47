/*
 * Lets JavaScript in a WebView open a link through an ACTION_VIEW intent with the browsable
 * category and a new-task flag.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

class ShopHomeWebBridge(private val ctx: Context) {

    @JavascriptInterface
    fun openUrl(url: String?) {
        // A null url is ignored and nothing is started.
        if (url != null){
            ctx.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
