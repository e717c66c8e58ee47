package net.talritor.bluetticloud.ui.community_v3.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityUserinfoFragmentBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.community_v2.view.CommunityDetailMenuPopup
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.ApiState
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityUserInfoViewModelV3
import net.talritor.bluetticloud.ui.settings.activity.UserAccountInfoActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.MenuOptions
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.base.BaseFragmentAdapter
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getScreenWidth
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.AnalyticsUtils

class CommunityUserInfoFragment : BaseFragment() {

    private lateinit var binding: V3CommunityUserinfoFragmentBinding

    /**
     * Koin's sharedViewModel is scoped to the host activity, so this state outlives navigation to
     * the attention or fans list and is shared with other fragments of that activity.
     */
    internal val viewModel by sharedViewModel<CommunityUserInfoViewModelV3>()

    private val loadingDialog by lazy {
        BluettiLoadingDialog(requireActivity())
    }

    override fun getLayoutResId(): Int {
        return R.layout.v3_community_userinfo_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent status bar with dark icons lets the header show through behind it.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        Jutils.setAndroidNativeLightStatusBar(requireActivity(), true)
        // binding is lateinit, so it is assigned before super.onViewCreated; any setup reached
        // from the base call then finds it initialised instead of throwing.
        binding = V3CommunityUserinfoFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        viewModel.uiStateLiveData.observe(this) {
            // Loading opens the dialog, and only Error and Success close it. Refreshing and
            // Nothing leave it as it is.
            when (val state = it.state) {
                ApiState.Loading -> loadingDialog.show()
                is ApiState.Error -> {
                    loadingDialog.close()
                    state.msg?.let { msg -> XToastUtils.show(requireActivity(), msg) }
                }

                ApiState.Refreshing -> {
                }

                ApiState.Success -> {
                    loadingDialog.close()
                }

                ApiState.Nothing -> {

                }
            }

        }
        viewModel.afcas.observe(this) {
            binding.tvFans.text =
                getString(R.string.v3_community_fans).plus(" · ${it["fansCount"]}")
            binding.tvAttention.text =
                getString(R.string.v3_community_attention).plus(" · ${it["attentionCount"]}")

            // Hidden on the user's own profile and whenever BluettiUtils.isChinese() is true.
            binding.tvFollow.visibility =
                if (!viewModel.isMine && !BluettiUtils.isChinese()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.tvFollow.text =
                getString(if (it["attentionStatus"] == "0") R.string.v3_community_follow else R.string.v3_community_followed)
            // The listener is re-set on each emission, so the captured map always holds the latest
            // attentionStatus.
            binding.tvFollow.setOnClickListener { _ ->
                if (CommonUtils.isFastClicked(500)) return@setOnClickListener
                // "1" means already followed, so unfollowing needs a confirmation dialog.
                // Following runs at once and confirms with a toast.
                if (it["attentionStatus"] == "1") {
                    //添加事件埋点
                    AnalyticsUtils.logEvent("click_cancel_follow")
                    ShowDialogUtils.showCommonDialog(
                        requireContext(),
                        message = getString(R.string.v3_community_unfollow_dialog),
                        positiveText = getString(R.string.v3_community_confirm),
                        negativeText = getString(R.string.v3_community_cancel),
                        positiveMethod = {
                            viewModel.attentionOrNot()
                        }
                    )
                } else {
                    //添加事件埋点
                    AnalyticsUtils.logEvent("click_follow")
                    viewModel.attentionOrNot {
                        XToastUtils.show(
                            requireActivity(),
                            getString(R.string.v3_community_followed1)
                        )
                    }
                }
            }
        }
        viewModel.userVO.observe(this) {
            binding.tvUser.text = it.nickname
            bluettiLoadAvatar(binding.ivAvatar, it.avatar, true)
            val userAvatarTag = BluettiUtils.getUserAvatarTag()
            binding.ivAvatarTag.visibility =
                if (viewModel.isMine && !userAvatarTag.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (viewModel.isMine) bluettiLoadUrl(binding.ivAvatarTag, BluettiUtils.getUserAvatarTag())

            binding.tvUser.setOnClickListener { _ ->
                if (CommonUtils.isFastClicked(500)) return@setOnClickListener

                // Tapping the name does something only on the user's own profile.
                if (viewModel.isMine) {
                    //跳转我的页面
                    startActivity(
                        Intent(
                            requireContext(),
                            UserAccountInfoActivity::class.java
                        ).putExtra("user_from", "user_from_community")
                    )
                }
            }
            binding.ivAvatar.setOnClickListener { _ ->
                if (CommonUtils.isFastClicked(500)) return@setOnClickListener

                if (viewModel.isMine) {
                    //跳转我的页面
                    startActivity(
                        Intent(
                            requireContext(),
                            UserAccountInfoActivity::class.java
                        ).putExtra("user_from", "user_from_community")
                    )
                } else {
                    //图片预览
                    PictureSelectorHelper.openPreview(
                        requireActivity(),
                        mutableListOf(BluettiMedia().apply { path = it.avatar }), 0
                    )
                }
            }
        }
        viewModel.postCountLiveData.observe(this) {
            // Tab indices 0, 1 and 2 must match the order in which initTab adds its fragments.
            binding.tabLayout.getTabAt(0)?.text =
                "${getString(R.string.community_topic_post)}·${it}"
        }
        viewModel.lifestyleCountLiveData.observe(this) {
            binding.tabLayout.getTabAt(1)?.text =
                "${getString(R.string.v3_community_home_lifestyle)}·${it}"
        }
        viewModel.coCreateCountLiveData.observe(this) {
            binding.tabLayout.getTabAt(2)?.text =
                "${getString(R.string.v3_community_cocreate_text)}·${it}"
        }
    }


    override fun initView() {
        // Missing arguments give null, which never equals a non-null current user id, so the
        // profile is then treated as someone else's.
        viewModel.isMine = arguments?.getString("user_id") == BluettiUtils.getUserId()
        viewModel.userId = arguments?.getString("user_id") ?: ""
        if (viewModel.isMine) {
            binding.titleBar.showRightIcon(true)
            binding.titleBar.setRightIcon(R.mipmap.dark_shop_more)
            binding.titleBar.rightView.setOnClickListener {
                showMenu()
            }
        }
        binding.tvAttention.setOnClickListener { _ ->
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            //添加事件埋点
            AnalyticsUtils.logEvent("click_follow_list")
            // "1" opens the attention list and "2" opens the fans list.
            gotoAttentionFansList("1")
        }
        binding.tvFans.setOnClickListener { _ ->
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            //添加事件埋点
            AnalyticsUtils.logEvent("click_fans_list")
            gotoAttentionFansList("2")
        }
        initTab()

    }


    private fun showMenu() {
        if (viewModel.isMine) {
            val menuItemsTop = mutableListOf(
                MenuOptions(
                    getString(R.string.v3_community_user_edit),
                    R.mipmap.dark_shop_ic_edit
                )
            )
            val menu = CommunityDetailMenuPopup(
                requireActivity(), menuItemsTop
            ) {

                // The menu has a single entry, so index 0 is the only case handled.
                when (it) {
                    0 -> {
                        //添加事件埋点
                        AnalyticsUtils.logEvent("click_edit")
                        //跳转我的页面
                        startActivity(
                            Intent(
                                requireContext(),
                                UserAccountInfoActivity::class.java
                            ).putExtra("user_from", "user_from_community")
                        )
                    }

                }
            }
            menu.show(
                binding.titleBar,
                getScreenWidth(requireContext()),
                (binding.titleBar.y + binding.titleBar.height - getDp(10)).toInt()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
        // Runs on every resume, not once, so counts and follow state are reloaded after returning
        // from account editing or the attention/fans list.
        viewModel.getInfo(arguments?.getString("user_id") ?: "")
    }

    private fun gotoAttentionFansList(type: String) {
        val controller = Navigation.findNavController(binding.root)
        val bundle = Bundle()
        bundle.putString("user_id", viewModel.userId)
        bundle.putString("type", type)
        controller.navigate(
            R.id.action_community_userinfo_attention,
            bundle,
            NavOptions.Builder().setEnterAnim(R.anim.popup_from_right_in)
                .setPopExitAnim(R.anim.popup_from_right_out).build()
        )
    }

    private fun initTab() {
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        titles.add(
            "${getString(R.string.community_topic_post)}·${viewModel.postCountLiveData.value.toString()}"
        )
        titles.add("${getString(R.string.v3_community_home_lifestyle)}·${viewModel.lifestyleCountLiveData.value.toString()}")
        titles.add("${getString(R.string.v3_community_cocreate_text)}·${viewModel.coCreateCountLiveData.value.toString()}")

        CommunityPostItemFragment().apply {
            val bundle = Bundle()
            bundle.putString("user_id", viewModel.userId)
            arguments = bundle
            fragments.add(this)
        }
        CommunityLifestyleItemFragment().apply {
            val bundle = Bundle()
            bundle.putString("user_id", viewModel.userId)
            arguments = bundle
            fragments.add(this)
        }

        CommunityPersonalIdeasFragment().apply {
            val bundle = Bundle()
            bundle.putString("user_id", viewModel.userId)
            arguments = bundle
            fragments.add(this)
        }



        // Swiping is disabled, so pages change only through the tabs.
        binding.viewPage2.isUserInputEnabled = false
        // Keeps all three pages alive, so each one loads only once while switching tabs.
        binding.viewPage2.offscreenPageLimit = titles.size

        binding.viewPage2.adapter = BaseFragmentAdapter(fragments, this)

        binding.tabLayout.let {
            TabLayoutMediator(it, binding.viewPage2) { tab, position ->
                tab.text = titles[position]
                // Returning true consumes the long press, so the tab does nothing on long click.
                tab.view.setOnLongClickListener {
                    true
                }

            }.attach()
        }
    }


}
