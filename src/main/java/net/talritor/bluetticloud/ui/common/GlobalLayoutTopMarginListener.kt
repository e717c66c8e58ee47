/*
 * Sets a WebView's top margin to the status bar height on its first global layout, then
 * unregisters itself so this runs only once.
 */
package net.talritor.bluetticloud.ui.common

import android.view.ViewTreeObserver
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import net.talritor.lib_base.utils.Jutils

class GlobalLayoutTopMarginListener(private val webView:WebView):ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The cast throws unless the WebView's parent is a ConstraintLayout.
        val layoutParams = (webView.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = Jutils.getStatusBarHeight(webView.context)
        }
        webView.layoutParams = layoutParams
        // 移除监听器，防止重复调用或者内存泄漏
        webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
