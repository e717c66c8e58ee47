/*
 * Shows a web page in a full-screen activity with a title bar and a progress bar. The page
 * address, title and a base-URL flag come from intent extras. The page is loaded with the user's
 * token as an Authorization header. One progress bar is shared by two sources: page-load progress
 * from the chrome client, then the scroll position reported by the custom scroll listener. The
 * back key steps back through page history, and the web view is emptied and destroyed when the
 * activity ends.
 */
package net.talritor.bluetticloud.ui.common

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.luck.picture.lib.tools.ToastUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ActivityCommonWebViewBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community.widget.NewWebView
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils

class WebViewActivity : BaseFullActivity() {

    /**
     * Intent extra keys that callers use to pass the page address, its title and whether the
     * environment base URL should be prepended.
     */
    companion object {
        const val URL = "url"
        const val TITLE = "title"
        const val NEED_BASEURL = "need_baseurl"
    }

    /**
     * Set in initView, so initView must run before initData or any other method that reads it.
     */
    private lateinit var binding: ActivityCommonWebViewBinding

    override fun initView() {
        binding = ActivityCommonWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets secure pages load some insecure subresources.
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                // At 100 the page has loaded, so the bar is hidden until scrolling shows it again.
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                }
            }
        }
        binding.webView.settings.setSupportZoom(false) // 禁止缩放
        binding.webView.setOnScrollChangeListener(object : NewWebView.OnScrollChangeListener {
            // At the bottom of the page the bar is shown full.
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = 100
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.progressbar.visibility = View.GONE
                binding.progressbar.progress = 0
            }

            // progress bar reflects the scroll position within the page
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.progressbar.visibility = View.VISIBLE
                // The fraction is scroll offset over scrollable height. For example, contentHeight
                // 2000 at scale 1.5 gives 3000; minus a view height of 1000 that leaves 2000, so t
                // = 500 gives 0.25. The English locale keeps "." as the separator so toFloat can
                // parse the formatted text.
                val rate = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(t / (binding.webView.contentHeight * binding.webView.scale - binding.webView.height).toInt().toFloat()).toFloat()
                binding.progressbar.progress = (rate * 100).toInt()
            }

        })
    }

    override fun initData() {
        val url = intent.getStringExtra(URL)
        // A missing or empty address loads nothing and shows the failure text in the title and in
        // a toast.
        if (url.isNullOrEmpty()) {
            binding.titleBar.tvTitle.text = resources.getString(R.string.common_loading_fail)
            ToastUtils.s(this, resources.getString(R.string.common_loading_fail))
        } else {
            val map: MutableMap<String, String> = mutableMapOf()
            map["Authorization"] = BluettiUtils.getToken(this)
            val title = intent.getStringExtra(TITLE)
            binding.titleBar.tvTitle.text = title
            // When the flag is true the extra is treated as a path relative to the environment
            // base URL.
            if (intent.getBooleanExtra(NEED_BASEURL, false)) {
                LogUtils.show(EnvManager.baseUrl + url)
                binding.webView.loadUrl(EnvManager.baseUrl + url, map)
            } else {
                binding.webView.loadUrl(url, map)
                LogUtils.show(url)
            }
        }
    }

    // 监听返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Any other key, or back with no page history left, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 这里重写返回键
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 销毁WebView
    override fun onDestroy() {
        if (binding.webView != null) {
            // Loads a blank page, clears the cache and history, then detaches the view from its
            // parent before destroy.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            binding.cl.removeView(binding.webView)
            binding.webView.destroy()
        }
        super.onDestroy()
    }

}
