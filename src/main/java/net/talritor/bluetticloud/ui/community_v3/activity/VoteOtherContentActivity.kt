/*
 * Shows a paged list of the free-text answers given to one vote option, with a progress bar for
 * that option's share, pull-to-refresh paging, and a button that copies every loaded answer to the
 * clipboard. initPageData reads the vote id, post id and share from the intent extras.
 * initPageView wires up the views and requests page 1. Every request goes through
 * getVoteOtherOptionsList, which observes the view model's result and either replaces or extends
 * contentList and the adapter's data. The refresh listener and the result handler share pageNum,
 * totalPage and contentList.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVoteOtherContentBinding
import net.talritor.bluetticloud.ui.community_v3.adapter.VoteOtherContentAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.VoteOtherModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_network.ApiResult

class VoteOtherContentActivity : BaseCommonActivity<CommunityV3ViewModel, ActivityVoteOtherContentBinding>() {

    private var otherContentAdapter: VoteOtherContentAdapter? = null

    /**
     * Share of votes shown both as otherProgress's value and as tvProportion text, so 45 shows as
     * "45%".
     */
    private var proportion: Int = 0

    /**
     * Page count from the last successful response; it is 0 until a response arrives, or when the
     * response has no data.
     */
    private var totalPage: Int = 0

    private var voteId: String = ""

    private var postId: String = ""

    /**
     * The 1-based page last requested. Bottom pulls move it forward, and a failure of that page
     * moves it back.
     */
    private var pageNum = 1

    /**
     * All answers loaded so far, kept in step with the adapter's list; the copy button reads from
     * it.
     */
    private var contentList = mutableListOf<VoteOtherModel>()

    override fun getLayoutResId(): Int = R.layout.activity_vote_other_content

    override fun initPageView() {
        mViewBinding.run {
            otherProgress.progress = proportion
            tvProportion.text = "$proportion%"

            rvOtherContent.run {
                otherContentAdapter = VoteOtherContentAdapter()
                this@run.adapter = otherContentAdapter
                layoutManager = LinearLayoutManager(context)
            }

            refreshLayout.setOnRefreshListener {
                when (it) {
                    SuperSwipeRefreshLayout.Direction.TOP -> {
                        pageNum = 1
                        getVoteOtherOptionsList(pageNum)
                    }

                    SuperSwipeRefreshLayout.Direction.BOTTOM -> {
                        // Example with totalPage 3: from page 1 a pull asks for page 2; from page
                        // 2 it reaches 3, hides the spinner and loads the last page; any further
                        // pull only hides the spinner.
                        pageNum++
                        when {
                            pageNum < totalPage -> getVoteOtherOptionsList(pageNum)
                            pageNum == totalPage -> {
                                refreshLayout.setRefreshing(false)
                                getVoteOtherOptionsList(pageNum)
                            }
                            else -> refreshLayout.setRefreshing(false)
                        }
                    }

                    else -> {}
                }
            }

            ivCopyContent.setOnClickListener {
                if (contentList.isNotEmpty()) {
                    var content = ""
                    // Each answer is followed by a newline, so answers "a" and "b" give "a\nb\n".
                    for (model in contentList) {
                        content += "${model.otherContent}\n"
                    }
                    val cm = (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                    val mClipData = ClipData.newPlainText("Copied OtherContent", content)
                    cm.setPrimaryClip(mClipData)
                    XToastUtils.showSuccess(
                        this@VoteOtherContentActivity,
                        getString(R.string.partner_copy_success)
                    )
                } else {
                    XToastUtils.showError(
                        this@VoteOtherContentActivity,
                        getString(R.string.v3_community_current_no_content_text)
                    )
                }
            }
        }

        getVoteOtherOptionsList(pageNum)
    }

    private fun getVoteOtherOptionsList(page: Int) {
        val voteOtherOptionsList =
            mViewModel.getVoteOtherOptionsList(
                postId,
                voteId,
                page
            )
        // Each call observes its own result, so the captured page argument, not the current
        // pageNum, decides whether the data replaces or extends the list.
        voteOtherOptionsList.observe(this) {
            if (mViewBinding.refreshLayout.isRefreshing) {
                mViewBinding.refreshLayout.isRefreshing = false
            }

            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    totalPage = data?.totalPages ?: 0

                    data?.content?.run {
                        // An empty page changes nothing, so the list keeps whatever was loaded
                        // before.
                        if (isNotEmpty()) {
                            // Page 1 replaces the whole list and scrolls back to the top, so a top
                            // refresh discards earlier pages.
                            if (page == 1) {
                                contentList.clear()
                                contentList.addAll(this)
                                otherContentAdapter?.setList(contentList)
                                mViewBinding.rvOtherContent.scrollToPosition(0)
                            } else {
                                contentList.addAll(this)
                                // Later pages are appended to contentList and to the adapter's own
                                // data list separately, then the whole list is redrawn.
                                otherContentAdapter?.data?.addAll(this)
                                otherContentAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    mViewBinding.tvHasNum.text =
                        getString(
                            R.string.v3_community_valid_option_content_text,
                            data?.totalElements.toString()
                        )

                    // The empty view shows only when nothing at all has been loaded.
                    mViewBinding.viewEmptyData.isVisible = contentList.isEmpty()
                }

                is ApiResult.Error -> {
                    // Rolls pageNum back only when the failed page is still the latest one
                    // requested, so the next bottom pull asks for it again; for example, if page 3
                    // fails, pageNum drops to 2 and the next pull retries page 3.
                    if (page > 1 && page == pageNum) {
                        pageNum = page - 1
                    }
                    XToastUtils.showError(
                        this@VoteOtherContentActivity,
                        "${it.exception.msg}"
                    )
                }

                else -> {}
            }
        }
    }

    override fun initPageData() {
        // A missing id becomes the text "null", and a missing proportion becomes 0.
        voteId = intent.getStringExtra("voteId")?.toString() ?: "null"
        postId = intent.getStringExtra("postId")?.toString() ?: "null"
        proportion = intent.getIntExtra("proportion", 0)
    }
}
