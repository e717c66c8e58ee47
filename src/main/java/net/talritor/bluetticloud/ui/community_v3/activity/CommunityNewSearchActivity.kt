/*
 * Runs one search across four result categories shown as tabs. The four result fragments are built
 * once when the view is set up. Pressing the keyboard's search action trims the query, rejects an
 * empty one with a toast, and builds the tab pager on the first real search. Every search then
 * hands the keyword to each fragment directly, broadcasts it on the event bus and hides the
 * keyboard.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.graphics.Typeface
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityCommunityNewSearchBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunitySearchCoCreateFragment
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunitySearchLifeFragment
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunitySearchPostFragment
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunitySearchUserFragment
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.hideKeyboard

class CommunityNewSearchActivity :
    BaseCommonActivity<CommunityViewModel, ActivityCommunityNewSearchBinding>() {

    /**
     * Created once in initPageView and reused for every search; initTabLayout asserts all four are
     * non-null.
     */
    private var postFragment: CommunitySearchPostFragment? = null
    private var lifeFragment: CommunitySearchLifeFragment? = null
    private var userFragment: CommunitySearchUserFragment? = null
    private var coCreateFragment: CommunitySearchCoCreateFragment? = null

    private var keywords = ""
    /**
     * Stays true until the first non-empty search, so the pager has no adapter or tabs before
     * then.
     */
    private var isInitTab = true
    override fun getLayoutResId(): Int = R.layout.activity_community_new_search
    override fun initPageData() {

    }

    override fun initPageView() {
        postFragment = CommunitySearchPostFragment()
        lifeFragment = CommunitySearchLifeFragment()
        userFragment = CommunitySearchUserFragment()
        coCreateFragment = CommunitySearchCoCreateFragment()
        mViewBinding.apply {
            // Keeps the parent from intercepting touches; the lambda returns the pager's own
            // onTouchEvent result.
            viewPage2.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                v.onTouchEvent(event)
            }
            // Swiping is off, so pages change only by tapping tabs.
            viewPage2.isUserInputEnabled = false

            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = mViewBinding.etSearch.text.toString().trim()
                    if (keywords.isEmpty()) {
                        XToastUtils.show(
                            this@CommunityNewSearchActivity,
                            getString(R.string.prompt_content)
                        )
                        // Returning false means nothing is searched and the keyboard is not
                        // hidden.
                        return@setOnEditorActionListener false
                    }

                    if (isInitTab) {
                        initTabLayout()
                        isInitTab = false
                    }

                    // All four fragments get the keyword, not just the visible page, so switching
                    // tabs shows results for the same query.
                    postFragment?.postSearch(keywords)
                    lifeFragment?.lifeSearched(keywords)
                    userFragment?.userSearch(keywords)
                    coCreateFragment?.coCreateSearched(keywords)
                    LiveEventBus.get("POSTKEYWORD", String::class.java).post(keywords)
                    hideKeyboard(this@CommunityNewSearchActivity)
                    true
                }else {
                    false
                }
            }
        }

    }
    private fun initTabLayout(){
        // Order must match titles (posts, lifestyle, users, co-create), since the adapter and
        // mediator index both by position.
        val fragments = arrayListOf(postFragment!!, lifeFragment!!, userFragment!!, coCreateFragment!!)
        val titles = arrayListOf(getString(R.string.v3_community_search_post_text),
            getString(R.string.v3_community_home_lifestyle),getString(R.string.v3_community_search_user_text),getString(R.string.v3_community_cocreate_text))
        mViewBinding.apply {
            /*通过viewpager2显示在tablayout当中*/
            viewPage2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return titles.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]!!
                }
            }
            viewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Bolds every TextView inside the selected tab's view and resets other tabs to
                    // normal; a missing tab counts as zero children and is skipped.
                    for (index in 0 until fragments.size){
                        val tab = tabLayout.getTabAt(index)
                        val childCount = tab?.view?.childCount?:0
                        for (i in 0 until childCount){
                            val child = tab?.view?.getChildAt(i)
                            if (child is TextView){
                                child.setTypeface(null,if (index == position)Typeface.BOLD else Typeface.NORMAL)
                            }
                        }
                    }
                }
            })
            /**注意：TabLayout的Mediator要在TabLayout设置Adapter和ViewPager2设置Adapter之后进行绑定，否则绑定不成功*/
            TabLayoutMediator(tabLayout, viewPage2) { tab, position ->
                tab.text = titles[position]
                // Returning true consumes long presses so the tab view does no default long-press
                // handling.
                tab.view.setOnLongClickListener { true }
            }.attach()
        }

    }
}
