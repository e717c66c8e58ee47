/*
 * Hosts the community home fragment in a full-screen page: initView inflates the binding and sets
 * it as content, and once attached to the window the embedded fragment is told to show its back
 * icon.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ActivityCommunityHomeBinding
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunityHomeFragmentV3

class CommunityHomeActivity : BaseFullActivity() {

    private lateinit var binding: ActivityCommunityHomeBinding

    override fun initView() {
        super.initView()
        binding = ActivityCommunityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Relies on initView having set the lateinit binding before the window attaches; reading
        // it earlier would throw.
        binding.communityFragment.getFragment<CommunityHomeFragmentV3>().showBackIcon()
    }

    override fun initData() {
        super.initData()
    }

}
