/*
 * Shows a swipe-refreshable list of users who follow the current user or whom the current user
 * follows, picked by the type in the BeanActFollow intent extra. initView builds the list and
 * adapter, then initData loads the first page through requestData. Tapping a row's follow control
 * calls followUser, which sends a subscribe or unsubscribe request and then updates that item's
 * relationship in place. The companion object builds the intent that carries the extra every other
 * step reads.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonListActivityBinding
import net.talritor.bluetticloud.ui.community.bean.BeanActFollow
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.bluetticloud.ui.community.bean.SubscribeBean
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.bluetticloud.widget.RecyclerViewDecoration
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActCommutityFollow : BaseFullActivity() {
    val viewModel by viewModel<ModelCommunity>()
    val context by lazy { this }
    private lateinit var binding: CommonListActivityBinding

    lateinit var mAdapter: CommunityFollowAdapter


    override fun initView() {
        binding = CommonListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner starts on and is cleared only inside the data observers, so it stays on
            // if the extra is missing and nothing is requested.
            isRefreshing = true
            // The listener reads mAdapter only when it fires, so it is fine that mAdapter is
            // assigned further down.
            setOnRefreshListener {
                binding.rvContent.adapter = mAdapter
                requestData()
            }
        }

        binding.rvContent.addItemDecoration(
            RecyclerViewDecoration(
                this,
                0
            )
        )

        intent?.getParcelableExtra<BeanActFollow>(BEANACTFOLLOW)?.let {
            // Only FOLLOWERS gets the followers title; any other type, including one requestData
            // does not handle, gets the following title.
            if (it.type == FOLLOWERS) {
                binding.titleBar.setTitle(R.string.community_my_followers)
            } else {
                binding.titleBar.setTitle(R.string.community_my_following)
            }
        }

        mAdapter = CommunityFollowAdapter(
            this,
            { holder, view, position ->
                var item = mAdapter.currentList?.get(position) as BeanFlowwerUser
                followUser(item, position)
            },
            {
                // Opens the moments page of the row's other user. If the lookup returns null,
                // toString yields the text "null" instead of failing.
                PersonMomentsActivity.startActFollow(
                    mAdapter.currentList?.get(it)?.otherUser?.uid.toString(),
                )
            },
        )
        binding.rvContent.adapter = mAdapter


    }

    override fun initData() {
        super.initData()

        requestData()

    }

    /**
     * Clears the spinner only when it is showing, so calling this after every response is
     * harmless.
     */
    private fun closeRefreshView() {
        binding.swipeRefreshLayout.apply {
            if (isRefreshing) {
                setRefreshing(false)
            }
        }
    }

    private fun requestData() {
        intent?.getParcelableExtra<BeanActFollow>(BEANACTFOLLOW)?.let {
            // Types 2 and 3 each load their own page from the view model. Any other type loads
            // nothing.
            when (it.type) {
                FOLLOWERS -> {
                    viewModel.followMePage().observe(this, {
                        closeRefreshView()
                        it?.let {
                            mAdapter.submitList(it)
                        }

                    })
                }
                FOLLOWERING -> {
                    viewModel.myFollowersPage().observe(this, {
                        closeRefreshView()
                        it?.let {
                            mAdapter.submitList(it)
                        }
                    })
                }
            }
        }


    }

    private fun followUser(item: BeanFlowwerUser, itemPosition: Int) {
        // relationship works as a two-bit state: 1 is set when the current user follows the other
        // user, and 2 appears to mark being followed back. Following adds 1 and unfollowing
        // removes it, so on success 2 becomes 3, and 3 becomes 2 again.
        when (item.relationship) {
            0, 2 -> {
                viewModel.userFollower(SubscribeBean(true, item.otherUser.uid))
                    .observe(this, {
                        when (it) {
                            is ApiResult.Success -> {
                                val result = it.data
                                toast(R.string.community_follow_success)
                                // The item is changed in place instead of submitting a new list,
                                // so the row has to be refreshed by position below.
                                if (item.relationship == 2) {
                                    item.relationship = 3
                                } else if (item.relationship == 0) {
                                    item.relationship = 1
                                }
                                mAdapter.notifyItemChanged(itemPosition)
                            }
                            is ApiResult.Error -> {
                                // A follow failure shows the server's message, while an unfollow
                                // failure below shows a fixed string for any result that is not
                                // Success.
                                val errorMsg = it.exception.msg.toString()
                                toast(errorMsg)
                            }
                        }

                    })
            }
            1, 3 -> {
                viewModel.userFollower(SubscribeBean(false, item.otherUser.uid))
                    .observe(this, {
                        when (it) {
                            is ApiResult.Success -> {
                                toast(R.string.community_follow_cancel_success)
                                if (item.relationship == 3) {
                                    item.relationship = 2
                                } else if (item.relationship == 1) {
                                    item.relationship = 0
                                }
                                mAdapter.notifyItemChanged(itemPosition)
                            }
                            else -> {
                                toast(R.string.community_follow_cancel_failed)
                            }
                        }

                    })
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * This is the intent extra key that both starters write and that initView and requestData
         * read back.
         */
        const val BEANACTFOLLOW = "BeanActFollow"

        const val FOLLOWERS = 2
        const val FOLLOWERING = 3


        /**
         * Starts the screen directly. createStartIntent below returns the same intent so callers
         * can launch it themselves.
         */
        fun startActFollow(type: BeanActFollow, context: Context) {
            val mIntent = Intent(context, ActCommutityFollow::class.java)
                .putExtra(BEANACTFOLLOW, type)
            context.startActivity(mIntent)

        }

        fun createStartIntent(
            type: BeanActFollow,
            co: Context
        ): Intent {
            return Intent(
                co,
                ActCommutityFollow::class.java
            ).putExtra(BEANACTFOLLOW, type)
        }
    }
}
