/*
 * Loads FAQ categories for the "FaqType" argument, shows them as tabs linked to a ViewPager2,
 * shows the selected category's child types in a three-column grid, and lists the questions for
 * the chosen type, or for the category itself when it has no children. Control runs from initData
 * through faqCategoryList, which builds the pager, the type adapter and the tab mediator. After
 * that, each tab selection goes through refresh into updateTypeList and updateFaqList. The methods
 * share currentPosition, currentTypePosition, currentQuestionId and the isSelect, isShow and
 * position flags on the category beans, which FaqDialog also reads and changes.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FaqLayoutBinding
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.adapter.QuestionAdapter
import net.talritor.bluetticloud.ui.settings.adapter.TypeAdapter
import net.talritor.bluetticloud.ui.settings.bean.DeviceType
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean
import net.talritor.bluetticloud.ui.settings.bean.FaqQuestion
import net.talritor.bluetticloud.ui.settings.view.FaqDialog
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesRight
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @描述  帮助类
 */
class FaqFragment : BaseFragment(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    private lateinit var binding: FaqLayoutBinding
    lateinit var typeAdapter: TypeAdapter
    /**
     * Index into faqCategoryList of the selected tab; every category lookup in this class goes
     * through it.
     */
    var currentPosition = 0
    /**
     * Index of the selected child type; refresh sets it to -1 for a category without children.
     */
    var currentTypePosition = 0
    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    /**
     * True while the type grid shows every child rather than the first six.
     */
    var isSpread = false
    var hideList = mutableListOf<DeviceType>()
    var typeList: List<DeviceType> = mutableListOf() //全部类型数据
    var currentTypeList = mutableListOf<DeviceType>() //当前页面类型数据
    lateinit var questionAdapter: QuestionAdapter
    var questionList: MutableList<FaqQuestion> = mutableListOf()//当前页面数据
    var faqCategoryList: MutableList<FaqCategoryListBean> = mutableListOf()//分类列表数据

    var currentCategoryId: String = ""  //当前问题分类
    var currentQuestionId: String = ""  //当前问题类型
    var pageNo: Int = 1
    /**
     * Counter that lets updateFaqList drop responses from requests that have since been replaced.
     */
    private var faqRequestSeq = 0

    override fun getLayoutResId(): Int = R.layout.faq_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FaqLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

    }

    override fun initView() {
        binding.rvType.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvType.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                requireContext().dp2px(12f),
                true
            )
        )
        binding.tvSpread.setOnClickListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
    }

    override fun initData() {
        faqCategoryList() //faq分类列表
    }


    /**
     * faq分类列表
     */
    private fun faqCategoryList() {
        // Falls back to type 0 when the fragment has no arguments or no "FaqType" entry.
        afterSaleViewModel.faqCategoryList(arguments?.getInt("FaqType", 0) ?: 0)
            .observe(this@FaqFragment) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.let { data ->
                            faqCategoryList = data.toMutableList()
                            if (faqCategoryList.isNotEmpty()) {
                                binding.llCategory.visibility = View.VISIBLE
                                currentCategoryId = faqCategoryList[currentPosition].id
                                binding.viewpager.adapter =
                                    object : FragmentStateAdapter(
                                        childFragmentManager,
                                        viewLifecycleOwner.lifecycle
                                    ) {
                                        // The count reads faqCategoryList when called, and each
                                        // page is a plain CardFragment built with no position
                                        // data, so the pages do not depend on the category.
                                        override fun getItemCount(): Int = faqCategoryList.size
                                        override fun createFragment(position: Int): Fragment {
                                            return CardFragment()
                                        }
                                    }
                                // Starts empty; updateTypeList fills it. It is assigned before the
                                // mediator is attached because any tab selection leads to refresh,
                                // which uses typeAdapter.
                                typeAdapter = TypeAdapter(requireContext(), mutableListOf())
                                binding.rvType.adapter = typeAdapter
                                binding.rvType.visibility = View.VISIBLE

                                //connect TabLayout and ViewPager2
                                TabLayoutMediator(
                                    binding.tabLayout, binding.viewpager,
                                    object : TabLayoutMediator.TabConfigurationStrategy {
                                        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                                            //dynamically create a TextView as the tab text view

                                            tab.customView = getTabView(position)
                                            //consume long clicks on the tab
                                            tab.view.setOnLongClickListener { true }
                                        }
                                    }).attach()

                                // On first load currentTypePosition is 0, so the first child is
                                // marked selected and its name is shown as the current type.
                                if (!faqCategoryList[currentPosition].children.isNullOrEmpty()) {
                                    faqCategoryList[currentPosition].children?.get(currentTypePosition)?.isSelect = true
                                    binding.tvType.text = faqCategoryList[currentPosition].children?.get(currentTypePosition)?.name
                                } else {
                                    binding.tvType.visibility = View.GONE
                                    binding.tvAll.visibility = View.GONE
                                }
                            } else {
                                // With no categories, the tabs, pager and spread button stay
                                // hidden and no question request is made.
                                binding.tvSpread.visibility = View.GONE
                                binding.llCategory.visibility = View.GONE
                            }
                        }

                    }

                    is ApiResult.Error -> {
                        // Failures are only logged; the category area keeps whatever visibility
                        // the layout gave it.
                        LogUtils.show(it.exception.msg.toString())
                    }

                    else -> {}
                }

            }
    }

    internal fun getTabView(position: Int): View {
        // The view is inflated with a null parent because TabLayout attaches the custom view
        // itself.
        val view: View = LayoutInflater.from(requireContext()).inflate(R.layout.shop_coupon_tab_item, null)
        val tv: TextView = view.findViewById(R.id.tv_tab)
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling
        // it twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_primary))
        tv.text = faqCategoryList[position].name
        return view
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        currentPosition = tab?.position ?: 0
        refresh()
    }

    /**
     * select click refresh
     */
    private fun refresh() {
        updateTypeList()
        // This overrides the question id that updateTypeList just set. The child index comes from
        // the category's own position field, which the dialog callback writes. A category without
        // children uses its own id instead.
        currentQuestionId = if (!faqCategoryList[currentPosition].children.isNullOrEmpty()) {
            currentTypePosition = faqCategoryList[currentPosition].position
            faqCategoryList[currentPosition].children!![faqCategoryList[currentPosition].position].id
        } else {
            currentTypePosition = -1
            faqCategoryList[currentPosition].id
        }
        faqCategoryList.forEach { it.isSelect = false ; it.isShow = false}
        // The children are the same objects held in typeList and currentTypeList, so this also
        // clears the grid highlight that updateTypeList set. For example, with position 2, only
        // children[2] ends up selected at the next step.
        faqCategoryList.forEach { category -> category.children?.filter { it.isSelect }?.forEach { it.isSelect = false } }
        faqCategoryList[currentPosition].isSelect = true
        faqCategoryList[currentPosition].isShow = true
        if (!faqCategoryList[currentPosition].children.isNullOrEmpty()) {
            binding.tvAll.visibility = View.VISIBLE
            binding.tvType.visibility = View.VISIBLE
            if (faqCategoryList[currentPosition].children != null && currentTypePosition != -1) {
                faqCategoryList[currentPosition].children!![faqCategoryList[currentPosition].position].isSelect = true
                binding.tvType.text = faqCategoryList[currentPosition].children!![faqCategoryList[currentPosition].position].name
            }
        } else {
            binding.tvAll.visibility = View.GONE
            binding.tvType.visibility = View.GONE
        }
        // Runs after the id is final, so the list matches the label shown in tvType.
        updateFaqList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * 问题类型更新
     */
    private fun updateTypeList(target: Boolean = false) {
        binding.tvSpread.isSelected = false
        isSpread = false
        if (!faqCategoryList[currentPosition].children.isNullOrEmpty()) {
            binding.rvType.visibility = View.VISIBLE
            faqCategoryList[currentPosition].children?.let {
                binding.tvSpread.text = getString(R.string.common_unfold)
                binding.tvSpread.setCompoundDrawablesRight(
                    requireContext().getThemeAttr(R.attr.common_ic_arrow_unfold_gray).resourceId
                )
                typeList = it
                currentTypeList = mutableListOf()
                // Example: 5 children are all shown and the spread button is hidden; 9 children
                // show indices 0 to 5 with an unfold button.
                if (typeList.size < 7) {
                    //Less than 7 display full list view
                    binding.tvSpread.visibility = View.GONE
                    currentTypeList.addAll(typeList)
                } else {
                    //7 or more show spread/fold view with the first 6 items
                    binding.tvSpread.visibility = View.VISIBLE
                    hideList.clear()
                    // Safe to index 0..5 because this branch needs at least seven items.
                    for (i in 0..5) { hideList.add(typeList[i])}
                    currentTypeList.addAll(hideList)
                }

                typeList.forEach { item -> item.isSelect = false }
                currentTypeList.forEach { item -> item.isSelect = false }

                val previousQuestionId = currentQuestionId
                // When folding, the selection is kept only if it falls in 1..5, which stays
                // visible among the first six. Index 8, or index 0, falls back to 0.
                if (target && currentTypePosition != 0 && currentTypePosition < 6) {
                    currentTypeList[currentTypePosition].isSelect = true
                } else {
                    currentTypePosition = 0
                    currentTypeList[0].isSelect = true
                }
                currentQuestionId = currentTypeList[currentTypePosition].id
                // The list is reloaded only when folding moved the selection. refresh already
                // calls updateFaqList itself, so the non-target path skips it here.
                if (target && currentQuestionId != previousQuestionId) updateFaqList()
                typeAdapter.setList(currentTypeList)
                // The listener is replaced on each call and reads currentTypeList when clicked, so
                // position indexes whichever list, folded or full, is on screen.
                typeAdapter.setOnTvClickListener(object : TypeAdapter.OnTvClickListener {
                    override fun onItemClick(position: Int) {
                        // Clearing typeList also clears the visible items, since both lists hold
                        // the same objects.
                        typeList.forEach { item -> item.isSelect = false }
                        currentTypeList[position].isSelect = true
                        currentTypePosition = position
                        currentQuestionId = currentTypeList[position].id
                        typeAdapter.notifyDataSetChanged()
                        updateFaqList()
                    }
                })
            }
        } else {
            binding.rvType.visibility = View.GONE
            binding.tvSpread.visibility = View.GONE
        }
    }

    fun updateFaqList() {
        val requestSeq = ++faqRequestSeq
        afterSaleViewModel.faqList(pageNo, currentQuestionId).observe(this@FaqFragment) { item ->
            if (requestSeq != faqRequestSeq) return@observe
            when (item) {
                is ApiResult.Success -> {  //成功
                    item.data?.content?.let {
                        questionList = it
                        // The empty view is also shown when content is null and on error, so it
                        // reflects only the latest accepted response.
                        binding.layoutEmpty.layout2.visibility = if (questionList.size > 0) View.GONE else View.VISIBLE
                        // A new adapter is built for each result. The item animator is removed so
                        // that fold toggles through notifyItemChanged redraw in place.
                        questionAdapter = QuestionAdapter(requireContext(), questionList)
                        binding.rvQuestion.adapter = questionAdapter
                        binding.rvQuestion.itemAnimator = null
                        questionAdapter.setList(questionList)
                        questionAdapter.setOnTvClickListener(object : QuestionAdapter.OnTvClickListener {
                            override fun onItemClick(position: Int) {}
                            override fun onFold(position: Int) {
                                // isSelect works here as the question's expanded flag, and it
                                // toggles only when the question text is not empty.
                                if ((questionList[position].question?.length ?: 0) > 0) {
                                    questionList[position].isSelect = questionList[position].isSelect.not()
                                    questionAdapter.notifyItemChanged(position)
                                }
                            }
                        })
                    } ?: run { binding.layoutEmpty.layout2.visibility = View.VISIBLE }

                }
                is ApiResult.Error -> {
                    binding.layoutEmpty.layout2.visibility = View.VISIBLE
                    LogUtils.show(item.exception.msg.toString())
                }
                else -> {}
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_spread -> {
                // Clearing first means the expand branch ends with exactly the full typeList. The
                // fold branch replaces currentTypeList inside updateTypeList.
                currentTypeList.clear()
                // v.isSelected still holds the old state here: when the grid was expanded, the
                // label switches back to unfold.
                binding.tvSpread.text = getString(if (v.isSelected) R.string.common_unfold else R.string.common_fold)
                binding.tvSpread.setCompoundDrawablesRight(
                    requireContext().getThemeAttr(
                        if (v.isSelected) R.attr.common_ic_arrow_unfold_gray else R.attr.common_ic_arrow_fold_gray
                    ).resourceId
                )
                if (isSpread) {
                    // updateTypeList itself resets isSpread and the selected state and refills the
                    // first six, keeping the selection if it is among them.
                    updateTypeList(true)
                    binding.tvSpread.isSelected = false
                } else {
                    currentTypeList.addAll(typeList)
                    binding.tvSpread.isSelected = isSpread.not()
                    isSpread = isSpread.not()
                }
                typeAdapter.setList(currentTypeList)
            }
            R.id.iv_more, R.id.tv_all -> {
                // Ignores repeat taps within 1000 ms so that only one dialog opens.
                if (CommonUtils.isFastClicked(1000L)) {return}
                // The dialog works on the shared category list. The first callback toggles one
                // category's isShow and collapses all the others.
                FaqDialog(requireContext(), faqCategoryList, { position ->
                    val isShow = faqCategoryList[position].isShow
                    faqCategoryList.forEach { category -> category.isShow = false }
                    faqCategoryList[position].isShow = isShow.not()
                }, { position, typePosition ->
                    currentTypePosition = typePosition
                    if (faqCategoryList[position].children.isNullOrEmpty().not()) {
                        // The chosen child index is stored on the category, because refresh reads
                        // it from there rather than from currentTypePosition.
                        faqCategoryList[position].position = typePosition
                    }
                    // onTabReselected does nothing, so picking the current category needs a direct
                    // refresh. Other picks move the pager, the mediator selects the matching tab,
                    // and onTabSelected runs refresh.
                    if (position == currentPosition) {
                        refresh()
                    } else {
                        currentPosition = position
                        binding.viewpager.setCurrentItem(currentPosition)
                    }
                }).show()
            }
        }
    }
}
