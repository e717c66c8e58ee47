/*
 * Shows one community topic's posts in a paged, refreshable list, with a header naming the topic
 * and, when one is passed, its parent topic. initView builds the adapter and its listeners, and
 * initData then reads the topic extras from the launching intent, attaches LiveData observers to
 * binding and detailAdapter and starts the first refresh. getPosts asks the view model for a page,
 * and results come back through postsLiveData, hasMoreLiveData and postNumLiveData rather than as
 * return values. Coming back from post details or post creation with RESULT_OK reloads from the
 * first page.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityTopicDetailsActivityBinding
import net.talritor.bluetticloud.databinding.CommunityTopicDetailsHeadBinding
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityPostAdapter
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityTopicViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityTopicDetailsActivity : BaseFullActivity() {

    private lateinit var binding: CommunityTopicDetailsActivityBinding
    lateinit var detailAdapter: CommunityPostAdapter
    private var disUser: CommunityDisUserBean? = null
    private val viewModel: CommunityTopicViewModel by viewModel()
    private var id: String = ""
    private var topic: String? = null
    private var parentId:String = ""
    private var parentTopic:String? = null
    private var parentSlug:String? = null
    private var slug:String? = null

    /**
     * One launcher serves both the post-detail and post-create screens; any RESULT_OK reply
     * triggers a full refresh, and other results leave the list as it is.
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            getPosts(true)
        }
    }

    override fun initView() {
        super.initView()
        binding = CommunityTopicDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        detailAdapter = CommunityPostAdapter(true, arrayListOf()) { gotoDetail(it) }
        // Load-more is not triggered while the first page does not fill the screen; each later
        // trigger calls getPosts with refresh false to fetch the next page.
        detailAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        detailAdapter.loadMoreModule.setOnLoadMoreListener { getPosts() }
        binding.recyclerView.adapter = detailAdapter
        binding.swipeRefreshLy.setOnRefreshListener { getPosts(true) }
        // The spinner shows before any data arrives and is cleared when postsLiveData delivers.
        binding.swipeRefreshLy.isRefreshing = true
        binding.addPost.setOnClickListener { goPublish() }
    }

    /**
     * 前往帖子详情
     */
    private fun gotoDetail(item:CommunityPostBean) {
        val intent = Intent(this, CommunityPostDetailActivity::class.java)
        intent.putExtra("postId", item.id)
        activityResult.launch(intent)
    }

    override fun initData() {
        super.initData()
        // The add-post button follows every disUser update, so it can appear or disappear after
        // the page is built.
        disUserLiveData.observe(this) {
            this.disUser = it
            binding.addPost.isVisible = canUse()
        }
        // Missing id extras fall back to an empty string, while titles and slugs stay null.
        id = intent.getStringExtra("topicId") ?: ""
        topic = intent.getStringExtra("topicTitle")
        parentId = intent.getStringExtra("parentId") ?: ""
        parentTopic = intent.getStringExtra("parentTitle")
        parentSlug = intent.getStringExtra("parentSlug")
        slug = intent.getStringExtra("slug")
        binding.toolBar.setTitle(topic)
        val commonView = CommunityTopicDetailsHeadBinding.inflate(layoutInflater)
        // With a parent, for example parentTitle "Solar" and topicTitle "Panels", the labels read
        // "Solar" and "#Panels"; without a parent only "Panels" appears and the second label keeps
        // its layout visibility.
        commonView.tvTopic.text = parentTopic ?: topic
        if(parentTopic != null) {
            commonView.tvTopicSecond.text = "#${topic}"
            commonView.tvTopicSecond.visibility = View.VISIBLE
        }
        detailAdapter.setHeaderView(commonView.root)
        // Each delivery replaces the whole list via setList, ends both the swipe spinner and
        // load-more, and installs the placeholder empty view only once.
        viewModel.postsLiveData.observe(this) {
            binding.swipeRefreshLy.isRefreshing = false
            detailAdapter.loadMoreModule.loadMoreComplete()
            detailAdapter.setList(it)
            if (!detailAdapter.hasEmptyView()) {
                detailAdapter.setEmptyView(R.layout.layout_place_holder_view)
            }
        }
        viewModel.hasMoreLiveData.observe(this) {
            detailAdapter.loadMoreModule.isEnableLoadMore = it
        }
        viewModel.postNumLiveData.observe(this) {
            commonView.tvPostNum.text = it.toString()
        }
        getPosts(true)
    }

    /**
     * refresh true asks for the first page and the default false asks for the next one;
     * launchWhenResumed holds the request until the activity is resumed.
     */
    private fun getPosts(refresh: Boolean = false) {
        lifecycleScope.launchWhenResumed {
            // Null slugs are sent as empty strings; the lambda runs only on failure and receives
            // the message shown in the toast.
            viewModel.getTopicPostPage(refresh, id, slug?: "",parentSlug?: "") {
                XToastUtils.showError(this@CommunityTopicDetailsActivity, it)
                detailAdapter.loadMoreModule.loadMoreComplete()
                if (!detailAdapter.hasEmptyView()) {
                    detailAdapter.setEmptyView(R.layout.layout_place_holder_view)
                }
            }
        }
    }


    private fun goPublish() {
        val intent = Intent(this, CommunityPostCreateActivity::class.java)
        activityResult.launch(intent)
    }

    /**
     * 是否可发帖
     */
    private fun canUse(): Boolean {
        // True only when disUser has a non-empty disId and BluettiUtils.isChinese() returns false;
        // a null disUser counts as an empty disId.
        return !TextUtils.isEmpty(disUser?.disId) && !BluettiUtils.isChinese()
    }
}
