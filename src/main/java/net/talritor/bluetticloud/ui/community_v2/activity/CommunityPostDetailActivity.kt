/*
 * Shows one community topic and its posts in a paged list, and lets the user like, reply to,
 * delete or report them. getDetail asks CommunityTopicViewModel for a page, and the
 * detailsLiveData observer either replaces the list (first page) or appends to it, while
 * hasMoreLiveData switches load-more on or off. The first adapter entry is what the bottom bar and
 * toolbar menu act on, and the adapter calls back into the OnClickRepliesListener methods for
 * individual posts. New replies are written in CommunityPostCreateActivity, and its result is
 * merged into the list locally instead of reloading. Every write action is gated by interaction()
 * and, on success, sets RESULT_OK so the calling screen can tell something changed.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.CommunityDetailItemEmptyBinding
import net.talritor.bluetticloud.databinding.CommunityPostDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityPostDetailAdapter
import net.talritor.bluetticloud.ui.community_v2.adapter.DetailItemEntity
import net.talritor.bluetticloud.ui.community_v2.adapter.OnClickRepliesListener
import net.talritor.bluetticloud.ui.community_v2.bean.AdapterPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.asEntity
import net.talritor.bluetticloud.ui.community_v2.view.CommunityDetailMenuPopup
import net.talritor.bluetticloud.ui.community_v2.view.CommunityReportTopicDialog
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityTopicViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.MenuOptions
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One click handler serves the bottom bar and toolbar buttons, dispatching by view id in onClick,
 * and the adapter reaches the per-post handlers through OnClickRepliesListener.
 */
class CommunityPostDetailActivity : BaseFullActivity(), OnClickRepliesListener, View.OnClickListener {

    private lateinit var binding: CommunityPostDetailActivityBinding
    private val viewModel: CommunityTopicViewModel by viewModel()
    /**
     * Set only by the disUserLiveData observer; interaction() treats a null value or an empty
     * disId as "may not interact".
     */
    private var disUser: CommunityDisUserBean? = null

