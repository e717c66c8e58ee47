/*
 * Searches a wiki by keyword within a chosen country and scene, showing matching models in a
 * four-column grid and matching articles in a list. The scene and the starting country come from
 * the launching intent in beforeSetView. Once the view model's country list arrives, the observer
 * fixes the country code and wires up the adapters and the country picker. Every text edit
 * schedules a search one second later. Each search call bumps a generation counter, so only the
 * newest request's result updates the views.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ActivityWikiSearchBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.service.adapter.WikiContentAdapter
import net.talritor.bluetticloud.ui.service.adapter.WikiModelAdapter
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticles
import net.talritor.bluetticloud.ui.service.data.bean.WikiModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class WikiSearchActivity : BaseFullActivity() {

    lateinit var binding: ActivityWikiSearchBinding

    /**
     * Sent with every search and appended to article links; it stays empty until the country list
     * observer sets it.
     */
    var countryCode = ""

    /**
     * The default of 1 is replaced in beforeSetView by the intent extra, and a missing extra
     * yields 0, not 1.
     */
    private var scene = 1

    /**
     * Code handed in by the caller; when it is non-empty it takes priority over the first country
     * in the list.
     */
    private var preCountryCode = ""

    /**
     * Incremented by each search(); each observer compares its captured value against this field
     * and drops responses from older queries.
     */
    private var searchGeneration = 0

    private val wikiViewModel: WikiViewModel by viewModel()

    private val modelAdapter: WikiModelAdapter by lazy { WikiModelAdapter() }

    private val contentAdapter: WikiContentAdapter by lazy { WikiContentAdapter() }

    override fun beforeSetView() {
        super.beforeSetView()
        intent?.let {
            scene = it.getIntExtra(EXTRA_SCENE, 0)
            preCountryCode = it.getStringExtra(CURRENT_COUNTRY_CODE) ?: ""
        }
    }

    override fun initView() {
        super.initView()
        binding = ActivityWikiSearchBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.edtSearch.requestFocus()
        KeyboardUtils.showSoftInput()

        // All wiring runs inside this observer, so every emission re-registers the listeners, and
        // the picker uses that emission's copy of the list.
        wikiViewModel.countryListData.observe(this) {
            val countryList = it.toMutableList()
            if (countryList.isNotEmpty()) {
                // A preset code becomes countryCode even when it is absent from the list; the
                // label updates only when a match is found. For example, preset "XX" with no entry
                // keeps countryCode "XX" and leaves the label unchanged.
                if (preCountryCode.isNotEmpty()) {
                    countryCode = preCountryCode
                    countryList.find { item -> item.countryCode == preCountryCode }?.let { item ->
                        binding.tvCountry.text = item.countryCode
                    }
                } else {
                    // A null code on the first entry leaves countryCode as an empty string.
                    val first = countryList[0]
                    binding.tvCountry.text = first.countryCode
                    countryCode = first.countryCode ?: ""
                }
            }

            binding.rvModel.layoutManager = GridLayoutManager(this, 4)
            modelAdapter.setOnItemClickListener { adapter, view, position ->
                hideSoftKeyboard()
                val model = adapter.getItem(position) as WikiModel
                // Opens the model's category page with the current scene and country.
                WikiModelCategoryActivity.start(this, scene, model.id, countryCode)
            }
            binding.rvModel.adapter = modelAdapter

            binding.rvContent.layoutManager = LinearLayoutManager(this)
            contentAdapter.setOnItemClickListener { adapter, view, position ->
                val article = adapter.getItem(position) as WikiArticles
                // Articles without detailsUrl do nothing on click; otherwise the country is
                // appended to the link as an extra "&countryCode=" parameter.
                article.detailsUrl?.let { link ->
                    startActivity(
                        H5Activity.startIntent(
                            this,
                            "$link&countryCode=$countryCode",
                            getString(R.string.common_details),
                            isWiki = true
                        )
                    )
                }
                hideSoftKeyboard()
            }

            // A child click opens the category of the article's model rather than the article
            // itself.
            contentAdapter.setOnItemChildClickListener { adapter, view, position ->
                val article = adapter.getItem(position) as WikiArticles
                WikiModelCategoryActivity.start(this, scene, article.modelWikiId, countryCode)
                hideSoftKeyboard()
            }
            binding.rvContent.adapter = contentAdapter

            binding.tvCountry.setOnClickListener {
                // Ignores taps that repeat within 500 ms.
                if (CommonUtils.isFastClicked(500)) return@setOnClickListener
                hideSoftKeyboard()
                if (countryList.isEmpty()) return@setOnClickListener
                val popup = TextSelectPopup(this@WikiSearchActivity, getString(R.string.common_select))
                for (country in countryList) {
                    // The current country is marked as selected; picking an option keeps the old
                    // code if the option's code is null, then searches again with the new country.
                    popup.addOption("${country.countryCode}  ${country.countryName}", countryCode == country.countryCode) {
                        country.countryCode?.let { code -> countryCode = code }
                        search()
                        binding.tvCountry.text = country.countryCode
                    }
                }
                popup.showAtBottom()
            }
        }
        binding.root.setOnClickListener {
            hideSoftKeyboard()
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Search one second after each edit
                MainScope().launch {
                    // Each edit starts its own coroutine, so typing "abc" quickly queues three
                    // searches; the last one to run holds the highest generation, and only its
                    // response is shown.
                    delay(1000)
                    search()
                }
            }

        })
    }

    override fun initData() {
        super.initData()
        // The first search runs with an empty field, which only resets the views.
        search()
    }

    fun search() {
        // Incrementing before the length checks means even an empty or short query invalidates
        // results still pending from earlier queries.
        val generation = ++searchGeneration
        if (binding.edtSearch.text.toString().trim().isNotEmpty()) {
            if (binding.edtSearch.text.toString().trim().length >= 3) {
                // Each call creates a new LiveData observed on this activity's lifecycle.
                wikiViewModel.searchWiki(binding.edtSearch.text.toString().trim(), countryCode, scene).observe(this) {
                    if (generation != searchGeneration) return@observe
                    when (it) {
                        is ApiResult.Success -> {
                            // A success with null data leaves the current views unchanged.
                            it.data?.let { data ->
                                binding.rvModel.visibility = if (data.models.isNotEmpty()) View.VISIBLE else View.GONE
                                binding.tvModelName.visibility = if (data.models.isNotEmpty()) View.VISIBLE else View.GONE

                                binding.rvContent.visibility = if (data.articles.isNotEmpty()) View.VISIBLE else View.GONE
                                binding.tvContent.visibility = if (data.articles.isNotEmpty()) View.VISIBLE else View.GONE

                                // The empty state appears only when both models and articles are
                                // empty.
                                binding.empty.root.visibility = if (data.models.isEmpty() && data.articles.isEmpty()) View.VISIBLE else View.GONE

                                modelAdapter.setList(data.models)
                                contentAdapter.setList(data.articles)
                            }

                        }

                        is ApiResult.Error -> {
                            // On error, a toast is shown and the previous results stay visible.
                            XToastUtils.showError(this, it.exception.msg.toString())
                        }

                        else -> {}
                    }
                }
            } else {
                if (binding.edtSearch.text.toString().trim().isEmpty()) {
                    resetUi()
                } else {
                    // Queries of one or two characters get a toast instead of a search; it is
                    // skipped when CommonUtils.isFastClicked(1500) reports a recent call, and
                    // format(3) fills in the minimum length.
                    if (CommonUtils.isFastClicked(1500)) return

                    XToastUtils.show(this, getString(R.string.enter_word_limit).format(3))
                }
            }

        } else {
            resetUi()
        }
    }

    /**
     * Hides both result sections and the empty view; the adapters keep their old lists.
     */
    private fun resetUi() {
        binding.rvModel.visibility = View.GONE
        binding.tvModelName.visibility = View.GONE

        binding.rvContent.visibility = View.GONE
        binding.tvContent.visibility = View.GONE

        binding.empty.root.visibility = View.GONE
    }

    private fun hideSoftKeyboard() {
        // The hide call is skipped when the keyboard is already hidden.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    companion object {
        const val EXTRA_SCENE = "scene"

        const val CURRENT_COUNTRY_CODE = "CURRENT_COUNTRY_CODE"

        /**
         * The scene and country passed here are read back in beforeSetView under these same extra
         * keys.
         */
        fun start(context: Context, scene: Int, preCountryCode: String) {
            val intent = Intent(context, WikiSearchActivity::class.java)
            intent.putExtra(EXTRA_SCENE, scene)
            intent.putExtra(CURRENT_COUNTRY_CODE, preCountryCode)
            context.startActivity(intent)
        }
    }
}
