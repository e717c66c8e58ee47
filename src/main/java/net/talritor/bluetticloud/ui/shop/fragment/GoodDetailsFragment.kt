/*
 * Shows a goods description, passed in as an HTML string argument, inside a WebView and restyles
 * it to match the app theme. initView enables JavaScript, DOM storage and wide-viewport scaling,
 * then builds a CSS snippet from the current theme, screen density and screen width. A
 * WebViewClient injects that snippet after each page load, so the style is applied on top of the
 * HTML as given. The binding comes from onCreateView, and onDestroy destroys the WebView only if
 * that binding was ever created.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.databinding.ShopGoodsDetailsFragmentBinding
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getScreenWidth

class GoodDetailsFragment : BaseFragment() {

    private lateinit var binding: ShopGoodsDetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopGoodsDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutResId() = R.layout.shop_goods_details_fragment

    override fun initView() {
        binding.webView.apply {
            // JavaScript must stay enabled because the styling is applied with evaluateJavascript
            // once the page finishes loading.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
        }
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val isDark = requireContext().themeIsDark()
        // The first colour becomes the page background and the second becomes the text colour, so
        // the dark theme gets a black page with light text.
        val contentLightColor = if (isDark) "#000000" else "#F2F2F7"
        val contentDarkColor = if (isDark) "#F2F2F7" else "#000000"


        // The base size of 16 is scaled by screen density; for example, a density of 3.0 gives
        // 48.0.
        val contentFont = binding.webView.resources.displayMetrics.density * 16

        // Style injected into the loaded HTML once the page has finished loading
        val js =
            "var style = document.createElement('style'); style.innerHTML = '*{" +
                    "margin: 0; " +
                    "padding: 0; " +
                    "box-sizing: border-box;}" +
                    "body { background-color:$contentLightColor;word-break: break-word;} p,ul{" +
                    " margin: 0; " +
                    "font-size: $contentFont; " +
                    "font-family: sans-serif; " +
                    "color:$contentDarkColor} " +
                    "img {display: block; margin: 0; " +
                    "width: ${
                        requireContext().getScreenWidth() - binding.webView.resources.getDimensionPixelSize(R.dimen.common_padding_secondary) * 2
                    }; height: auto; vertical-align: top;}';" +
                    " document.getElementsByTagName('head')[0].appendChild(style);"

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.e("TAG", "onPageFinished: ==============================")
                // This runs on every finished load, so each load appends another style element to
                // the head.
                binding.webView.evaluateJavascript(js) {}
            }
        }
        // A missing argument loads an empty document, and the style is still injected into it.
        val content = arguments?.getString("goods_details_content") ?: ""
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onCreateView having assigned the lateinit binding, and reading
        // it then would throw.
        if (::binding.isInitialized) {
            binding.webView.destroy()
        }
    }

    override fun initData() {

    }


}
