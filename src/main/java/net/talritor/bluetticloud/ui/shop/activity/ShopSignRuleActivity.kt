/*
 * Shows the points sign-in rule document in a WebView. Once data loading starts, it asks
 * IntegralViewModel for the "POINTS_SIGN_RULE" document and observes the result. It loads the
 * returned HTML content, and when the page finishes it injects a stylesheet whose colours follow
 * the stored dark-mode preference. Failed results and null data or content change nothing.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopSignRuleActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopSignRuleActivity:BaseFullActivity() {
    val viewModel:IntegralViewModel by viewModel()
    // Injected after page load; the two %s are background and text colour
    private val js = "var style = document.createElement('style');" +
            " style.innerHTML = '*{margin: 5px;padding: 0;" +
            "box-sizing: border-box;}" +
            "body {background-color:%s;" +
            "margin: 0 15px;font-size: 16px;word-break: break-word;" +
            "line-height: 20px;color:%s}" +
            "img {display: block;margin:8px auto;max-width: 100%%;height: auto;vertical-align: top;border-radius: 10px;}';" +
            " document.getElementsByTagName('head')[0].appendChild(style);"

    /**
     * document() uses this binding inside the observer, so initView must inflate it before any
     * result arrives.
     */
    lateinit var binding: ShopSignRuleActivityBinding
    override fun initView() {
        super.initView()
        binding = ShopSignRuleActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        document()
    }

    private fun document(){
        viewModel.document("POINTS_SIGN_RULE")
            .observe(this){result->
                when (result) {
                    is ApiResult.Success -> {
                        result.data?.let {
                            it.content?.let { htmlStr ->
                                binding.webView.loadData(htmlStr,"text/html", "utf-8")
                                // The client is installed right after loadData, and its
                                // onPageFinished callback applies the styling to whatever page has
                                // loaded.
                                binding.webView.webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView, url: String) {
                                        // The preference defaults to true, so with nothing stored
                                        // the dark colours are used: background #252525 and text
                                        // #8E8E93.
                                        val isDarkMode = getSpValue(BaseApp.context, "app_theme_dark", true)
                                        // JavaScript is switched on only here, just before
                                        // evaluateJavascript runs the style script.
                                        binding.webView.settings.javaScriptEnabled = true
                                        // String.format fills the background first and then the
                                        // text colour, and turns the %% in the img rule into a
                                        // literal percent sign.
                                        binding.webView.evaluateJavascript(
                                            String.format(
                                                js,
                                                if (!isDarkMode) "#ffffff" else "#252525",
                                                if (!isDarkMode) "#484848" else "#8E8E93",
                                        )){
                                            // The view is made visible only in the script's result
                                            // callback, after the style has been applied.
                                            binding.webView.visibility = View.VISIBLE
                                        }

                                    }
                                }

                            }
                        }
                    }
                    else -> {}
                }
            }
    }
}
