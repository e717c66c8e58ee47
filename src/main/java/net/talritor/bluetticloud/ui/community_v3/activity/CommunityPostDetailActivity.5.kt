package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityVoteOptionAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    // Style injected into the post page: %1$s background color, %2$s font size, %3$s text color
    private val js =
        "javascript:(function(){" +
                "var node=document.createElement('style');" +
                "node.setAttribute('type','text/css');" +
                "var text=document.createTextNode('" +
                "html,body{background-color:%1\$s !important;color: %3\$s !important}" +
                "p{font-size:%2\$s !important;color: %3\$s !important}" +
                "div{font-size:%2\$s !important;color: %3\$s !important}" +
                "li{font-size:%2\$s !important;color: %3\$s !important}" +
                "span{font-size:%2\$s !important;color: %3\$s !important;background-color:transparent !important}" +
                "*{font-size:%2\$s !important}" +
                "a{color:#007CE9 !important}" +
                "');" +
                "node.appendChild(text);" +
                "document.getElementsByTagName('head')[0].appendChild(node);" +
                "})();"

    lateinit var binding: CommunityV3PostLifeDetailActivityBinding
    var postId: String? = null
    private var hyperlinkList = mutableListOf<HyperLinkParam>()
    var commentMediaList = mutableListOf<BluettiMedia>()
    var selectOptions: List<String>? = null
    private var otherContent = ""
    private var voteOptionList = mutableListOf<DetailVoteOption>()
    var voteOptionAdapter: CommunityVoteOptionAdapter? = null
    private var postType: CommunityV3Constant.Type? = null
    lateinit var bean: PostLifeDetailBean

    private fun createVote(model: PostLifeDetailBean) {
        model.communityVoteVO?.id?.let {
            communityV3ViewModel.createVote(selectOptions, otherContent, model.id!!, it).observe(this) { res ->
                when (res) {
                    is ApiResult.Success -> {
                        val data = res.data
                        binding.btnVote.visibility = if (data?.isVote!!) View.GONE else View.VISIBLE
                        binding.tvCheckResult.visibility =
                            if (data.isVote) View.GONE else View.VISIBLE
                        binding.tvVoteTimeText.visibility =
                            if (data.isVote) View.VISIBLE else View.GONE
                        binding.tvVoteTimeText.text = getString(R.string.v3_community_voted_text)
                        voteOptionList.clear()
                        voteOptionList.addAll(data.options)
                        voteOptionAdapter?.setList(voteOptionList)
                        voteOptionAdapter?.showPercent(
                            true,
                            model.authorId == BluettiUtils.userId,
                            model.resultPresentationType == 0
                        )
                        XToastUtils.showSuccess(this, getString(R.string.v3_community_vote_success_text))
                        LiveEventBus.get("COCREATE_POST_VOTE_SUCCESS", String::class.java)
                            .post("3")
                        if (bean.rewardsPointsFlag == true) {
                            XPopupUtils.showVoteRewardCP(this, bean.rewardsPoints!!)
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, res.exception.msg.toString())
                    }
                }
            }
        }
    }

    private fun getVideoPlayUrl(mediaId: String?) {
        userGuideViewModel.getMediaUrl(mediaId.toString())
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        binding.player.setUrl(it.data)
                    }

                    is ApiResult.Error -> {
                        if (it.exception.errCode != 404) {
                            XToastUtils.showError(this, it.exception.message.toString())
                        }
                    }
                }
            }
    }

    private fun loadWebView(content: String) {
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings: WebSettings = binding.webview.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // 当前是否是暗色模式
                val isDarkTheme = BaseApp.context.getSpValue("app_theme_dark", true) as Boolean
                // 字体缩放系数
                val fontScale = this@CommunityPostDetailActivity.getSpValue("app_font_scale", 1.1f) as Float

                val script = String.format(js, if (isDarkTheme) "#000000" else "#ffffff",
                    (16 * fontScale).toString(),
                    if (isDarkTheme) "#8E8E93" else "#484848")
                binding.webview.evaluateJavascript(script) {
                    binding.webview.isVisible = true
                    firstClassComment(postId)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                if (url.startsWith("http")) {
                    H5Activity.startAct(request.url.toString(), this@CommunityPostDetailActivity)
                    return true
                }
                return false
            }
        }
        binding.webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    /**
     * 评论、回复
     */
    fun comment(
        content: String,
        parentId: String = "",
        userId: String = "",
        secondHyperlinkList: List<HyperLinkParam>? = mutableListOf(),
        isSecondComment: Boolean = false,
        callback: (HomePostCommentVO?) -> Unit
    ) {
        if (isSecondComment) {
            if (!secondHyperlinkList.isNullOrEmpty()) {
                secondHyperlinkList.forEach {
                    hyperlinkList.add(HyperLinkParam().apply {
                        index = it.index
                        title = it.title
                        url = it.url
                    })
                }
            }
        } else {
            if (binding.edtContent.formatResult.linkList != null) {
                if (binding.edtContent.formatResult.linkList.isNotEmpty()) {
                    for (i in binding.edtContent.formatResult.linkList.indices) {
                        val param = HyperLinkParam()
                        param.index = binding.edtContent.formatResult.linkList[i].fromIndex
                        param.title = binding.edtContent.formatResult.linkList[i].name
                        param.url = binding.edtContent.formatResult.linkList[i].id
                        hyperlinkList.add(param)
                    }
                }
            }
        }
        var temp = content
        val specialContent = CommonUtils.addSpecialChar(content, hyperlinkList)
        if (!isSecondComment) {
            temp = specialContent.replace("\r", "")
        }

        if (temp.isNullOrEmpty() && communityV3ViewModel.commentPics.value.isNullOrEmpty()) {
            XToastUtils.show(this, getString(R.string.v3_community_write_a_review))
            return
        }

        if (BluettiUtils.isChinese()) {
            return
        }
        communityV3ViewModel.postLifeComment(temp, parentId, postId, userId, hyperlinkList)
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        hideKeyboard(this)
                        callback(data)
                        if (commentMediaList.isNotEmpty()) {
                            commentMediaList.clear()
                        }
                        if (hyperlinkList.isNotEmpty()) {
                            hyperlinkList.clear()
                        }
                        binding.rlAddPic.visibility = View.GONE
                        LiveEventBus.get<String>("POST_REPLY_SUCCESS")
                            .post(data?.id)
                        if (!isSecondComment) {
                            if (postType == CommunityV3Constant.Type.IDEA) {
                                LiveEventBus
                                    .get<String>("COCREATE_POST_COMMENT_SUCCESS")
                                    .post("2")
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
    }
}
