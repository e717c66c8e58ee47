/*
 * Full-screen activity that shows one web page in a WebView under a title bar. Callers launch it
 * through start or startIntent, passing the URL and an optional title as intent extras. initView
 * reads those extras, loads the URL with an Authorization header holding the stored token, and
 * configures the WebView. A title passed by the caller wins; otherwise the page's own title fills
 * the bar once it is received. The hardware back key first steps back through the WebView history.
 * The title bar's left view, and back on the first page, finish the activity with result
 * CODE_WEB_VIEW_BACK.
 */
package net.talritor.bluetticloud.ui.common

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ActivityCommonWebViewBinding
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog

class ShowWebViewActivity : BaseFullActivity() {

    private lateinit var binding: ActivityCommonWebViewBinding

    /**
     * Caller-supplied title. While it is non-null, onReceivedTitle leaves the bar alone.
     */
    private var webTitle: String? = null

    override fun initView() {
        binding = ActivityCommonWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressbar.visibility = View.GONE

        binding.titleBar.getLeftView().setOnClickListener {
            // Exits at once without walking the WebView history, unlike the hardware back key.
            setResult(CODE_WEB_VIEW_BACK)
            finish()
        }

        webTitle = intent.getStringExtra(EXTRA_WEB_TITLE)
        webTitle?.let {
            binding.titleBar.setTitle(it)
        }
        // Nothing is loaded when the URL extra is missing. The header map applies only to this
        // first request.
        intent.getStringExtra(EXTRA_WEB_URL)?.let { url ->
            binding.webView.loadUrl(
                url,
                mutableMapOf("Authorization" to BluettiUtils.getToken(this))
            )
        }

        //用于设置webView属性，设置JS属性
        val settings: WebSettings = binding.webView.settings
        //允许使用js,如果html界面有限制则不会出来
        settings.javaScriptEnabled = true
        //允许js自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //将图片调整到适合的大小
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // 开启DOM storage API 功能
        settings.domStorageEnabled = true
        //设置缩放
        settings.setSupportZoom(true)
        //混合内容按浏览器的兼容模式处理
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        binding.webView.apply {

            webViewClient = object : WebViewClient() {

                // Returning true after loading the URL in this same WebView keeps link navigation
                // inside the activity. Those follow-up loads carry no Authorization header.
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
                    window
                }

            }
            webChromeClient = object : WebChromeClient() {


                // Fires for each page that reports a title, so the bar follows navigation whenever
                // no caller title was given.
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // 设置title 网页没有传值title则设置为网页的title
                    if (webTitle == null) {
                        binding.titleBar.setTitle(title)
                    }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }

            }
        }
    }


    companion object {
        const val CODE_WEB_VIEW_BACK = 100
        const val EXTRA_WEB_TITLE = "web_title"
        const val EXTRA_WEB_URL = "web_url"

        fun start(context: Context, webUrl: String?, title: String? = null) {
            context.startActivity(
                Intent(
                    context,
                    ShowWebViewActivity::class.java
                ).putExtra(EXTRA_WEB_URL, webUrl).putExtra(EXTRA_WEB_TITLE, title)
            )
        }

        /**
         * Builds the same intent as start but returns it, so a caller can launch it for a result
         * and receive CODE_WEB_VIEW_BACK.
         */
        fun startIntent(context: Context, webUrl: String?, title: String? = null): Intent {
            return Intent(
                context,
                ShowWebViewActivity::class.java
            ).putExtra(EXTRA_WEB_URL, webUrl).putExtra(EXTRA_WEB_TITLE, title)
        }
    }

    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Checking repeatCount == 0 reacts only to the first event of a press, so holding back
        // does not skip through several history entries.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                setResult(CODE_WEB_VIEW_BACK)
                finish()
            }
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
