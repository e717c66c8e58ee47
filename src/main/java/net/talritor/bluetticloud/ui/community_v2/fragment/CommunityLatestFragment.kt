/*
 * Shows a paged, refreshable list of community posts from CommunityHomeViewModel. Pull-to-refresh
 * reloads from the first page, and the adapter's load-more appends pages. Post lists and the
 * has-more flag arrive through LiveData observed in initData, which then requests the first page.
 * Both the detail screen and the create screen open through one result launcher, and a RESULT_OK
 * return from either reloads from the first page.
 */
package net.talritor.bluetticloud.ui.community_v2.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityLatestFragmentBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityPostCreateActivity
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityPostAdapter
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityHomeViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityLatestFragment : Fragment(R.layout.community_latest_fragment) {
    private val viewModel: CommunityHomeViewModel by viewModel()
    private lateinit var binding: CommunityLatestFragmentBinding
    private lateinit var detailAdapter: CommunityPostAdapter
    private var disUser: CommunityDisUserBean? = null

    /**
     * Registered as a field initializer, so it exists before the fragment reaches the started
     * state, as the Activity Result API requires.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                posts(true)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding must be assigned before initView and initData, which both use it.
        binding = CommunityLatestFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        detailAdapter = CommunityPostAdapter(false, arrayListOf()) { gotoDetail(it) }
        detailAdapter.loadMoreModule.apply {
            // Stops load-more from firing when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener { posts() }
        }
        binding.recyclerView.adapter = detailAdapter

        //禁掉父布局的滑动事件拦截，由RecyclerView消费
        binding.recyclerView.setOnTouchListener { v, e ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves normal scrolling to the RecyclerView.
            return@setOnTouchListener false
        }

        binding.swipeRefreshLy.apply {
            setOnRefreshListener {
                posts(true)
            }
            // The spinner shows at once because initData requests the first page. Either the posts
            // observer or the error callback clears it.
            isRefreshing = true
        }

    }

    /**
     * disUser stays null until disUserLiveData emits, so until then this returns false and the
     * button is hidden.
     */
    private fun canUseDis() = !TextUtils.isEmpty(disUser?.disId) && !BluettiUtils.isChinese()

    override fun onResume() {
        super.onResume()
        //如果有disId且非中文环境，显示创建贴子按钮
        binding.addPost.visibility = if (canUseDis()) {
            binding.addPost.setOnClickListener {
                // Ignores taps within 500 ms of the previous one, so the create screen is not
                // launched twice.
                if (CommonUtils.isFastClicked(500L)) return@setOnClickListener
                activityResult.launch(
                    Intent(
                        activity,
                        CommunityPostCreateActivity::class.java
                    )
                )
            }
            View.VISIBLE
        } else View.GONE
    }

    private fun gotoDetail(item: CommunityPostBean) {
        activityResult.launch(
            Intent(
                activity,
                CommunityPostDetailActivity::class.java
            ).apply { putExtra("postId", item.id) })
    }

    fun initData() {
        viewModel.postsLiveData.observe(viewLifecycleOwner, { posts ->
            binding.swipeRefreshLy.isRefreshing = false
            detailAdapter.loadMoreModule.loadMoreComplete()
            // setList replaces the adapter's contents with the emitted list.
            detailAdapter.setList(posts)

            if (!detailAdapter.hasEmptyView()) {
                // The placeholder is set only after the first result, so it never shows before any
                // data has loaded.
                detailAdapter.setEmptyView(R.layout.layout_place_holder_view)
            }
        })

        viewModel.hasMoreLiveData.observe(viewLifecycleOwner, {
            // When this is false, load-more is disabled and reaching the end no longer calls
            // posts().
            detailAdapter.loadMoreModule.isEnableLoadMore = it
        })

        // Only caches the user. The button's visibility is re-evaluated in onResume.
        disUserLiveData.observe(viewLifecycleOwner, { user ->
            disUser = user
        })

        posts(true)
    }

    private fun posts(refresh: Boolean = false) {
        // The request waits until the fragment is resumed, so a reload triggered by a returning
        // activity runs once this fragment is back in front.
        lifecycleScope.launchWhenResumed {
            // On error, the indicators and placeholder are handled as on success. The toast shows
            // only while an activity is attached.
            viewModel.getPostList(refresh = refresh, err = {
                binding.swipeRefreshLy.isRefreshing = false
                activity?.let { context -> XToastUtils.showError(context, it) }
                detailAdapter.loadMoreModule.loadMoreComplete()
                if (!detailAdapter.hasEmptyView()) {
                    detailAdapter.setEmptyView(R.layout.layout_place_holder_view)
                }
            })
        }
    }
}
