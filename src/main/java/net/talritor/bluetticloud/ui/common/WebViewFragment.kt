/*
 * Abstract fragment base for screens that show a web page. Once the view is bound, initView
 * registers GlobalLayoutTopMarginListener to place the WebView below the status bar. It then
 * configures the WebView, keeps link navigation inside it, and loads the URL argument with a theme
 * query parameter and an Authorization header. Subclasses are told of each finished page load
 * through onWebPageFinished.
 */
package net.talritor.bluetticloud.ui.common

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.databinding.CommonWebViewFragmentBinding
import net.talritor.lib_base.base.BaseFragment

abstract class WebViewFragment : BaseFragment() {

    lateinit var binding: CommonWebViewFragmentBinding

    override fun getLayoutResId(): Int = R.layout.common_web_view_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is set before super, so it is already initialized for anything the base class
        // calls from onViewCreated.
        binding = CommonWebViewFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        val globalLayoutListener = GlobalLayoutTopMarginListener(binding.webView)
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        //用于设置webView属性，设置JS属性
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true//允许使用js,如果html界面有限制则不会出来
        settings.javaScriptCanOpenWindowsAutomatically = true//允许js自动打开窗口
        settings.useWideViewPort = true//将图片调整到适合的大小
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true// 开启DOM storage API 功能
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE//混合内容按兼容模式处理
        binding.webView.apply {
            // Links are reloaded in this WebView, and those loads carry no Authorization header.
            // Every page they reach also ends in onWebPageFinished.
            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    //当Webview 跳转到新的页面时执行
                    view.loadUrl(request.url.toString())
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    activity?.window
                    onWebPageFinished(view, url)
                }

            }
        }

        // Without a web_url argument nothing is loaded.
        arguments?.getString(EXTRA_WEB_URL)?.let { webUrl ->
            val theme = if (themeIsDark(requireContext())) "dark" else "light"
            binding.webView.loadUrl(
                if(webUrl.contains("?theme=")) webUrl else Uri.parse(webUrl).buildUpon().appendQueryParameter("theme", theme).build().toString(),
                mutableMapOf("Authorization" to BluettiUtils.getToken(requireContext()))
            )
        }


    }

    override fun initData() {


    }

    /**
     * Called from onPageFinished with the view and url passed through unchanged. Either may be
     * null.
     */
    abstract fun onWebPageFinished(view: WebView?, url: String?)


    companion object {
        // Same key string as ShowWebViewActivity.EXTRA_WEB_URL, but here it is read from the
        // fragment arguments rather than from an intent.
        const val EXTRA_WEB_URL = "web_url"


    }
}
