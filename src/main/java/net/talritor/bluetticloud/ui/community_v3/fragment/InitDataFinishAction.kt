/*
 * Callback that finishes the activity hosting the post-create fragment when invoked.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

/**
 * 退出页面
 */
private class InitDataFinishAction(private val fragment: CommunityPostCreateFragmentV3) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
