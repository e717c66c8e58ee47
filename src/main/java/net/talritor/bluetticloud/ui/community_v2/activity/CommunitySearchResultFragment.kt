/*
 * Shows one type of community search results in a list that loads more pages, with a line
 * reporting the hit count for the current keyword. The result type comes from the fragment
 * arguments, and the keyword comes from outside through search(), which asks for a refreshed first
 * page. Load-more requests reuse the stored keyword and type without refreshing. Results, the
 * has-more flag and the count all come back through view-model LiveData that initData observes.
 * The failure callback uses adapter, which is only set in onViewCreated.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunitySearchVpFragmentBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityTopicViewModel
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunitySearchResultFragment : Fragment(R.layout.community_search_vp_fragment) {

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * The type goes into arguments, so it is restored when the system recreates the fragment.
         */
        fun newInstance(type: String): CommunitySearchResultFragment {
            val fragment = CommunitySearchResultFragment()
            fragment.arguments = bundleOf(ARG_TYPE to type)
            return fragment
        }
    }

    /**
     * Throws if the fragment was built without newInstance, since no type argument exists then.
     */
    private val type: String by lazy { requireArguments().getString(ARG_TYPE)!! }

    private lateinit var adapter: CommunitySearchResultAdapter

    private val viewModel by viewModel<CommunityTopicViewModel>()

    private lateinit var binding: CommunitySearchVpFragmentBinding

    private var keyword = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CommunitySearchVpFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        adapter = CommunitySearchResultAdapter(arrayListOf())
        // Stops load-more from firing on its own when the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            searchType { }
        }
        binding.rvSearchResult.adapter = adapter
        initData()
    }

    private fun initData() {
        with(viewModel) {
            postsLiveData.observe(this@CommunitySearchResultFragment) {
                adapter.setList(it)
                adapter.loadMoreModule.loadMoreComplete()
                // The placeholder is attached only after the first response, so an empty list
                // shows nothing while the first request is pending.
                if (!adapter.hasEmptyView()) adapter.setEmptyView(R.layout.layout_place_holder_view)
            }
            hasMoreLiveData.observe(this@CommunitySearchResultFragment) { hasMore ->
                adapter.loadMoreModule.isEnableLoadMore = hasMore
            }
            // The tip stays hidden while no keyword has been searched.
            postNumLiveData.observe(this@CommunitySearchResultFragment) { num ->
                binding.tvSearchResult.visibility = if (TextUtils.isEmpty(this@CommunitySearchResultFragment.keyword)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // A count of 49 shows "49", and 50 or more shows "50+"; the keyword is wrapped in
                // single quotes.
                val result = getString(
                    R.string.community_search_result_tips,
                    if (num >= 50) "50+" else num.toString(),
                    "'${this@CommunitySearchResultFragment.keyword}'"
                )
                // The quoted keyword is passed again so that exact substring of the tip gets the
                // primary color.
                binding.tvSearchResult.text = TextViewUtils.colorSpan(
                    result,
                    "'${this@CommunitySearchResultFragment.keyword}'",
                    context?.getThemeAttr(R.attr.app_color_primary)?.data ?: R.color.colorPrimary,
                    resources.getDimension(R.dimen.sp14).toInt()
                )
            }
        }
    }

    private fun searchType(refresh: Boolean = false, callBack: () -> Unit) {
        viewModel.viewModelScope.launch {
            // Failure shows the message as a toast, ends the load-more spinner and makes sure the
            // placeholder exists.
            viewModel.communitySearch(keyword, type, refresh, { message ->
                activity?.let { XToastUtils.show(it, message) }
                adapter.loadMoreModule.loadMoreComplete()
                if (!adapter.hasEmptyView()) adapter.setEmptyView(R.layout.layout_place_holder_view)
            })
            // Runs once communitySearch returns, whether the search succeeded or failed.
            callBack()
        }
    }

    fun search(key: String, callback: () -> Unit) {
        this.keyword = key
        searchType(true, callback)
    }
}
