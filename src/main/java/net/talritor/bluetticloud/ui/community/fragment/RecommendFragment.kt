/*
 * Builds a community feed screen with four parts: a banner carousel, a horizontal row of users, a
 * horizontal row of hot posts and a paged vertical list of recommended posts. initData resets the
 * page counter to 1 and sends one view-model request for each part. Swipe-to-refresh runs initData
 * again, and scrolling the outer scroll view to its end requests the next recommended page, which
 * is appended. Tapping a post in either list opens the detail screen through the shared launcher
 * `start`, which writes the returned bean back into the matching adapter. Like taps go through
 * addMoveThumb.
 */
package net.talritor.bluetticloud.ui.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.indicator.CircleIndicator
import java.io.Serializable
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.bus.LocalBroadcast
import net.talritor.bluetticloud.bus.LocalBroadcastReceiver
import net.talritor.bluetticloud.common.BaseFrag
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CommunityRecommendFragmentBinding
import net.talritor.bluetticloud.ui.community.activity.ActCommunityPostPt
import net.talritor.bluetticloud.ui.community.activity.MomentsWebViewActivity
import net.talritor.bluetticloud.ui.community.activity.PersonMomentsActivity
import net.talritor.bluetticloud.ui.community.adapter.ImageAdapter
import net.talritor.bluetticloud.ui.community.adapter.MomentsAdapterbg
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.bean.InvitationsBean
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.ActivityUtil
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendFragment : BaseFrag(R.layout.community_recommend_fragment),
    View.OnClickListener, LocalBroadcastReceiver {
    /**
     * Assigned in onViewCreated, so no view access may happen before that callback.
     */
    private lateinit var binding: CommunityRecommendFragmentBinding

    val viewModel: ModelCommunity by viewModel()
    /**
     * The same array is passed to both register and unregister, so both calls cover the same
     * actions.
     */
    private val actions = arrayOf(
        "bluetti.ATTENTION"
    )
    /**
     * One-based page index for recommend(). Page 1 replaces the list and any higher page appends
     * to it; initData resets it and the scroll listener increments it.
     */
    private var pageNumber = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base call, so any overridden hook run from that call
        // can already reach the views.
        binding = CommunityRecommendFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcast.getInstance().registerBroadcast(this, actions)
    }

    override fun onClick(v: View) {}

    override fun initView(v: View) {
        // The button starts hidden, but its click listener is still attached in case it is shown
        // later.
        binding.imgFloat.visibility = View.GONE
        binding.imgFloat.setOnClickListener {
            ActivityUtil.startActivity(BaseApp.getContext(), ActCommunityPostPt::class.java)
        }
        // The b callback forwards a like tap with its bean and view. itemClick passes the bean and
        // its adapter position to the detail screen, which sends the position back.
        momentsAdapter = MomentsAdapterbg(activity as Activity,
            b = { b, view ->
                addMoveThumb(b, view)
            },
            itemClick = { bean, pos ->
                var intent: Intent
                intent = Intent(context, MomentsWebViewActivity::class.java)
                intent.putExtra("bean", bean as Serializable)
                intent.putExtra("position", pos)
                start.launch(intent)
            })
        binding.ryView.adapter = momentsAdapter
        binding.ryView.animation = null
        binding.swipeRefreshLy.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLy.setOnRefreshListener {
            initData()
        }
        // Scroll listener on the outer NestedScrollView that loads more posts when the end is
        // reached.
        binding.nsView.setOnScrollChangeListener { view: androidx.core.widget.NestedScrollView?, _, scY, _, _ ->         //判断滚动到底部
            if (view != null) {
                // This is true only when scrollY exactly equals content height minus viewport
                // height. For example, 3000 px of content in a 1000 px view reaches the end at scY
                // 2000. Each arrival there requests one more page.
                if (scY == view.getChildAt(0).measuredHeight - view.measuredHeight) {

                    pageNumber++
                    LogUtils.show("loadMore", pageNumber)
                    recommend()
                }
            }
        }
    }


    /**
     * Also used as the swipe-to-refresh handler; the banner callback clears the refresh spinner.
     */
    override fun initData() {
        pageNumber = 1
        requestBanner()
        hotUser()
        hot()
        recommend()
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. The result code decides the list:
     * RESULT_CODE updates the recommended list and HOT_RESULT_CODE updates the hot list.
     */
    val start: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val pos: Int
        val invitationBean: InvitationBean?
        if (it.resultCode == MomentsWebViewActivity.RESULT_CODE) {
            LogUtils.show("RESULT_CODE 101")
            // The position is the one this fragment put in the launch Intent and got back; it
            // falls back to 0 only when the result carries no Intent.
            pos = it.data?.getIntExtra("position", -1) ?: 0
            invitationBean = it.data?.getSerializableExtra("bean") as InvitationBean?
            if (invitationBean != null) {
                // The item is replaced only when a bean comes back, but the row is rebound either
                // way.
                momentsAdapter.datas.set(pos, invitationBean)
            }
            momentsAdapter.notifyItemChanged(pos)
        } else if (it.resultCode == MomentsWebViewActivity.HOT_RESULT_CODE) {
            LogUtils.show("HOT_RESULT_CODE 102")
            pos = it.data?.getIntExtra("position", -1) ?: 0
            invitationBean = it.data?.getSerializableExtra("bean") as InvitationBean?
            if (invitationBean != null) {
                hotAdapter.data.set(pos, invitationBean)
            }
            hotAdapter.notifyItemChanged(pos)
        }
    }

    lateinit var momentsAdapter: MomentsAdapterbg
    /**
     * Set only when hot() gets a successful non-null result; a HOT_RESULT_CODE result depends on
     * that having happened.
     */
    lateinit var hotAdapter: HotAdapter
    private fun recommend() {
        // Every call observes a newly returned LiveData with the view lifecycle, so observers end
        // when the view is destroyed.
        viewModel.recommend(BeanQstFollowers(null, pageNumber, 1, null)).observe(viewLifecycleOwner, {
            if (it is ApiResult.Success<InvitationsBean>) {
                (binding.ryView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                it.data?.let { resp ->
                    if (pageNumber == 1) {
                        momentsAdapter.datas.clear()
                        momentsAdapter.datas.addAll(resp.content)
                        momentsAdapter.notifyDataSetChanged()
                    } else {
                        momentsAdapter.datas.addAll(resp.content)
                        momentsAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

    }

    /**
     * 点赞
     */
    private fun addMoveThumb(data: InvitationBean, v: View) {
        // receiving is the opposite of the view's selected state: an unselected view asks to add a
        // like, and a selected one asks to remove it.
        viewModel.give(
            BeanThumb(
                postId = data.postId,
                receiving = !v.isSelected
            )
        ).observe(this, Observer {
            if (it is ApiResult.Success) {
                val tv = v as TextView
                // The server value picks the branch. 0 or 1 applies a like only if the view is not
                // yet selected; -1 removes it; null or any other value changes nothing. Example:
                // thumbQty "5" with text "5" becomes "6" and "6".
                val integer = it?.data?.value ?: null
                when (integer) {
                    0, 1 -> if (!tv.isSelected) {
                        tv.isSelected = true
                        data.thumbByUser = true;
                        data.thumbQty = (Integer.parseInt(data.thumbQty) + 1).toString();
                        tv.text = (tv.text.toString().toInt() + 1).toString()

                    }
                    -1 -> {
                        tv.isSelected = false
                        data.thumbByUser = false;
                        data.thumbQty = (Integer.parseInt(data.thumbQty) - 1).toString();
                        // The displayed count never goes below 0; thumbQty is decremented without
                        // that check.
                        tv.text = (if (tv.text.toString().toInt() != 0)
                            tv.text.toString().toInt() - 1 else 0).toString()
                    }
                }
            }
        })
    }

    private fun hot() {
        // The layout manager is set again on every call, including each refresh.
        binding.rvHot.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewModel.pageHot().observe(viewLifecycleOwner, { result ->
            if (result is ApiResult.Success) {
                result.data?.let { list ->
                    (binding.rvHot.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    binding.clHot.visibility = View.VISIBLE
                    // A new adapter is built on each success from the returned list, replacing the
                    // previous one.
                    hotAdapter = HotAdapter(R.layout.cm_sub_imagetopic, list as MutableList<InvitationBean>)
                    hotAdapter.setOnItemClickListener { adapter, view, position ->
                        start.launch(
                            Intent(
                                context,
                                MomentsWebViewActivity::class.java
                            ).apply {
                                // The bean is read from this result's list at the clicked
                                // position. The "ishot" extra tells the detail screen the post
                                // came from the hot row.
                                val invitationBean = result.data?.get(position)
                                putExtra("bean", invitationBean as Serializable?)
                                putExtra("position", position)
                                putExtra("ishot", "true") //区分模块
                            })
                    }
                    binding.rvHot.adapter = hotAdapter
                }
            }
        })
    }

    /**
     * 请求轮播图
     */
    private fun requestBanner() {
        viewModel.bannerList().observe(viewLifecycleOwner, {
            // The refresh spinner stops when the banner request finishes, whether it succeeded or
            // failed.
            binding.swipeRefreshLy.isRefreshing = false
            when (it) {
                is ApiResult.Error -> {
                    binding.banner.visibility = View.GONE
                }
                is ApiResult.Success -> {
                    it.data?.let { informationBeans ->
                        binding.banner.visibility = if (informationBeans.isEmpty()) View.GONE else View.VISIBLE
                        binding.banner.setAdapter(ImageAdapter(informationBeans))
                            .addBannerLifecycleObserver(this)
                            .setIndicator(CircleIndicator(requireContext()))
                    }
                }
            }

        })
    }

    private fun hotUser() {
        binding.rvHotUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Results go to HotUserAdapter; an empty content list hides the row.
        viewModel.userFollowers(BeanQstFollowers(null, 0, 3, null)).observe(viewLifecycleOwner, { it1 ->
            if (it1 is ApiResult.Success) {
                it1.data?.let {
                    if (it.content.size > 0) {
                        binding.rvHotUser.visibility = View.VISIBLE
                        binding.rvHotUser.adapter = HotUserAdapter(R.layout.cm_sub_imageicon, it.content)
                    } else {
                        binding.rvHotUser.visibility = View.GONE
                    }
                }
            }
        })
    }


    override fun onReceive(broadcastName: String, obj: Any?) {}

    /**
     * Unregisters the same actions that onViewCreated registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcast.getInstance().unRegisterBroadcast(this, actions)
    }


    class HotAdapter(layoutResId: Int, data: MutableList<InvitationBean>) :
        BaseQuickAdapter<InvitationBean, BaseViewHolder>(layoutResId, data) {

        /**
         * Each field is set only when it is non-null, so a recycled row whose field is null keeps
         * its previous text. The image falls back to the default mipmap.
         */
        override fun convert(holder: BaseViewHolder, item: InvitationBean) {
            item.topicGroup?.name?.let { holder.getView<TextView>(R.id.tv_topic_group).text = it }
            item.topic?.name?.let { holder.getView<TextView>(R.id.tv_topic_name).text = "# $it" }
            item.thumbQty?.let { holder.getView<TextView>(R.id.tvThump).text = it }
            holder.getView<ImageView>(R.id.imgIcon).bluettiLoadUrl(item.topic?.imageUrl, R.mipmap.bluetti_cm_default)
        }

    }

    /**
     * 热门用户
     */
    class HotUserAdapter(layoutResId: Int, data: MutableList<BeanFlowwerUser>) :
        BaseQuickAdapter<BeanFlowwerUser, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds name, avatar and badge for one user and opens that user's page when the avatar is
         * tapped.
         */
        override fun convert(holder: BaseViewHolder, item: BeanFlowwerUser) {
            item.otherUser.nickName?.let { holder.getView<TextView>(R.id.tvName).text = it }
            if (item.otherUser.avatar != null)
                holder.getView<ImageView>(R.id.imgIcon).bluettiLoadAvatar(item.otherUser.avatar)
            // identity values 11 and 99 show the certification badge; any other value hides it.
            if (item.otherUser.identity == 11 || item.otherUser.identity == 99) holder.getView<ImageView>(R.id.iv_certification).visibility = View.VISIBLE else holder.getView<ImageView>(R.id.iv_certification).visibility = View.GONE
            //跳转个人主页
            holder.getView<ImageView>(R.id.imgIcon).setOnClickListener {
                // Opens the personal page of the user shown in this row.
                PersonMomentsActivity.startActFollow(item.otherUser.uid)
            }
        }

    }
}
