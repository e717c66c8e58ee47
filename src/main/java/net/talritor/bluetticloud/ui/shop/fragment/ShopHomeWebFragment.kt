/*
 * A web view screen for the shop home page that lets page scripts open links through
 * ShopHomeWebBridge and logs a screen view on each resume.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.webkit.WebView
import net.talritor.bluetticloud.ui.common.WebViewFragment
import unnamed.AnalyticsUtils

class ShopHomeWebFragment : WebViewFragment() {
    override fun initView() {
        super.initView()
        // Scripts in the page reach the bridge's openUrl under the name BLUETTIAppInterface.
        binding.webView.addJavascriptInterface(ShopHomeWebBridge(requireContext()), "BLUETTIAppInterface")
    }
    override fun onWebPageFinished(view: WebView?, url: String?) {

    }

    override fun onResume() {
        super.onResume()

        // Logs a screen view named after the class's simple name each time the fragment resumes.
        AnalyticsUtils.fragmentScreenView(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()

    }
}
