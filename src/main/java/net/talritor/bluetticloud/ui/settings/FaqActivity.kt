/*
 * Shows a help-centre FAQ screen: it fetches FAQ categories, makes one tab per category, and for
 * the selected tab shows a grid of device types above a list of questions. The category result
 * fills the tabs, and selecting a tab runs onTabSelected, which sets the category and type state
 * and then calls updateTypeList. updateTypeList rebuilds the type grid and calls updateFaqList,
 * which fetches questions for currentQuestionId. All of these share the position and id fields
 * below, so currentCategoryId and currentQuestionId must be set before updateTypeList or
 * updateFaqList reads them.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.MeHelpcenterHelpBinding
import net.talritor.bluetticloud.ui.common.WebViewActivity
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.bean.DeviceType
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean
import net.talritor.bluetticloud.ui.settings.bean.Question
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own click listener and its own tab listener, so all button and tab events
 * come back to the overrides below.
 */
class FaqActivity : BaseFullActivity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {

    private lateinit var binding: MeHelpcenterHelpBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MeHelpcenterHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The type grid has four columns with 8dp spacing, and the int passed to the decoration
        // has to match the span count.
        binding.rvType.layoutManager = GridLayoutManager(this, 4)
        binding.rvType.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                this.dp2px(8f),
                true
            )
        )
        binding.ivSpread.setOnClickListener(this)
        binding.ivLeftArrow.setOnClickListener(this)
        binding.ivRightArrow.setOnClickListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Both lateinit ids throw if they are read before assignment; the category result and
     * onTabSelected set them before any question fetch.
     */
    lateinit var currentCategoryId: String
    lateinit var currentQuestionId: String
    /**
     * Index of the selected tab in faqCategoryList.
     */
    var currentPosition = 0
    /**
     * Index in currentTypeList of the selected type, where 0 is always the "All" entry.
     */
    var currentTypePosition = 0
    /**
     * True while the type grid shows every type instead of the collapsed first seven.
     */
    var isSpread = false


    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    /**
     * Holds the first seven types of a category that has eight or more, used for the collapsed
     * grid.
     */
    var hideList: MutableList<DeviceType> = mutableListOf<DeviceType>()
    var typeList: List<DeviceType> = listOf<DeviceType>()
    /**
     * The list the type adapter shows, and each rebuild puts allDevice first.
     */
    var currentTypeList: MutableList<DeviceType> = mutableListOf()
    var questionList: List<Question> = listOf()
    var faqCategoryList: List<FaqCategoryListBean> = listOf()
    var typeAdapter = TypeAdapter(this, mutableListOf())
    var questionAdapter = QuestionAdapter(this, mutableListOf())
    /**
     * One shared instance is reused as the "All" entry, and updateTypeList overwrites its id and
     * name on each reset.
     */
    var allDevice = DeviceType(false, 0)
    /**
     * pageNo stays at 1 in this class, so only the first page of questions is requested.
     */
    var pageNo = 1
    /**
     * Incremented on each question request so that observers of older requests can spot that a
     * newer request has started.
     */
    private var faqRequestSeq = 0

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_spread -> {
                // The list always starts again from "All", whether the grid is expanding or
                // collapsing.
                currentTypeList.clear()
                currentTypeList.add(allDevice)
                if (isSpread) {
                    updateTypeList(true)
                    binding.ivSpread.isSelected = false
                } else {
                    // Expanding shows "All" followed by every type in typeList; no new fetch is
                    // made and the selection flags are left as they are.
                    currentTypeList.addAll(typeList)
                    binding.ivSpread.isSelected = !isSpread
                    isSpread = !isSpread
                }
                typeAdapter.setList(currentTypeList)

            }
            R.id.iv_left_arrow -> {
                // The arrow only moves when there is a tab to the left; the select() call on the
                // neighbouring tab is what fires onTabSelected.
                if (binding.tabLayout.selectedTabPosition > 0) {
                    binding.tabLayout.setScrollPosition(
                        binding.tabLayout.selectedTabPosition - 1,
                        0f, true
                    )
                    binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition - 1)
                        ?.select()
                }
            }
            R.id.iv_right_arrow -> {
                // With an empty category list the bound is -1, so the right arrow does nothing.
                if (binding.tabLayout.selectedTabPosition < faqCategoryList.size - 1) {
                    binding.tabLayout.setScrollPosition(
                        binding.tabLayout.selectedTabPosition + 1,
                        0f, true
                    )
                    binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition + 1)
                        ?.select()
                }
            }
        }
    }

    override fun initData() {
        faqCategoryList()
    }

    private fun faqCategoryList() {
        // A successful result with null data changes nothing on screen, and an empty list is shown
        // with the network-error layout.
        afterSaleViewModel.faqCategoryList().observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    binding.layoutNetworkError.layout.visibility = View.GONE
                    result.data?.let {
                        faqCategoryList = it
                        if (faqCategoryList.isNotEmpty()) {
                            binding.ivSpread.visibility = View.VISIBLE
                            binding.llCategory.visibility = View.VISIBLE
                            binding.layoutNetworkError.layout.visibility = View.GONE
                            // currentPosition is still 0 on the first load, so the first category
                            // becomes current.
                            currentCategoryId = faqCategoryList[currentPosition].id
                            for (i in 0 until faqCategoryList.size) {
                                binding.tabLayout.addTab(binding.tabLayout.newTab())
                                binding.tabLayout.getTabAt(i)?.text = faqCategoryList[i].name
                            }
                            // The type adapter is attached only once there is at least one
                            // category.
                            binding.rvType.adapter = typeAdapter
                        } else {
                            binding.ivSpread.visibility = View.GONE
                            binding.llCategory.visibility = View.GONE
                            binding.layoutNetworkError.layout.visibility = View.VISIBLE
                        }
                    }
                }
                is ApiResult.Error -> {
                    binding.layoutNetworkError.layout.visibility = View.VISIBLE
                    LogUtils.show("${result.exception.msg}")
                }
            }
        }

    }

    /**
     * keepSelection comes only from collapsing the grid. Collapsing is only possible when there
     * are eight or more types, so the collapsed list then has exactly eight entries.
     */
    private fun updateTypeList(keepSelection: Boolean = false) {
        binding.ivSpread.isSelected = false
        isSpread = false
        if (!faqCategoryList[currentPosition].children.isNullOrEmpty()) {
            if (faqCategoryList[currentPosition].children?.isNotEmpty() == true) {
                binding.rvType.visibility = View.VISIBLE
                faqCategoryList[currentPosition].children?.let {
                    typeList = it
                    currentTypeList = mutableListOf<DeviceType>()
                    currentTypeList.add(allDevice)
                    // For example, 5 types give "All" plus 5, with no expand button, while 10
                    // types give "All" plus types 0 to 6, eight entries in all, with the button
                    // shown.
                    if (typeList.size < 8) {
                        binding.ivSpread.visibility = View.GONE
                        currentTypeList.addAll(typeList)
                    } else {
                        // Collapsed view shows "All" plus the first seven types
                        binding.ivSpread.visibility = View.VISIBLE
                        hideList.clear()
                        for (i in 0..6) {
                            hideList.add(typeList[i])
                        }
                        currentTypeList.addAll(hideList)

                    }
                    // Every flag is cleared first, so that only one entry ends up marked.
                    typeList.forEach { it.select = false }
                    currentTypeList.forEach { it.select = false }
                    val savedPosition = currentTypePosition
                    // A saved position from 1 to 7 exists in the collapsed list and is kept. If
                    // position 10 was picked while expanded and the grid is then collapsed, the
                    // selection falls back to "All".
                    if (keepSelection && savedPosition != 0 && savedPosition < 8) {
                        currentTypeList[savedPosition].select = true
                    } else {
                        currentTypePosition = 0
                        currentTypeList[0].select = true
                        // Giving "All" the category id makes its query return the whole category's
                        // questions.
                        currentTypeList[currentTypePosition].id = currentCategoryId
                        currentTypeList[currentTypePosition].name = resources.getString(R.string.all)

                    }
                    currentQuestionId = currentTypeList[currentTypePosition].id

                    LogUtils.show("currentTypeList size ${currentTypeList.size}")
                    typeAdapter.setList(currentTypeList)
                    // The listener reads the currentTypeList property at click time, so it always
                    // works on the latest rebuilt list.
                    typeAdapter.setOnTvClickListener(object : TypeAdapter.OnTvClickListener {
                        override fun onItemClick(position: Int) {
                            currentTypeList[currentTypePosition].select = false
                            currentTypeList[position].select = true
                            currentTypePosition = position
                            currentQuestionId = currentTypeList[currentTypePosition].id
                            binding.tvTitle.text = currentTypeList[currentTypePosition].name
                            typeAdapter.notifyDataSetChanged()
                            updateFaqList(true)
                        }
                    })
                }
            }
        } else {
            binding.rvType.visibility = View.GONE
            binding.ivSpread.visibility = View.GONE
        }
        updateFaqList(true)
    }

    fun updateFaqList(showTitle: Boolean) {
        LogUtils.show("currentQuestionId $currentQuestionId")
        // A response is applied only if no newer request started after this one, so a slow reply
        // cannot overwrite the list the user selected later.
        val requestSeq = ++faqRequestSeq
        afterSaleViewModel.faqList(pageNo, currentQuestionId).observe(this) {
            if (requestSeq != faqRequestSeq) return@observe
            when (it) {
                is ApiResult.Success -> {
                    // Null content leaves the current questions and layouts unchanged.
                    it.data?.content?.let {
                        questionList = it
                        binding.layoutEmpty.layout.visibility =
                            if (questionList.size > 0) View.GONE else View.VISIBLE
                        if (!showTitle) {
                            binding.tvTitle.visibility = View.GONE
                        } else if (currentTypeList.isNotEmpty()) {
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvTitle.text =
                                currentTypeList[currentTypePosition].name
                        }
                        binding.tvTitle.visibility =
                            if (questionList.size > 0) View.VISIBLE else View.GONE
                        // Each response creates a new adapter bound to the fresh questionList.
                        questionAdapter = QuestionAdapter(this, questionList)
                        binding.rvQuestion.adapter = questionAdapter
                        questionAdapter.setList(questionList)
                        questionAdapter.setOnTvClickListener(object :
                            QuestionAdapter.OnTvClickListener {
                            override fun onItemClick(position: Int) {
                                // The detail page opens in WebViewActivity with the question text
                                // as its title and a relative detail path carrying the question
                                // id.
                                val intent = Intent(
                                    this@FaqActivity,
                                    WebViewActivity::class.java
                                )
                                intent.putExtra("need_baseurl", true)
                                intent.putExtra(
                                    "title",
                                    questionList[position].ask
                                )
                                intent.putExtra(
                                    "url",
                                    "/api/bluas/faq/v1/detail/${questionList[position].id}"
                                )
                                startActivity(intent)
                            }
                        })
                    }
                }
                is ApiResult.Error -> {
                    // On failure the empty layout is shown and the title is hidden.
                    binding.layoutEmpty.layout.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    LogUtils.show("${it.exception.msg}")
                }
            }

        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated as the first tab, and faqCategoryList must already hold that
        // index.
        currentPosition = tab?.position ?: 0
        currentCategoryId = faqCategoryList[currentPosition].id
        // Before the type grid is rebuilt, the question id is reset to the category and the
        // selection goes back to "All".
        currentQuestionId = currentCategoryId
        currentTypePosition = 0
        updateTypeList()

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


}
