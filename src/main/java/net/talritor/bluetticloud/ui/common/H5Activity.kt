package net.talritor.bluetticloud.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.H5ActivityBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.bean.ShareBeans
import net.talritor.bluetticloud.ui.login.BindingEmailActivity
import net.talritor.bluetticloud.ui.login.data.ThirdPartModel
import net.talritor.bluetticloud.utils.ImageUtils
import net.talritor.bluetticloud.utils.SavePhotoUtils
import net.talritor.bluetticloud.utils.ShareUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUi
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * In-app web page on the DSBridge web view. The page reaches the app through [JsApi]; the title
 * bar shows the given title, else the page's own.
 */
open class H5Activity : BaseFullActivity() {

    lateinit var binding: H5ActivityBinding

    private val jsApi by lazy { JsApi(this) }

    private var webTitle: String? = null

    /** Host of the page that is loading or shown, and of the URL this screen was opened with. */
    @Volatile
    private var pageHost: String? = null
    private val startHost by lazy { intent.getStringExtra(EXTRA_URL)?.let { Uri.parse(it).host } }

    /** Launches the system share sheet; the page is not told how the sheet was left. */
    val shareResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun initView() {
        binding = H5ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webTitle = intent.getStringExtra(EXTRA_TITLE)
        webTitle?.let { binding.titleBar.setTitle(it) }
        binding.titleBar.getLeftView().setOnClickListener { goBack() }

        when (intent.getIntExtra(EXTRA_TYPE, 0)) {
            // The LAAF page draws its own header, so it runs full screen below the status bar.
            Type.LAAF.value -> {
                binding.titleBar.visibility = View.GONE
                binding.dwebview.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutTopMarginListener(binding.dwebview)
                )
            }

            Type.Lottie.value -> {
                binding.titleBar.setRightIcon(R.mipmap.shop_record_lottie)
                binding.titleBar.showRightIcon(true)
                binding.titleBar.rightView.setOnClickListener { WeeklyLottoRecordAction(this)() }
                binding.titleBar.tvRight.text = getString(R.string.h5_weekly_lotto_rule)
                binding.titleBar.tvRight.visibility = View.VISIBLE
                binding.titleBar.tvRight.setOnClickListener { WeeklyLottoRuleAction(this)() }
            }
        }
        if (intent.getBooleanExtra(EXTRA_HEIGHT_CAL, false)) {
            // The window is full screen, so the soft keyboard does not resize it: the page is cut
            // to the visible part of the window instead.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                val visible = Rect()
                binding.root.getWindowVisibleDisplayFrame(visible)
                if (visible.bottom > 0 && binding.root.layoutParams.height != visible.bottom) {
                    binding.root.layoutParams.height = visible.bottom
                    binding.root.requestLayout()
                }
            }
        }
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings: WebSettings = binding.dwebview.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.dwebview.addJavascriptObject(jsApi, null)
        binding.dwebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                pageHost = url?.let { Uri.parse(it).host }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame && intent.getBooleanExtra(EXTRA_ERROR_OLD_STYLE, false)) {
                    binding.titleBar.setTitle(getString(R.string.common_loading_fail))
                    XToastUtils.showError(this@H5Activity, getString(R.string.common_loading_fail))
                }
            }
        }
        binding.dwebview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (webTitle == null) {
                    binding.titleBar.setTitle(title)
                }
            }

            // A page's full-screen video plays in fl_video over the page; a video page turns
            // to landscape for it.
            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                binding.flVideo.addView(view)
                binding.flVideo.visibility = View.VISIBLE
                binding.dwebview.visibility = View.GONE
                if (intent.getBooleanExtra(EXTRA_VIDEO, false)) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            override fun onHideCustomView() {
                binding.flVideo.removeAllViews()
                binding.flVideo.visibility = View.GONE
                binding.dwebview.visibility = View.VISIBLE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun initData() {
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        val token = BluettiUtils.getToken(this)
        if (intent.getBooleanExtra(EXTRA_COOKIES, false)) {
            CookieManager.getInstance().setCookie(url, "Authorization=$token")
            CookieManager.getInstance().flush()
        }
        goUrl(url, token)
    }

    fun goUrl(url: String) {
        goUrl(url, BluettiUtils.getToken(this))
    }

    private fun goUrl(url: String, token: String) {
        binding.dwebview.loadUrl(url, mutableMapOf("Authorization" to token))
    }

    /**
     * Shows or hides the title bar's right icon; a tap opens [url] in this page.
     */
    fun showRightIcon(visible: Boolean, url: String) {
        binding.titleBar.showRightIcon(visible)
        binding.titleBar.rightView.setOnClickListener { goUrl(url) }
    }

    /**
     * The social sign-in page's result: a success goes to the screen that opened the page; opened
     * from a log-in screen, an account that is new here binds its e-mail first, which then logs in.
     */
    fun onThirdPartyLogin(model: ThirdPartModel) {
        if (model.thirdLoginStatus && intent.getBooleanExtra(EXTRA_SOME_LOGIN, false) && !model.isHasAccount) {
            startActivity(
                Intent(this, BindingEmailActivity::class.java)
                    .putExtra("third_party_login_model", Gson().toJson(model))
            )
        } else if (model.thirdLoginStatus) {
            LiveEventBus.get("third_party_login", ThirdPartModel::class.java).post(model)
        }
        finish()
    }

    private fun goBack() {
        if (binding.dwebview.canGoBack()) {
            binding.dwebview.goBack()
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.dwebview.canGoBack()) {
            binding.dwebview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.clContent.removeView(binding.dwebview)
        binding.dwebview.destroy()
        super.onDestroy()
    }

    /**
     * The methods a page calls through the bridge. Each runs on the bridge's thread; what touches
     * the screen is handed to the main thread.
     */
    class JsApi(val activity: H5Activity) {

        /** Acknowledges a page's request before the app acts on it. */
        fun callb(handler: CompletionHandler<String>) {
            handler.complete("1")
        }

        @JavascriptInterface
        fun getToken(msg: Any?): String =
            if (activity.pageHost == activity.startHost) BluettiUtils.getToken(activity) else ""

        /** ThirdPartModel as JSON: the result of the social sign-in page. */
        @JavascriptInterface
        fun thirdPartyLogin(msg: Any?) {
            val model = Gson().fromJson(msg.toString(), ThirdPartModel::class.java)
            ktxRunOnUi { activity.onThirdPartyLogin(model) }
        }

        /** {"visible", "url"}: the title bar's right icon. */
        @JavascriptInterface
        fun updateRightItem(msg: Any?) {
            ktxRunOnUi(UpdateRightItemAction(JSONObject(msg.toString())))
        }

        /** An image URL or Base64 image data; answers 1 when saved, else 0. */
        @JavascriptInterface
        fun saveToGallery(msg: Any?, handler: CompletionHandler<Int>) {
            val image = msg.toString()
            if (image.startsWith("http")) {
                SavePhotoUtils.saveImageToGallery(activity, image) {
                    ktxRunOnUi(SaveToGalleryResultAction(it, handler))
                }
            } else {
                ktxRunOnUi(SaveToGalleryResultAction(ImageUtils.saveBase64ToGallery(activity, image), handler))
            }
        }

        /** The most pictures to pick (1 when not given); answers their Base64 data. */
        @JavascriptInterface
        fun selectPicture(msg: Any?, handler: CompletionHandler<List<String>>) {
            val max = msg.toString().toIntOrNull() ?: 1
            ktxRunOnUi {
                PictureSelectorHelper.create(activity, max, listOf(), CameraSelectListener(handler))
            }
        }

        /** ShareBeans as JSON: its image with the title (type 3), or else its link. */
        @JavascriptInterface
        fun share(msg: Any?) {
            val beans = Gson().fromJson(msg.toString(), ShareBeans::class.java)
            if (beans.imageUrl.isNullOrEmpty()) {
                ktxRunOnUi {
                    ShareUtils.systemShareImageAndText(activity, null, beans.link) {
                        activity.shareResultLauncher.launch(it)
                    }
                }
            } else {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ShareImageLoader(this@JsApi, beans).load()
                }
            }
        }
    }

    enum class Type(val value: Int) {
        LAAF(1),
        Lottie(2)
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_WIKI = "isWiki"
        const val EXTRA_TYPE = "type"
        const val EXTRA_VIDEO = "isVideo"
        const val EXTRA_SOME_LOGIN = "isSomeLogin"
        const val EXTRA_HEIGHT_CAL = "heightCalEnable"
        const val EXTRA_COOKIES = "loadUrlWithCookies"
        const val EXTRA_ERROR_OLD_STYLE = "errorOldStyle"

        fun startAct(
            url: String?,
            context: Context?,
            isSomeLogin: Boolean = false,
            type: Int? = null,
            heightCalEnable: Boolean = false,
            isVideo: Boolean = false,
            loadUrlWithCookies: Boolean = false,
            errorOldStyle: Boolean = false,
        ) {
            context?.startActivity(
                startIntent(
                    context, url, null, false, type ?: 0, isVideo, loadUrlWithCookies, errorOldStyle
                ).putExtra(EXTRA_SOME_LOGIN, isSomeLogin).putExtra(EXTRA_HEIGHT_CAL, heightCalEnable)
            )
        }

        fun startIntent(
            context: Context?,
            url: String?,
            title: String? = null,
            isWiki: Boolean = false,
            type: Int = 0,
            isVideo: Boolean = false,
            loadUrlWithCookies: Boolean = false,
            errorOldStyle: Boolean = false,
        ): Intent = Intent(context, H5Activity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_WIKI, isWiki)
            .putExtra(EXTRA_TYPE, type)
            .putExtra(EXTRA_VIDEO, isVideo)
            .putExtra(EXTRA_COOKIES, loadUrlWithCookies)
            .putExtra(EXTRA_ERROR_OLD_STYLE, errorOldStyle)
    }
}
