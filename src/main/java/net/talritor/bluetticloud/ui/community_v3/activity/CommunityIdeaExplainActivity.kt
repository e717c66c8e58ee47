/*
 * Shows a server-supplied HTML explanation in a WebView. initPageView enables JavaScript and UTF-8
 * text decoding on the WebView. initPageData then observes the view model's result, loading a
 * success payload as markup and showing an error toast with the exception message otherwise.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityCommunityIdeaExplainBinding
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class CommunityIdeaExplainActivity :
    BaseCommonActivity<CommunityV3ViewModel, ActivityCommunityIdeaExplainBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_community_idea_explain
    override fun initPageView() {
        with(mViewBinding.webView.settings) {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }
    }

    override fun initPageData() {
        mViewModel.getCommonCreateExplain().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The payload is rendered with toString as an HTML string; with a null base
                    // URL, relative resource paths inside it have nothing to resolve against.
                    mViewBinding.webView.loadDataWithBaseURL(null, it.data.toString(), "text/html", "UTF-8", null)
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }

            }
        }
    }
}
