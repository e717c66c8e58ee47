/*
 * Shows one user's community profile header and a paged list of their posts, and lets the viewer
 * follow or unfollow that user, like posts and open a post detail screen. initView builds the
 * adapter and views, then loadData registers for the CM_DETAIL_DATA broadcast and calls
 * requestData, which fetches one page for userId and pageNumber. The page-1 response is kept in
 * headerData and broadcast, and onReceive fills the header through userInfoSet only when the
 * payload is that same object. The relationship field drives the follow button, and the on-screen
 * counters are changed locally after each action rather than fetched again.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.io.Serializable
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.bus.LocalBroadcast
import net.talritor.bluetticloud.bus.LocalBroadcastReceiver
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.databinding.ActCmDetailsBinding
import net.talritor.bluetticloud.ui.community.adapter.MomentsAdapterbg
import net.talritor.bluetticloud.ui.community.bean.BeanActFollow
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.bean.BeanQspListByUserId
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.bean.SubscribeBean
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.bluetticloud.ui.community.widget.UnfollowDialog
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.ActivityUtil
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own receiver for the CM_DETAIL_DATA broadcast and as the click listener for the
 * header's follow, followers and following views.
 */
class PersonMomentsActivity : BaseFullActivity(), LocalBroadcastReceiver, View.OnClickListener {
    companion object {
        const val CM_DETAIL_DATA = "cm.detail.data"
        const val DATA = "ActCommutityDetails"
        /**
         * Uses the application context, so it relies on the overload below adding
         * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
         * non-Activity context.
         */
        fun startActFollow(userId: String) {
            startActFollow(userId, BaseApp.getContext())
        }
        /**
         * The parameter named type carries a user id; initView reads it back from the DATA extra
         * as userId.
         */
        fun startActFollow(type: String, context: Context) {
            val intent = Intent(context, PersonMomentsActivity::class.java)
            intent.putExtra(DATA, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    val viewModel : ModelCommunity by viewModel()
    /**
     * The only broadcast name this screen registers in loadData and unregisters in onDestroy.
     */
    private val actions = arrayOf(CM_DETAIL_DATA)
    lateinit var mAdapter: MomentsAdapterbg
    /**
     * One-based page index: it is reset to 1 by pull-to-refresh and by onResume after a
     * follow-list tap, and raised by 1 each time the scroll view reaches the bottom.
     */
    var pageNumber = 1
    /**
     * Set when the followers or following counter is tapped; the next onResume reloads page 1 once
     * and then clears it.
     */
    var isRefresh=false
    /**
     * Relationship code: 0 and 2 show the Follow button, 1 shows Following and 3 shows Friend;
     * followUser and the unfollow dialog move between these values.
     */
    var relationship=0
    var userId = ""
    var nickName = ""
    var avatar = ""
    var identity: Int?=0
    var followerQty: String? = ""
    /**
     * Holds the page-1 response object so that onReceive can compare by identity and ignore
     * CM_DETAIL_DATA payloads sent by other instances of this screen.
     */
    private var headerData: Any? = null
    lateinit var binding: ActCmDetailsBinding
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    val start: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == MomentsWebViewActivity.RESULT_CODE) {
                //点赞返回更新
                val position = result.data?.getIntExtra("position", -1) ?: 0
                // The detail screen returns the post with updated like fields, and these are
                // copied onto the adapter's item at the returned position.
                val info: InvitationBean? = result.data?.getSerializableExtra("bean") as InvitationBean?
                val item = mAdapter.datas?.get(position)
                if (item != null && info != null) {
                    item.thumbQty = info.thumbQty
                    item.thumbByUser = info.thumbByUser
                }
                // Redraws only the affected row; change animations are turned off in initView, so
                // the row does not flash.
                mAdapter.notifyItemChanged(position)
            } else if (result.resultCode == MomentsWebViewActivity.REMOVE_RESULT_CODE) {
                //删除后返回刷新
                var posts = binding.tvPostNumber.text.toString().toInt() - 1
                // The post counter is read back from its own text and floored at zero: "3" becomes
                // "2", and "0" would give -1, which is shown as "0".
                binding.tvPostNumber.text = if (posts >= 0) posts.toString() else "0"
                val position = result.data?.getIntExtra("position",-1)
                // Removes the deleted post at the position the detail screen returned, then
                // redraws the whole list.
                val bean = position?.let { mAdapter.datas.removeAt(it) }
                mAdapter.notifyDataSetChanged()
            }
        }

    override fun initView() {
        // Created before the binding: a like tap is routed to addMoveThumb, and an item tap opens
        // MomentsWebViewActivity through the start launcher with the post and its position, so its
        // result comes back into the handler above.
        mAdapter = MomentsAdapterbg(this,
            { b, v -> addMoveThumb(b, v) },
            { t, p ->
                start.launch(
                    Intent(this, MomentsWebViewActivity::class.java).apply {
                        putExtra("bean", t as Serializable?)
                        putExtra("position", p)
                        putExtra("isPersonMoments", true)
                    }
                )
            }, intent.getStringExtra(DATA)?.toString() ?: "null", true,true)
        LogUtils.show("uid "+intent.getStringExtra(DATA))
        binding = ActCmDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headTopView.getRightView().setOnClickListener(this)
        binding.ryView.adapter=mAdapter
        binding.followers.setOnClickListener(this)
        binding.following.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        // When the DATA extra is absent, userId becomes the literal text "null", and requestData
        // sends that value.
        userId = intent.getStringExtra(DATA)?.toString() ?: "null"
        // The floating button opens ActCommunityPostPt; userInfoSet makes it visible only when the
        // profile belongs to the signed-in user.
        binding.imgFloat.setOnClickListener {
            ActivityUtil.startActivity(BaseApp.getContext(),ActCommunityPostPt::class.java)
        }
        var itemAnimator: RecyclerView.ItemAnimator? = binding.ryView.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.srl.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh goes back to page 1 and reattaches the adapter; it calls requestData
        // directly, so the receiver is not registered again.
        binding.srl.setOnRefreshListener {
            pageNumber=1
            binding.ryView.adapter=mAdapter
            requestData()
        }
        binding.nsView.setOnScrollChangeListener { v: NestedScrollView?,  scrollX: Int, scrollY: Int, oldScrollX: Int,  oldScrollY: Int ->
            if (v != null) {
                // load the next page once scrolled to the bottom
                if (scrollY==v.getChildAt(0).measuredHeight-v.measuredHeight) {
                    pageNumber += 1
                    LogUtils.show("loadMore",pageNumber)
                    loadData()
                }
            }
        }
        // Initial load of page 1; loadData is also the path used by load-more and by onResume.
        loadData()
    }

    fun loadData() {
        // Registers the receiver before each request, so the page-1 broadcast sent from
        // requestData has a listener.
        LocalBroadcast.getInstance().registerBroadcast(this, actions)
        //请求列表
        requestData()
    }

    private fun userInfoSet(beandata: BeanQspListByUserId) {
        // On the user's own profile the follow button is hidden and the floating button is shown.
        if (userId == BluettiUtils.getUserId()){
            binding.tvFollow.visibility = View.GONE
            binding.imgFloat.visibility = View.VISIBLE
        }
        // Kotlin's toString on a null value gives the text "null", so nickName and avatar become
        // "null" when the author or the field is missing.
        nickName = beandata.author?.nickName.toString()
        avatar = beandata.author?.avatar.toString()
        nickName = beandata.author?.nickName.toString()
        identity = beandata.author?.identity
        relationship = beandata.relationship
        binding.tvName.text = beandata.author?.nickName
        binding.tvTag.text = beandata.author?.email
        binding.tvPostNumber.text = beandata.postQty
        binding.tvFollowersNumber.text = beandata.followerQty
        followerQty = beandata.followerQty
        binding.tvFollowingNumber.text = beandata.followingQty
        // Any relationship value other than 0 to 3 leaves the follow button as it was.
        when(beandata.relationship){
            0,2->{//未关注
                binding.tvFollow.text = getString(R.string.community_follow)
                binding.tvFollow.isSelected = true
                binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.b23BDFF))
                binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_follower_person)
            }
            1->{
                binding.tvFollow.text = getString(R.string.community_following)
                binding.tvFollow.isSelected = false
                binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.c303753))
                binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_following_person)
            }3->{//friends
                binding.tvFollow.text = getString(R.string.friend)
                binding.tvFollow.isSelected = false
                binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.c303753))
                binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_friends)
            }
        }
        // The certification badge is shown only for identity 11 or 99.
        binding.ivCertification.setVisibility(if (beandata.author?.identity == 11||beandata.author?.identity == 99) View.VISIBLE else View.GONE)
        // Sex 1 and 2 select or deselect the icon; any other value, including null, hides it.
        when (beandata.author?.sex) {
            1 -> {
                binding.imgSex.isSelected=false
            }
            2 -> {
                binding.imgSex.isSelected=true

            }
            else -> {
                binding.imgSex.visibility= View.GONE
            }
        }
        // Runs from a posted runnable, so it skips loading the avatar once the activity is
        // destroyed.
        if (!isDestroyed) binding.ivAvatar.bluettiLoadAvatar(beandata.author?.avatar.toString())
    }

    private fun requestData(){
        // Each call observes a new LiveData tied to this activity's lifecycle, so a callback is
        // delivered only while the activity is at least started.
        viewModel.listByUserId(BeanListByUserId(userId, pageNumber)).observe(this,{
            if(it is ApiResult.Success){
                if(pageNumber==1){
                    // Only the page-1 response updates the header; later pages only add posts.
                    headerData = it.data
                    LocalBroadcast.getInstance().sendBroadcast(CM_DETAIL_DATA,it.data)
                }
                var list:MutableList<InvitationBean>?=it.data?.posts?.content
                if(list!=null){
                    // On success, the refresh spinner stops only when the response has a post list.
                    if(binding.srl.isRefreshing)binding.srl.isRefreshing=false
                    // Page 1 replaces the list and shows the empty layout when there are no posts;
                    // later pages are appended and leave the empty layout as it is.
                    if (pageNumber == 1) {
                        mAdapter.datas.clear()
                        mAdapter.datas.addAll(list)
                        mAdapter.notifyDataSetChanged()
                        binding.layoutEmpty.layout2.visibility = if (mAdapter.datas.size != 0) View.GONE else View.VISIBLE
                    } else{
                        mAdapter.datas.addAll(list)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }else if (it is ApiResult.Error) {
                if(binding.srl.isRefreshing)binding.srl.isRefreshing=false
                toast(it.exception.msg.toString())
            }
        })
    }

    /**
     * Asks for the opposite of the view's current selection: an unselected view sends true (like),
     * and a selected one sends false.
     */
    private fun addMoveThumb(data: InvitationBean, v: View) {
        LogUtils.show("isSelected "+v.isSelected.toString())
        viewModel.give(BeanThumb(data.postId,!v.isSelected)).observe(this,{
            if (it is ApiResult.Success) {
                val v1 = v as TextView
                when (it.data?.value) {
                    // Results 0 and 1 count as liked; the guard on isSelected keeps a repeated
                    // result from counting the like twice, so with text "5" the view shows "6"
                    // once.
                    0, 1 -> {
                        if (!v1.isSelected) {
                            v1.isSelected = true
                            data.thumbByUser=true
                            data.thumbQty= (data.thumbQty.toInt()+1).toString()
                            v1.text = (v1.text.toString().toInt() + 1).toString()
                        }
                    }
                    -1 -> {
                        v1.isSelected = false
                        data.thumbByUser=false
                        data.thumbQty= (data.thumbQty.toInt() - 1).toString()
                        v1.text = (if (v1.text.toString().toInt() != 0)v1.text.toString().toInt()-1 else 0).toString()
                    }
                }
            }
        })
    }

    override fun onReceive(broadcastName: String?, obj: Any?) {
        when(broadcastName){
            // The payload is the page-1 response data, applied to the header on the UI thread
            // only when it is this screen's own response.
            CM_DETAIL_DATA->{
                // The identity check means only the response stored by this instance's own
                // requestData reaches userInfoSet.
                if (obj == null || obj !== headerData) return
                (obj as BeanQspListByUserId).let { runOnUiThread { userInfoSet(it) } }
            }
        }
    }
    /**
     * Unfollowing takes two confirmations: the UnfollowDialog option, then a common dialog, and
     * only then the request.
     */
    fun unFollowDialog(){
        val dialog=UnfollowDialog(this)
        dialog.show()
        dialog.setOnItemsClick(object : UnfollowDialog.OnItemShareClick {
            override fun unfollow() {
                ShowDialogUtils.showCommonDialog(
                    this@PersonMomentsActivity, getString(R.string.community_cancel_follow_tips)
                ) {
                    viewModel.userFollower(SubscribeBean(false, userId)).observe(this@PersonMomentsActivity) {
                        if (it is ApiResult.Success) {
                            toast(R.string.community_follow_cancel_success)
                            // A successful unfollow moves 3 (friends) to 2 and 1 to 0, so a later
                            // followUser sends a follow request again.
                            if (relationship == 3) {//friends
                                relationship = 2
                            } else if (relationship == 1) {//unfollow
                                relationship = 0
                            }
                            binding.tvFollow.text = getString(R.string.community_follow)
                            binding.tvFollow.setSelected(true)
                            binding.tvFollow.setTextColor(
                                DeviceControlValue.getColor(R.color.b23BDFF)
                            )
                            binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_follower_person)
                            // The follower count is floored at zero: "1" becomes 0 and "0" gives
                            // -1, and both are shown as "0".
                            val event = binding.tvFollowersNumber.text.toString().toInt() - 1
                            binding.tvFollowersNumber.text =
                                if (event > 0) event.toString() else "0"
                        }else toast(
                            R.string.community_follow_cancel_failed)
                    }
                }
            }

        })
    }
    /**
     * Values 0 and 2 send a follow request; 1 and 3 open the unfollow dialog instead.
     */
    private fun followUser() {
        when(relationship){
            2,0->{
                viewModel.userFollower(SubscribeBean(true,userId)).observe(this, {
                    if(it is ApiResult.Success){
                        val data = it.data
                        toast(R.string.community_follow_success)
                        // Following when the relationship is 2 makes it 3 (friends), and following
                        // from 0 makes it 1; in both cases the follower count goes up by one, for
                        // example "7" becomes "8".
                        if (relationship == 2) {
                            relationship = 3
                            binding.tvFollow.text = getString(R.string.friend)
                            binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_friends)
                        } else if (relationship == 0) {
                            relationship = 1
                            binding.tvFollow.text = getString(R.string.community_following)
                            binding.tvFollow.setCompoundDrawablesLeft(R.mipmap.cm_following_person)
                        }
                        binding.tvFollow.setSelected(false)
                        binding.tvFollow.setTextColor(DeviceControlValue.getColor(R.color.c303753))
                        val event = binding.tvFollowersNumber.text.toString().toInt()+1
                        binding.tvFollowersNumber.text = event.toString()
                    }else if (it is ApiResult.Error) {
                        val error = it.exception.msg.toString()
                        toast(error)
                    }
                })
            }
            1,3->{
                unFollowDialog()
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.followers->{
                // isRefresh is set before the guards, so it stays set even when the tap is
                // ignored, and the next onResume still reloads page 1.
                isRefresh=true
                if (binding.tvFollowersNumber.text.toString().toInt()==0)return
                // The follow lists open only when the counter is nonzero and the profile shown
                // belongs to the signed-in user.
                if (intent.getStringExtra(DATA) != BluettiUtils.getUserId()) return
                startActivity(ActCommutityFollow.createStartIntent(BeanActFollow(ActCommutityFollow.FOLLOWERS), this))
            }
            R.id.following->{
                isRefresh=true
                if (binding.tvFollowingNumber.text.toString().toInt() ==0)return
                if (intent.getStringExtra(DATA) != BluettiUtils.getUserId()) return
                startActivity(ActCommutityFollow.createStartIntent(BeanActFollow(ActCommutityFollow.FOLLOWERING),this))
            }
            R.id.tv_follow->{
                followUser()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 after returning from a follow list, so counters changed there are fetched
        // again.
        if(isRefresh){
            pageNumber=1
            loadData()
        }
        // Cleared on every resume, so a reload happens only once for each counter tap.
        isRefresh=false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver for the actions registered in loadData.
        LocalBroadcast.getInstance().unRegisterBroadcast(this, actions)
    }

}
