/*
 * Shows a community user's profile: a header with avatar, name and counts above a paged list of
 * that user's posts. initData reads the user's id, name and avatar from the host activity's
 * intent, sets up observers on the shared view model and calls getUserInfo. Its callback starts
 * getUserTopic(true) to reload the list, and the adapter's load-more listener pages it with
 * getUserTopic(). The current user's record from disUserLiveData is kept in selfDisUid and decides
 * whether the header links to the user-info screen. A detail screen that finishes with RESULT_OK
 * triggers a fresh getUserInfo.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityUserFragmentBinding
import net.talritor.bluetticloud.databinding.CommunityUserItemInfoBinding
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityUserAdapter
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_image.TalriTorGlide
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunityUserFragment : BaseFragment() {
    private var userId: String? = null
    private var userName: String? = null
    private var avatar: String? = null

    /**
     * Koin scopes this to the host activity, so its LiveData is shared with other fragments in
     * that activity.
     */
    private val viewModel: CommunityViewModel by sharedViewModel()

    lateinit var binding:CommunityUserFragmentBinding

    /**
     * Stays null until disUserLiveData emits. Both the adapter's id check and the header's
     * own-profile check read it at the moment they run.
     */
    private var selfDisUid: CommunityDisUserBean? = null

    /**
     * The first lambda opens a post's detail screen. The second compares an id with the current
     * user's disId.
     */
    val adapter = CommunityUserAdapter({
       gotoDetail(it)
    },{
        selfDisUid?.disId == it
    })

    override fun getLayoutResId(): Int {
        return R.layout.community_user_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super, so binding is set before any setup the base class runs from
        // onViewCreated.
        binding =  CommunityUserFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.swipeRefreshLy.setOnRefreshListener { getUserInfo() }
        // The spinner is shown at once because initData starts a fetch. It is cleared by the
        // postsLiveData observer or by the error callback in getUserTopic.
        binding.swipeRefreshLy.isRefreshing = true
        // With this off, load-more does not fire when the first page is too short to fill the
        // list.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.headerWithEmptyEnable = true
        adapter.loadMoreModule.setOnLoadMoreListener{
            getUserTopic()
        }

        binding.recyclerView.adapter = adapter


    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val activityResult =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            getUserInfo()//直接查询用户信息
        }
    }



    private fun gotoDetail(item: CommunityPostBean) {
        val intent = Intent(activity, CommunityPostDetailActivity::class.java)
        intent.putExtra("postId",item.id)
        activityResult.launch(intent)
    }

    override fun initData() {
        viewModel.userActivityTitleLiveData.postValue(getString(R.string.community_user_home_page))
        activity?.intent?.apply {
            userId = getStringExtra("userId")
            userName = getStringExtra("userName")
            avatar = getStringExtra("avatar")
        }
        // This observer and the posts observers use the fragment as owner, while the header
        // observer uses viewLifecycleOwner.
        disUserLiveData.observe(this) {
            selfDisUid = it
        }

        viewModel.postsLiveData.observe(this) {
            binding.swipeRefreshLy.isRefreshing = false
            adapter.loadMoreModule.loadMoreComplete()
            adapter.setList(it)
            // The placeholder is attached only after the first result arrives, so it does not show
            // while loading.
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(R.layout.layout_place_holder_view)
            }
        }
        viewModel.hasMoreLiveData.observe(this){
            adapter.loadMoreModule.isEnableLoadMore = it
        }

        viewModel.userBeanLiveData.observe(viewLifecycleOwner){
            // A new header is inflated on each emission, and setHeaderView below puts it in place.
            val headerLayoutBinding = CommunityUserItemInfoBinding.inflate(layoutInflater)
            headerLayoutBinding.tvUser.text = it?.disUserName?:it?.username
            context?.apply {
                TalriTorGlide.loadCircleImage(headerLayoutBinding.imgAvatar, this, it?.avatar_template, getThemeAttr(this,R.attr.user_default_avatar).resourceId)

            }
            // Null counts show as 0.
            headerLayoutBinding.tvPostsNum.text = NumberUtils.formatK1(it?.post_count ?:0)
            headerLayoutBinding.tvReceiveNum.text = NumberUtils.formatK1(it?.like_count ?:0)
            headerLayoutBinding.tvSentNum.text = NumberUtils.formatK1(it?.like_given_count ?:0)
            headerLayoutBinding.tvTopicsNum.text = NumberUtils.formatK1(it?.topic_count ?:0)
            // Only when the bean has a disUserId equal to the current user's disId is this treated
            // as the user's own profile. Then the arrow, avatar and name all navigate to the
            // user-info screen.
            if(it?.disUserId!=null&&selfDisUid?.disId==it?.disUserId){
                headerLayoutBinding.imgArrow.visibility = View.VISIBLE
                val listener = View.OnClickListener {
                    Navigation.findNavController(headerLayoutBinding.root).navigate(R.id.action_community_userinfo,
                        null,
                        NavOptions.Builder().setEnterAnim(R.anim.popup_from_right_in).setPopExitAnim(R.anim.popup_from_right_out).build())
                }
                headerLayoutBinding.imgArrow.setOnClickListener(listener)
                headerLayoutBinding.imgAvatar.setOnClickListener(listener)
                headerLayoutBinding.tvUser.setOnClickListener(listener)
            }else{
                headerLayoutBinding.imgArrow.visibility = View.GONE
                headerLayoutBinding.imgArrow.setOnClickListener(null)
                headerLayoutBinding.imgAvatar.setOnClickListener(null)
                headerLayoutBinding.tvUser.setOnClickListener(null)
            }
            adapter.setHeaderView(headerLayoutBinding.root)
        }

        getUserInfo()
    }

    private fun getUserTopic(isRefresh:Boolean = false){
        // The request is deferred until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            // Null ids and names are sent as empty strings. The lambda runs on failure with the
            // error message.
            viewModel.getUserTopic(isRefresh,userId?:"",userName?:""){
                activity?.apply {
                    XToastUtils.showError(this,it)
                }
                // Mirrors the success observer: stop the spinner, end the load-more state and make
                // sure the placeholder exists.
                binding.swipeRefreshLy.isRefreshing = false
                adapter.loadMoreModule.loadMoreComplete()
                if (!adapter.hasEmptyView()) {
                    adapter.setEmptyView(R.layout.layout_place_holder_view)
                }
            }
        }

    }

    private fun getUserInfo() {
        viewModel.getUserInfo(userId?:"",userName){
            // Whenever the view model invokes this callback, the post list is reloaded from the
            // first page. A non-null message is shown as an error toast.
            getUserTopic(true)
            activity?.apply {
                it?.let { message ->
                    XToastUtils.showError(this,message)
                }
            }
        }
    }


}