    /**
     * Filled on the first call to interaction() when still null.
     */
    var user: UserInfo? = null
    /**
     * Read from the "postId" extra in initData; when it is missing, getDetail sends an empty
     * string, report sends -1 and showMenu does nothing.
     */
    private var postId: String? = null
    /**
     * Created on first use, which happens only when getReplies is called with isShowLoading set.
     */
    private val loadingDialog by lazy { BluettiLoadingDialog(this, true) }

    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the activity reaches STARTED. On RESULT_OK it inserts the returned post into the list
     * without fetching the page again.
     */
    private val createActivityStartResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                val data =
                    intent.getParcelableExtra<CommunityPostDetailBean>("data")
                LogUtils.show(data)
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // A present "post_number" selects the reply-to-a-post branch below; otherwise the
                // post is treated as a reply to the topic.
                val postNumber = intent.getStringExtra("post_number")
                // The footer item's reply count is raised in both branches, with null counted as
                // 0, so null becomes 1 and 3 becomes 4.
                val footer = adapter.findFirstFooterItem()
                footer?.data?.let { footerData ->
                    footerData.replies = (footerData.replies ?: 0) + 1
                }
                if (!TextUtils.isEmpty(postNumber)) {
                    // reply to a single post
                    data?.replyUsername = intent.getStringExtra("reply_name")
                    data?.replyAvatarTemplate = intent.getStringExtra("avatar")
                    // Searches from the end, so if several entities share the post number the last
                    // one is taken.
                    val parent = adapter.data.lastOrNull {
                        it.data.post_number == postNumber?.toInt()
                    }
                    // The parent's reply_count grows by one (null becomes 1), and its id is copied
                    // onto the new post as replyPostId before the post is added.
                    parent?.data?.apply {
                        reply_count = (reply_count ?: 0) + 1
                        data?.replyPostId = id.toString()
                        isReplied = true
                    }
                    // Child replies already shown under the parent are cleared through the adapter
                    // before the new post is added.
                    parent?.let { parentEntity ->
                        adapter.clearReplyChildData(parentEntity)
                    }
                    adapter.addContentData(data)
                } else {
                    // reply to the topic
                    adapter.addContentData(data)
                    // Drops footer views such as the empty-state view that initData adds when the
                    // topic had no replies.
                    adapter.removeAllFooterView()
                }
                // Waits until this activity is resumed again after the create screen closes, then
                // delays 100 ms before scrolling so the footer item is placed at the top with
                // offset 0.
                lifecycleScope.launchWhenResumed {
                    delay(100)
                    layoutManager.scrollToPositionWithOffset(
                        adapter.getItemPosition(adapter.findFirstFooterItem()),
                        0
                    )
                }
            }
            // Set for any RESULT_OK return, including one whose intent carries no data.
            setResult(Activity.RESULT_OK)
        }
    }

    lateinit var adapter: CommunityPostDetailAdapter
    override fun initView() {
        binding = CommunityPostDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter receives this activity as its listener and a lambda that re-evaluates
        // interaction() each time it is invoked.
        adapter = CommunityPostDetailAdapter(this) { interaction() }
        // Keeps load-more from firing on its own when the first page does not fill the screen;
        // later pages come only from the listener below.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener { getDetail(false) }
        binding.recyclerView.adapter = adapter
        // The spinner stays on until the first detailsLiveData emission clears it.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener { getDetail(true) }
        binding.toolBar.rightView.setOnClickListener(this)
        // Initial visibility only; initBottomBtn narrows it further with canReport once the first
        // page arrives.
        binding.toolBar.rightView.visibility = if (interaction()) View.VISIBLE else View.GONE
    }

    override fun initData() {
        super.initData()
        // interaction() reads disUser on every call, so gating follows the latest value emitted
        // here.
        disUserLiveData.observe(this) { this.disUser = it }
        postId = intent.getStringExtra("postId")
        // Both branches stop the refresh spinner and finish the load-more state before the content
        // is applied.
        viewModel.detailsLiveData.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.loadMoreModule.loadMoreComplete()
            it?.let {
                // A first page replaces everything. A size of 1 or less means only the topic came
                // back, so the empty-state footer is shown; with 3 entries the footer is removed
                // instead.
                if (it.first) {
                    adapter.setAllContent(it.content)
                    if (it.content.size <= 1) {
                        adapter.setFooterView(CommunityDetailItemEmptyBinding.inflate(layoutInflater).root)
                    } else {
                        adapter.removeAllFooterView()
                    }
                    if (interaction()) {
                        // The first entry of the page configures the bottom bar.
                        initBottomBtn(it.content[0].asEntity())
                    }
                } else {
                    // A later page removes the footer only when it actually brought items.
                    if (it.content.isNotEmpty()) adapter.removeAllFooterView()
                    adapter.addAllContent(it.content)
                }
            }
        }
        viewModel.hasMoreLiveData.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = it
        }
        // Initial load; further pages come from the load-more listener and refreshes from swipe.
        getDetail(true)
    }

    /**
     * Runs in launchWhenResumed, so a request made while the activity is paused waits until it
     * resumes. Success arrives through detailsLiveData; the lambda handles only the error path,
     * showing a toast and finishing load-more.
     */
    private fun getDetail(refresh: Boolean) {
        lifecycleScope.launchWhenResumed {
            viewModel.getPostDetailPage(refresh, postId ?: "") {
                XToastUtils.showError(this@CommunityPostDetailActivity, it)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Own content shows delete and hides like, and anyone else's content shows like with its
     * selected state taken from getActed(). Reply is shown in both cases, and the report button
     * requires both interaction() and canReport.
     */
    private fun initBottomBtn(data: AdapterPostDetailBean) {
        binding.toolBar.rightView.visibility =
            if (interaction() && data.canReport) View.VISIBLE else View.GONE
        if (data.yours == true) {
            binding.ivLike.visibility = View.GONE
            binding.tvLike.visibility = View.GONE
            binding.ivDel.visibility = View.VISIBLE
            binding.tvDel.visibility = View.VISIBLE
            binding.tvDel.setOnClickListener(this)
            binding.ivDel.setOnClickListener(this)
        } else {
            binding.ivDel.visibility = View.GONE
            binding.tvDel.visibility = View.GONE
            binding.ivLike.visibility = View.VISIBLE
            binding.tvLike.visibility = View.VISIBLE
            binding.ivLike.isSelected = data.getActed()
            binding.ivLike.setOnClickListener(this)
            binding.tvLike.setOnClickListener(this)
        }
        // Applied after either branch, so the like icon is disabled whenever canClickLike is
        // false.
        binding.ivLike.isEnabled = data.canClickLike
        binding.tvReply.visibility = View.VISIBLE
        binding.ivReply.visibility = View.VISIBLE
        binding.tvReply.setOnClickListener(this)
        binding.ivReply.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks that CommonUtils.isFastClicked reports within its 500 ms window are dropped.
        if (CommonUtils.isFastClicked(500L)) return
        // Every action here targets adapter.data[0], so nothing happens before the first page has
        // loaded.
        if (adapter.data.isEmpty()) return
        val data = adapter.data[0]
        when (v.id) {
            binding.ivLike.id, binding.tvLike.id -> {
                if (interaction()) like(data.data)
            }
            binding.ivReply.id, binding.tvReply.id -> {
                if (!interaction()) return
                Intent(this, CommunityPostCreateActivity::class.java).let { intent ->
                    intent.putExtra("topic_id", data.data.topic_id?.toString())
                    intent.putExtra("topic_name", data.data.topic_title)
                    createActivityStartResult.launch(intent)
                }
            }
            binding.ivDel.id, binding.tvDel.id -> {
                if (!interaction()) return
                // Deletion is offered only when topic_id is not null, and it removes the whole
                // topic.
                data.data.topic_id?.apply {
                    del(data, true)
                }
            }
            binding.toolBar.rightView.id -> {
                if (!interaction()) return
                showMenu()
            }
            else -> {}
        }
    }

    /**
     * Does nothing while postId is null. The popup has one entry, report, at index 0, and choosing
     * it opens the report dialog after a 100 ms delay.
     */
    private fun showMenu() {
        postId?.let { id ->
            val menu = mutableListOf(
                MenuOptions(
                    getString(R.string.community_post_detail_report),
                    getThemeAttr(R.attr.community_detail_report).resourceId
                )
            )
            CommunityDetailMenuPopup(
                this, menu
            ) {
                when (it) {
                    0 -> {
                        lifecycleScope.launch {
                            delay(100)
                            CommunityReportTopicDialog(
                                this@CommunityPostDetailActivity,
                                getString(R.string.community_post_detail_report_title),
                                arrayOf(
                                    KeyValueBean(
                                        getString(R.string.community_post_detail_report_item_title1),
                                        getString(R.string.community_post_detail_report_item_content1)
                                    ),
                                    KeyValueBean(
                                        getString(R.string.community_post_detail_report_item_title2),
                                        getString(R.string.community_post_detail_report_item_content2)
                                    ),
                                    KeyValueBean(
                                        getString(R.string.community_post_detail_report_item_title3),
                                        getString(R.string.community_post_detail_report_item_content3)
                                    )
                                ).toMutableList()
                            ) { option, msg ->
                                val reason = when (option) {
                                    // The dialog's option index is turned into the reason code
                                    // sent by report: index 0 sends 4, index 1 sends 8, and any
                                    // other index sends 7.
                                    0 -> 4
                                    1 -> 8
                                    else -> 7
                                }
                                report(reason, msg)

                            }.show()
                        }.start()
                    }
                    else -> {

                    }
                }

            }.apply {
                val toolBar = this@CommunityPostDetailActivity.binding.toolBar
                // Anchored to the toolbar and as wide as the screen. The y offset is the toolbar
                // bottom minus 10 dp, for example y 0 and height 56 dp give 46 dp.
                show(
                    toolBar,
                    getScreenWidth(this@CommunityPostDetailActivity),
                    (toolBar.y + toolBar.height - 10.dp).toInt()
                )
            }
        }
    }

    private fun report(reason: Int, msg: String) {
        // A null postId is sent as -1.
        val post = postId?.toInt() ?: -1
        val live = viewModel.report(post, reason, msg)
        // Each call observes a new LiveData. On success the menu button is hidden, so the topic
        // cannot be reported again from this screen.
        live.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.show(this, getString(R.string.community_post_detail_report_success))
                    binding.toolBar.rightView.visibility = View.GONE
                }

                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }


    /**
     * Fetches the replies of one post and tags each with that post's id as replyPostId. The
     * callback runs only on success with non-null data. Errors show a toast, and both outcomes
     * stop the refresh spinner and close the loading dialog if it was shown.
     */
    private fun getReplies(
        id: String,
        isShowLoading: Boolean = false,
        callback: (List<CommunityPostDetailBean>) -> Unit
    ) {
        if (isShowLoading) loadingDialog.show()
        val live = viewModel.getPostReplies(id)
        live.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (isShowLoading) loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { data ->
                        val newData = data.map { item -> item.also { it.replyPostId = id } }
                        callback(newData)
                    }
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this@CommunityPostDetailActivity, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Asks for confirmation first. On confirm, isTopic chooses between deleting the whole topic
     * (removeTopic) and a single post (removePost).
     */
    private fun del(data: DetailItemEntity, isTopic: Boolean) {
        ShowDialogUtils.showCommonDialog(
            this,
            null,
            null,
            0,
            this.getString(R.string.community_posts_delete_confirm_tips),
            0,
            this.getThemeAttr(R.attr.community_detail_del).resourceId
        ) {
            if (isTopic) {
                removeTopic(data.data.topic_id.toString())
            } else {
                removePost(data)
            }
        }
    }

    private fun removeTopic(id: String) {
        val live = viewModel.communityRemoveTopic(id)
        live.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The result is set before leaving, so the previous screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun removePost(data: DetailItemEntity) {
        val liveData = viewModel.communityPostDelete(data.data.id.toString(), true)
        liveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    setResult(Activity.RESULT_OK)
                    // After removal, the empty-state footer is shown when there is no footer item
                    // or its replies count is 0 or less.
                    adapter.clearReplyData(data)
                    val footer = adapter.findFirstFooterItem()
                    val replies = footer?.data?.replies ?: 0
                    if (replies <= 0) {
                        adapter.setFooterView(CommunityDetailItemEmptyBinding.inflate(layoutInflater).root)
                    }

                }
                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Requests the opposite of the icon's current selected state. Only a response marked success
     * flips the icon, applies the returned action summary and re-checks whether liking stays
     * enabled. The footer item then receives the same actions_summary and is redrawn.
     */
    private fun like(data: AdapterPostDetailBean) {
        if (!data.canClickLike) return
        val live = viewModel.like(data.id, !binding.ivLike.isSelected)
        live.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val likeData = it.data
                    if (likeData != null && likeData.success) {
                        binding.ivLike.isSelected = !binding.ivLike.isSelected
                        likeData.actionsSummary?.let { summary ->
                            data.setActionSummary(summary)
                        }
                        binding.ivLike.isEnabled = data.canClickLike
                        setResult(Activity.RESULT_OK)
                        val first = adapter.findFirstFooterItem()
                        first?.data?.actions_summary = data.actions_summary
                        first?.apply { adapter.notifyItemChanged(first) }
                    }
                }
                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Loads the entity's replies with the loading dialog and adds them as its children.
     * callback(true) is reached only on a successful load.
     */
    override fun onClickExpandable(entity: DetailItemEntity, callback: (Boolean) -> Unit) {
        getReplies(entity.data.id.toString(), true) {
            adapter.addReplyChildData(entity, it)
            callback(true)
        }
    }

    /**
     * Sends a like (true); on success the row is redrawn even if no action summary came back.
     */
    override fun onClickLiked(entity: DetailItemEntity) {
        if (!interaction()) return
        viewModel.like(entity.data.id, true).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.actionsSummary?.apply {
                        entity.data.setActionSummary(this)
                    }
                    adapter.notifyItemChanged(entity)
                    setResult(Activity.RESULT_OK)
                }
                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Same as onClickLiked but sends false to remove the like.
     */
    override fun onClickUnLike(entity: DetailItemEntity) {
        if (!interaction()) return
        viewModel.like(entity.data.id, false).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.actionsSummary?.apply {
                        entity.data.setActionSummary(this)
                    }
                    adapter.notifyItemChanged(entity)
                    setResult(Activity.RESULT_OK)
                }
                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Passes the post number, author name, topic id and avatar, and the launcher above handles the
     * returned post.
     */
    override fun onClickReply(entity: DetailItemEntity) {
        if (CommonUtils.isFastClicked(500L)) return
        if (!interaction()) return
        Intent(this, CommunityPostCreateActivity::class.java).let { intent ->
            intent.putExtra("reply_id", entity.data.post_number.toString())
            intent.putExtra("reply_title", entity.data.username)
            intent.putExtra("topic_id", entity.data.topic_id.toString())
            intent.putExtra("avatar", entity.data.avatar_template)
            createActivityStartResult.launch(intent)
        }
    }

    override fun onClickDel(entity: DetailItemEntity) {
        del(entity, false)
    }

    /**
     * Returns true only when disUser has a non-empty disId and BluettiUtils.isChinese() is false.
     * Loading user has no effect on the result.
     */
    private fun interaction(): Boolean {
        if (user == null) user = BluettiUtils.getUserInfo()
        return !TextUtils.isEmpty(disUser?.disId) && !BluettiUtils.isChinese()
    }
}
