/*
 * Shows the bucks levels in a swipeable pager with a detail panel for the selected page, and shows
 * a rich-text document in a WebView. initData reads the requested 1-based level and starts two
 * independent requests whose results may arrive in either order. When the level list arrives, it
 * gets reach flags, backs the pager and fills the detail panel. Later swipes refresh the panel
 * through onPageSelected. The document is loaded as HTML and then restyled by injected script to
 * match the dark-mode setting.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewpager.widget.ViewPager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopBucksLevelActivityBinding
import net.talritor.bluetticloud.ui.settings.bean.Document
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.shop.DepthPageTransformer
import net.talritor.bluetticloud.ui.shop.adapter.BucksLevelAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class ShopBucksLevelActivity : BaseFullActivity() {

    companion object {

        const val LEVEL = "level"

        /**
         * The level is 1-based, because the pager shows index level - 1 for it.
         */
        fun go(context: Context, level: Int) {
            context.startActivity(Intent(context, ShopBucksLevelActivity::class.java).putExtra(LEVEL, level))
        }
    }

    lateinit var binding: ShopBucksLevelActivityBinding

    /**
     * Stays empty until the level request succeeds, and is then replaced as a whole. reloadData
     * and initViewPager index into it, so they run only after that.
     */
    private var bucksLevels: MutableList<BucksLevel> = mutableListOf()

    /**
     * The 1-based level to open on; it becomes 1 when the extra is missing.
     */
    var level: Int = 0

    val viewModel by viewModel<ShopViewModelV2>()

    private val viewModeIntegral by viewModel<IntegralViewModel>()

    // Style injected into the loaded page: background color and text color
    private val js =
        "var style = document.createElement('style'); style.innerHTML = '*{margin: 5px;padding: 0;box-sizing: border-box;}body {background-color:%s;margin: 0 15px;font-size: 16px;word-break: break-word;line-height: 20px;color:%s}img {display: block;margin:8px auto;max-width: 100%%;height: auto;vertical-align: top;border-radius: 10px;}'; document.getElementsByTagName('head')[0].appendChild(style);"

    override fun initView() {
        super.initView()
        binding = ShopBucksLevelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivTop.setOnClickListener {
            binding.webView.scrollTo(0, 0)
        }
    }

    override fun initData() {
        level = intent.getIntExtra(LEVEL, 1)
        document()
        bucksLevel()
    }

    private fun bucksLevel() {
        viewModel.bucksLevel().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val levels: MutableList<BucksLevel>? =
                        if (it.data is MutableList<*>) it.data as MutableList<BucksLevel>? else null
                    if (!levels.isNullOrEmpty() && levels.size > 0) {
                        // Levels up to and including the current one are marked reached, and later
                        // ones are not. For example, if index 2 of 5 is current, the flags are
                        // true, true, true, false, false. If no item is current, every item stays
                        // reached.
                        var isFind = false
                        levels.forEach { item ->
                            if (item.isCurrentLevel) {
                                item.isReach = true
                                isFind = true
                            } else {
                                item.isReach = isFind.not()
                            }
                        }

                        bucksLevels = levels
                        initViewPager()
                        // Setting currentItem inside initViewPager happens before the page
                        // listener is added, so onPageSelected does not fire for the first page.
                        // This call fills the panel for it instead.
                        reloadData(level - 1)
                    }

                }
                is ApiResult.Error -> {
                    // A failed request only shows a toast; the pager and panel stay unset.
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun document() {
        viewModeIntegral.document().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val doc: Document? =
                        if (it.data is Document) it.data else null
                    // Null content leaves the views untouched. Empty content hides the WebView and
                    // shows the empty layout, but the empty HTML is still loaded.
                    doc?.content?.let {
                        binding.webView.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.empty.layout2.visibility =
                            if (binding.webView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.webView.loadData(it, "text/html", "utf-8")
                        binding.webView.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                // When the preference is missing, the default true means the dark
                                // colors are applied.
                                val isDarkMode =
                                    BaseApp.context.getSpValue("app_theme_dark", true)
                                // Script is enabled only here, just before the style is injected.
                                binding.webView.settings.javaScriptEnabled = true
                                val newJs = String.format(
                                    js,
                                    if (isDarkMode) "#252525" else "#ffffff",
                                    if (isDarkMode) "#8E8E93" else "#484848"
                                )
                                // Once the style is in, visibility is worked out again from the
                                // empty layout, so the WebView reappears only when content was
                                // present.
                                binding.webView.evaluateJavascript(newJs) {
                                    binding.webView.visibility =
                                        if (binding.empty.layout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun reloadData(position: Int) {
        // position is the pager index, while the label shows the item's own level value.
        val level = bucksLevels[position].level
        binding.tvLevel.text = "LV$level"
        binding.tvLevelName.text = bucksLevels[position].levelName
        // When ratio is null, tvRatio keeps the text from the previously shown page.
        bucksLevels[position].ratio?.let {
            binding.tvRatio.text = getString(R.string.shop_bucks) + "x" + it
        }

        // The current level shows the user's total amount. Other levels show the amount needed to
        // reach them, formatted with the primary text size, and the second format argument is
        // filled with an empty string.
        binding.tvAmountDesc.text = if (bucksLevels[position].isCurrentLevel) {
            getString(
                R.string.shop_current_total,
                ShopHelper.currencyFormatSimple(BigDecimal(bucksLevels[position].totalAmount))
            )
        } else {
            String.format(
                getString(R.string.shop_consume_value_value_arrive),
                ShopHelper.currencyFormat(
                    bucksLevels[position].condition.toDouble(),
                    spanSize = binding.tvAmountDesc.resources.getDimension(R.dimen.text_size_primary)
                ),
                ""
            )
        }
    }

    private fun initViewPager() {
        binding.viewpager.setPageTransformer(true, DepthPageTransformer())
        //setOffscreenPageLimit(N) : 这里的N指的是不销毁，可见fragment的实例的个数，默认为1。
        binding.viewpager.offscreenPageLimit = 5

        // Exactly the items whose level equals the requested level are flagged as selected before
        // the adapter receives the list.
        for (i in 0 until bucksLevels.size) {
            bucksLevels[i].isSelect = bucksLevels[i].level == level
        }
        val adapter = BucksLevelAdapter(this, bucksLevels)
        binding.viewpager.adapter = adapter
        // setCurrentItem方法是下标从0开始，level等级从1开始，所以要减一
        binding.viewpager.currentItem = level - 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each swipe rewrites the detail panel from the item at the new index.
            override fun onPageSelected(position: Int) {
                reloadData(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

}
