package net.talritor.bluetticloud.ui.community_v3.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.V3CommunityMessagesFragmentBinding
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.base.BaseFragmentAdapter
import unnamed.AnalyticsUtils

/**
 * The message centre: the user's interactions (likes, comments, follows) and the official
 * announcements, one CommunityInteractionFragment each.
 */
class CommunityMessagesFragment : BaseFragment() {
    private lateinit var binding: V3CommunityMessagesFragmentBinding

    override fun getLayoutResId(): Int = R.layout.v3_community_messages_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = V3CommunityMessagesFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.v3_community_messages))
        binding.titleBar.leftView.setOnClickListener { requireActivity().onBackPressed() }
        val types = listOf(CommunityV3Constant.MessageType.Interaction, CommunityV3Constant.MessageType.Official)
        val titles = listOf(getString(R.string.v3_community_interaction), getString(R.string.v3_community_announcement))
        binding.viewPage2.adapter = BaseFragmentAdapter(
            types.map { type ->
                CommunityInteractionFragment().apply { arguments = bundleOf("community_msg_type" to type.value) }
            },
            this
        )
        TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }
}
