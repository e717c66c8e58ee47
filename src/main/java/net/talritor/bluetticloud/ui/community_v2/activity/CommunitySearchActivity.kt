/*
 * Screen that runs one search query against two result pages shown in a pager linked to tabs. When
 * the keyboard's search action fires, the same text goes to both result fragments and a loading
 * dialog appears. The callback passed with each fragment's search closes the dialog only if that
 * fragment's page is the selected one, which is tracked in currentPosition by the page-change
 * callback. Both fragments are created once as fields, so the pager adapter hands out these same
 * instances, and the tab titles come from a string list indexed by page position.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommunitySearchActivityBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard

class CommunitySearchActivity : BaseFullActivity() {
    lateinit var binding: CommunitySearchActivityBinding
    /**
     * Built eagerly and kept as fields so the search action can call them directly; createFragment
     * returns these same objects, with page 0 mapped to searchFragment1 and every other position
     * to searchFragment2.
     */
    val searchFragment1 = CommunitySearchResultFragment.newInstance("1")
    val searchFragment2 = CommunitySearchResultFragment.newInstance("2")
    private val loadingDialog by lazy { BluettiLoadingDialog(this) }
    /**
     * Index of the selected page, 0 or 1; it decides which search callback is allowed to close the
     * loading dialog.
     */
    private var currentPosition = 0

    override fun initView() {
        super.initView()
        binding = CommunitySearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One-shot listener: after the first layout pass it pads the root's top by the status bar
        // height, then removes itself so the padding is not set again on later layouts.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@CommunitySearchActivity.binding.root.setPadding(
                        0, Jutils.getStatusBarHeight(this@CommunitySearchActivity), 0, 0
                    )
                    this@CommunitySearchActivity.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //设置 设置键盘 搜索按钮
                val searchStr = binding.edtSearch.text.toString()
                // On empty input a prompt is shown and false is returned, so the action is not
                // consumed, no search runs and the keyboard stays up.
                if (searchStr.isEmpty()) {
                    XToastUtils.show(
                        this@CommunitySearchActivity,
                        getString(R.string.prompt_content)
                    )
                    return@setOnEditorActionListener false
                }
                loadingDialog.show()
                // Both pages search with the same text. Only the callback of the selected page
                // closes the dialog, so on page 1, for example, the dialog stays up until
                // searchFragment2's callback runs.
                searchFragment1.search(searchStr) {
                    if (currentPosition == 0) {
                        loadingDialog.close()
                    }
                }
                searchFragment2.search(searchStr) {
                    if (currentPosition == 1) {
                        loadingDialog.close()
                    }
                }
                this@CommunitySearchActivity.hideKeyboard()
                // Returning true marks the search action as handled.
                true
            } else {
                false
            }
        }
        binding.edtSearch.afterTextChanged { }
        showKeyboard(binding.edtSearch)
        binding.viewPage2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): CommunitySearchResultFragment {
                return when (position) {
                    0 -> searchFragment1
                    else -> searchFragment2
                }
            }
        }
        // With a limit of 2 on a two-page pager, both result pages are kept alive offscreen.
        binding.viewPage2.offscreenPageLimit = 2
        binding.viewPage2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        })
        val tabList = arrayListOf(
            (R.string.community_posts_latest),
            (R.string.community_posts_views_max)
        )
        // Tab titles follow page order: position 0 gets the latest-posts title and position 1 the
        // most-viewed title.
        TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.text = getString(tabList[position])
        }.attach()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
}
