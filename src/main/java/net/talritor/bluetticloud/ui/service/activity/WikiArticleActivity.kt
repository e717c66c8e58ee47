/*
 * Shows one help article whose scene, article id and country code arrive as intent extras, read in
 * beforeSetView and used by the later calls. initView inflates the layout, wires the feedback
 * buttons and configures a WebView, and initData observes the view model's article result to fill
 * in the title, an optional product link and the HTML body. After each page load a style block is
 * injected that carries the theme colours and the font size. The resolved and not-resolved buttons
 * post feedback, and onDestroy detaches and destroys the WebView.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.LinearLayoutCompat

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ActivityAnswerDetailsBinding
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class WikiArticleActivity : BaseFullActivity(), View.OnClickListener {

    companion object {
        const val EXTRA_SCENE = "scene"
        const val ARTICLES_ID = "QUESTION"
        const val COUNTRY_CODE = "countryCode"

        /**
         * Puts the three values under the same keys that beforeSetView reads back.
         */
        fun start(context: Context, scene: Int, articleId: String, countryCode: String) {
            context.startActivity(Intent(context, WikiArticleActivity::class.java).apply {
                putExtra(EXTRA_SCENE, scene)
                putExtra(ARTICLES_ID, articleId)
                putExtra(COUNTRY_CODE, countryCode)
            })
        }
    }

    private lateinit var binding: ActivityAnswerDetailsBinding

    private val wikiViewModel: WikiViewModel by viewModel()

    /**
     * Built lazily on first use, normally in initWebView, and added to the screen only once
     * article data arrives.
     */
    private val webView: WebView by lazy {
        WebView(this)
    }

    /**
     * A missing extra becomes 0 in beforeSetView, not -1. Only a value of 1 selects the "FAQ"
     * label for the product page, and every other value gives "trouble_shooting".
     */
    private var scene: Int = -1
    private var articlesId: String = ""

    private var countryCode: String = ""

    override fun beforeSetView() {
        super.beforeSetView()
        intent?.also {
            scene = it.getIntExtra(EXTRA_SCENE, 0)
            // Absent strings become "" so that the view model calls always receive non-null ids.
            articlesId = it.getStringExtra(ARTICLES_ID) ?: ""
            countryCode = it.getStringExtra(COUNTRY_CODE) ?: ""
        }
    }


    override fun initView() {
        super.initView()
        binding = ActivityAnswerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // onClick has no branch for tvName, so this listener does nothing until initData replaces
        // it with the product-page listener.
        binding.tvName.setOnClickListener(this)
        binding.tvResolved.setOnClickListener(this)
        binding.tvNotResolved.setOnClickListener(this)
        initWebView()
    }

    override fun initData() {
        super.initData()

        // The observer is bound to this activity's lifecycle, so results that arrive after
        // destruction are not delivered.
        wikiViewModel.getWikiArticle(articlesId, countryCode).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.also { articles ->
                        binding.tvQuestion.text = articles.title
                        // The product link is shown only when extension data exists, the article's
                        // country equals the user's country, and an entry matches both that
                        // country and the current shop id. Every other path hides it.
                        if (articles.extensionData.isEmpty()) {
                            binding.tvName.visibility = View.GONE
                        } else {
                            // For example, countryCode "US" with a user country of "DE" hides the
                            // link even if matching extension entries exist.
                            if (countryCode == BluettiUtils.userInfo.country) {
                                val extensionData =
                                    articles.extensionData.firstOrNull { itx -> itx.countryCode == countryCode && itx.shopId == ShopHelper.getShopId() }
                                extensionData?.also { ex ->
                                    binding.tvName.text = articles.productModel
                                    binding.tvName.visibility = View.VISIBLE
                                    binding.tvName.setOnClickListener {
                                        ShopGoodsDetailsActivity.start(
                                            this,
                                            ex.productId,
                                            ex.variantId,
                                            if (scene == 1) "FAQ" else "trouble_shooting"
                                        )
                                    }
                                } ?: run {
                                    binding.tvName.visibility = View.GONE
                                }
                            } else {
                                binding.tvName.visibility = View.GONE
                            }
                        }
                        // A null content loads nothing, but the WebView is still added below and
                        // stays blank. A null base URL means relative links and images in the HTML
                        // have no base to resolve against.
                        articles.content?.apply {
                            webView.loadDataWithBaseURL(null, this, "text/html", "UTF-8", null)
                        }
                        binding.webContent.addView(webView)
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        // The view is removed from its parent before destroy() so that it is no longer attached to
        // the window when it is torn down.
        val remove = webView.parent
        if (remove is ViewGroup) {
            remove.removeView(webView)
        }
        webView.destroy()
        super.onDestroy()
    }


    private fun initWebView() {
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        with(webView) {
            isVerticalScrollBarEnabled = false
            settings.apply {
                setSupportZoom(false)
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Read once when the view is configured, with 1.1 as the default. The CSS font size is
            // this value times 32, so 1.1 gives 35.2px.
            val fontScale = context?.getSpValue("app_font_scale", 1.1f) ?: 1.1f

            webViewClient = object : WebViewClient() {
                // Every navigation from a tapped link is handed to an external app through
                // ACTION_VIEW. Returning true means the WebView itself never leaves the article.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // A null request turns into the string "null", which no app resolves, so the
                    // catch below absorbs it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link; the tap is ignored.
                    }
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Read on every page finish, defaulting to dark. Dark mode gives a black
                    // background with white text, and light mode gives white with #313131. These
                    // fill the first and third %s of js, and the font size fills the second.
                    val darkMode = BaseApp.context.getSpValue("app_theme_dark", true)
                    webView.evaluateJavascript(
                        String.format(
                            js,
                            if (darkMode) "#000000" else "#FFFFFF",
                            (fontScale * 32).toString(),
                            if (darkMode) "#FFFFFF" else "#313131"
                        )
                    ) {}
                }
            }
        }
        // Applies match-parent sizing to the container that the WebView is later added to, not to
        // the WebView itself.
        binding.webContent.layoutParams = layoutParams
    }

    /**
     * { margin: 5px; padding: 0; box-sizing: border-box;} 在 webview 载入时覆盖网页默认 margin 和 padding
     * line-height: 55px; 设置文本行高
     */
    private val js =
        "var style = document.createElement('style'); \n" +
                "           style.innerHTML = '*{margin: 5px;padding: 0;box-sizing: border-box;} body {background-color:%s;margin: 0 5px;font-size: %spx;word-break: break-word;line-height: 55px;color:%s} img {display: block;margin:8px auto;max-width: 100%%;height: auto;vertical-align: top;border-radius: 10px;}'; \n" +
                "           document.getElementsByTagName('head')[0].appendChild(style);"

    override fun onClick(v: View?) {
        when (v?.id) {
            // A successful vote only swaps the background to the disabled drawable. The button
            // stays clickable, and nothing here prevents repeat votes.
            binding.tvResolved.id -> {
                wikiViewModel.setWikiArticleUseful(articlesId).observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            binding.tvResolved.setBackgroundResource(R.drawable.btn_primary_bg_disable_v3)
                        }

                        is ApiResult.Error -> {
                            XToastUtils.showError(this, it.exception.msg.toString())
                        }
                    }
                }
            }

            binding.tvNotResolved.id -> {
                // The tag holds the state. It is unset before the first vote, which counts as -1
                // and sends the "useless" vote. After that call succeeds the tag is 1, and later
                // taps open the feedback or contact popup instead of voting again.
                if ((binding.tvNotResolved.tag ?: -1) == 1) {
                    val pop = TextSelectPopup(this, getString(R.string.common_select)).apply {
                        addOption(
                            getString(R.string.service_feedback),
                            optionClickListener = { startActivity(Intent(this@WikiArticleActivity, UserFeedbackActivity::class.java)) }
                        )
                        addOption(
                            getString(R.string.contact_us),
                            optionClickListener = { startActivity(Intent(this@WikiArticleActivity, ServiceContactUsActivity::class.java)) }
                        )
                    }
                    pop.showAtBottom()
                } else {
                    wikiViewModel.setWikiArticleUseless(articlesId).observe(this) {
                        when (it) {
                            is ApiResult.Success -> {
                                // Setting the tag only on success means that a failed vote leaves
                                // the next tap to retry the request.
                                binding.tvNotResolved.tag = 1
                                binding.tvNotResolved.setTextColor(
                                    getThemeAttr(
                                        this,
                                        R.attr.app_color_primary_60
                                    ).data
                                )
                            }

                            is ApiResult.Error -> {
                                XToastUtils.showError(this, it.exception.msg.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}
